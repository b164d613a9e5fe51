package com.stripe.stripeterminal.model.external

/**
 * Things that happen at the reader outside any request.
 */
enum class ReaderEvent {
    /**
     * Only insert and remove are reported, so a swipe or a tap raises no event of this type.
     */
    CARD_INSERTED,
    CARD_REMOVED
}
