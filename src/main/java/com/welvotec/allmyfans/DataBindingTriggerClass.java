/*
 * Declares an empty public class whose body has no members at all.
 */
package com.welvotec.allmyfans;

public class DataBindingTriggerClass {
}
