package com.stripe.stripeterminal.callable

import com.stripe.stripeterminal.model.external.TerminalException

/**
 * Base of every callback: the failure half, told the [TerminalException] an operation ended with.
 */
interface ErrorCallback {
    /**
     * This is called instead of onSuccess, never as well as it, for a given operation.
     */
    fun onFailure(e: TerminalException)
}
