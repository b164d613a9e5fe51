package com.stripe.stripeterminal.log

import java.util.UUID

/**
 * The SDK's logger, writing to the platform log under the class's simple name. Each operation
 * runs under a trace id, sent with the API requests it makes.
 */
class Log private constructor(private val tag: String) {

    fun d(message: String) {
        android.util.Log.d(tag, message)
    }

    /** An info line: the message, then key=value pairs. */
    fun i(message: String?, vararg keyValues: String?) {
        // This pairs keys with values. For example, ("a", "1", "b") gives "a=1 b=null", so an odd
        // count ends in =null.
        val pairs = keyValues.toList().chunked(2).joinToString(" ") { "${it[0]}=${it.getOrNull(1)}" }
        // With no pairs, the empty string still joins, leaving a trailing space. A null message
        // logs only the pairs.
        android.util.Log.i(tag, listOfNotNull(message, pairs).joinToString(" "))
    }

    fun w(e: Throwable) {
        android.util.Log.w(tag, e.toString())
    }

    fun e(e: Throwable) {
        android.util.Log.e(tag, e.toString())
    }

    fun startOperation(request: SdkRequest) {
        // One id is shared by all loggers, so a second start replaces the first operation's id.
        currentTraceId = UUID.randomUUID().toString()
        android.util.Log.i(tag, "start $request trace=$currentTraceId")
    }

    fun endOperation(response: SdkResponse) {
        android.util.Log.i(tag, "end $response trace=$currentTraceId")
        // The id is cleared only after logging, so the end line still carries it.
        currentTraceId = null
    }

    companion object {
        @Volatile
        private var currentTraceId: String? = null

        @JvmStatic
        fun getLogger(clazz: Class<*>) = Log(clazz.simpleName)

        @JvmStatic
        fun getCurrentTraceId() = currentTraceId

        /** Makes line breaks and tabs visible, so one entry stays on one line. */
        @JvmStatic
        fun escape(text: String?) = text?.replace("\n", "\\n")?.replace("\t", "\\t")
    }
}
