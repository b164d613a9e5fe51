package com.stripe.stripeterminal.callable

import com.stripe.stripeterminal.model.external.TerminalException

/**
 * Supplied by the app: fetches a connection token from the app's own backend. It is called on the
 * SDK's worker thread, so it may block until the token arrives.
 */
interface ConnectionTokenProvider {
    /**
     * Throwing TerminalException fails the operation that needed the token.
     */
    @Throws(TerminalException::class)
    fun fetchConnectionToken(): String
}
