package com.stripe.stripeterminal.log

import com.stripe.stripeterminal.model.external.TerminalException

/**
 * How a public SDK call ended, as the log records it.
 */
class SdkResponse private constructor(private val result: Any?, private val error: TerminalException?) {

    /**
     * A failure logs only the error code. A success with no result logs "success(null)".
     */
    override fun toString() = if (error == null) "success($result)" else "failure(${error.errorCode})"

    companion object {
        fun success(result: Any? = null) = SdkResponse(result, null)
        fun failure(e: TerminalException) = SdkResponse(null, e)
    }
}
