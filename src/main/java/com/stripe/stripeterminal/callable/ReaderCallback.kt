package com.stripe.stripeterminal.callable

import com.stripe.stripeterminal.model.external.Reader

/**
 * Told the [Reader] a connection ended with.
 */
interface ReaderCallback : ErrorCallback {
    /**
     * This is the reader that is now connected.
     */
    fun onSuccess(reader: Reader)
}
