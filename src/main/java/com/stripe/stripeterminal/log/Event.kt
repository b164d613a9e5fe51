package com.stripe.stripeterminal.log

import com.stripe.stripeterminal.model.external.TerminalException
import com.stripe.stripeterminal.storage.EventEntity

/**
 * This class is used to keep track of log events.
 *
 * @property event The event that occurs.
 * @property scope The scope this event was collected within.
 * @property domain The domain being collected in.
 * @property startTimeMs The time, in milliseconds, when this event occurred.
 */
internal class Event private constructor(
    private val event: String,
    private val scope: String,
    private val domain: String,
    private val startTimeMs: Long
) {
    /**
     * Zero until end() is called; result and outcome stay null until then.
     */
    private var duration: Long = 0
    private var result: EventResult? = null
    private var outcome: String? = null

    enum class EventResult {
        OK,
        ERROR
    }

    /**
     * Example: startTimeMs 1000 and endTimeMs 1250 give duration 250. Calling end again overwrites
     * the earlier result.
     */
    fun end(endTimeMs: Long, exception: TerminalException?) {
        result = if (exception == null) EventResult.OK else EventResult.ERROR
        duration = endTimeMs - startTimeMs
        // A failure is recorded by its error code, giving outcomes like "error_code_" followed by
        // that code.
        outcome = if (exception == null) SUCCESS else "error_code_" + exception.errorCode
    }

    /**
     * Only the creation fields go into the entity; duration, result and outcome are not included.
     */
    fun toEntity() = EventEntity(event, scope, domain, startTimeMs)

    companion object {
        private const val SUCCESS =
            "success"

        internal fun create(event: String, scope: String, domain: String, startTimeMs: Long) =
            Event(event, scope, domain, startTimeMs)
    }
}
