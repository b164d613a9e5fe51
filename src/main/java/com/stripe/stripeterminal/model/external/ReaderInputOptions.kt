package com.stripe.stripeterminal.model.external

/**
 * The ways the reader accepts a card right now.
 */
class ReaderInputOptions(val options: List<ReaderInputOption>) {

    enum class ReaderInputOption {
        SWIPE,
        INSERT,
        TAP
    }

    /**
     * For example, [SWIPE, INSERT, TAP] prints as "SWIPE / INSERT / TAP".
     */
    override fun toString() = options.joinToString(" / ")
}
