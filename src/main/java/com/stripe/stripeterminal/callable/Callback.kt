package com.stripe.stripeterminal.callable

/**
 * Told when an operation with no result completes.
 */
interface Callback : ErrorCallback {
    /**
     * This is called on the SDK's worker thread when the operation ends without error.
     */
    fun onSuccess()
}
