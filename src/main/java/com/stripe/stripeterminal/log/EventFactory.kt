/*
 * Creates log events stamped with the injected clock's current time in milliseconds as their start
 * time.
 */
package com.stripe.stripeterminal.log

import com.stripe.stripeterminal.model.internal.Clock
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class EventFactory @Inject constructor(
    private val clock: Clock
) {
    fun create(event: String, scope: String, domain: String): Event {
        return Event.create(event, scope, domain, clock.currentTimeMillis())
    }
}
