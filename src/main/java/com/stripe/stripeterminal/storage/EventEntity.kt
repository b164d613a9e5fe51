package com.stripe.stripeterminal.storage

/**
 * A log event as it is stored until uploaded.
 */
internal data class EventEntity(
    val event: String,
    val scope: String,
    val domain: String,
    val startTimeMs: Long
)
