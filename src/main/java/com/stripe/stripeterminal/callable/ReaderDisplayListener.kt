package com.stripe.stripeterminal.callable

import com.stripe.stripeterminal.model.external.ReaderDisplayMessage
import com.stripe.stripeterminal.model.external.ReaderInputOptions

/**
 * Told what to show the customer while a card is read: the ways a card may be presented, and
 * messages such as "remove card".
 */
interface ReaderDisplayListener {
    /**
     * The card may be presented in any of the listed ways.
     */
    fun onRequestReaderInput(options: ReaderInputOptions)

    fun onRequestReaderDisplayMessage(message: ReaderDisplayMessage)
}
