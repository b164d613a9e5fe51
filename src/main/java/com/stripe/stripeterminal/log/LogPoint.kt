package com.stripe.stripeterminal.log

import com.google.gson.annotations.SerializedName

/**
 * This class is used to keep track of log points.
 *
 * @property message The payload from an SDK error.
 */
internal class LogPoint(
    @Transient val message: String?,
    @Transient val exception: String?,
    @Transient val logLevel: LogLevel,
    @SerializedName("time_offset_ms") val offsetMs: Long
) {
    /**
     * Gson writes message and exception only inside this nested object, since the outer copies are
     * Transient; the level is sent here as its number, from 0 for DEBUG to 3 for ERROR.
     */
    @SerializedName("log_point")
    private val data: LogPointData = LogPointData(message, exception, logLevel.ordinal)

    /**
     * Inner class to mimic a structure.
     *
     * @property message The log message to be sent.
     */
    private inner class LogPointData(
        private val message: String?,
        exception: String?,
        @SerializedName("log_level") private val logLevel: Int
    ) {
        // The exception text is escaped once when built, so the serialized value is the escaped
        // form.
        private val exception: String? = Log.escape(exception)
    }
}
