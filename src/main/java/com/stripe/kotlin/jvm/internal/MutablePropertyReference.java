/*
 * Abstract property reference that also implements the mutable-property interface; each
 * constructor only forwards to its matching superclass constructor.
 */
package com.stripe.kotlin.jvm.internal;

import kotlin.jvm.internal.PropertyReference;
import kotlin.reflect.KMutableProperty;

public abstract class MutablePropertyReference extends PropertyReference implements KMutableProperty {

    public MutablePropertyReference()
    {
        super();
    }

    public MutablePropertyReference(Object receiver)
    {
        super(receiver);
    }

}
