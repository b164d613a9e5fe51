package com.stripe.stripeterminal.model.internal

/**
 * The time source of the SDK; a test can give its own.
 */
open class Clock {
    /**
     * These are wall-clock milliseconds, so two readings can go backwards if the device clock is
     * changed.
     */
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
}
