package com.stripe.stripeterminal.model.external

/**
 * Messages the app should show the customer while a card is read.
 */
enum class ReaderDisplayMessage {
    /**
     * Each constant is only a prompt kind; the app chooses the wording, since no text is held
     * here.
     */
    INSERT_CARD,
    INSERT_OR_SWIPE_CARD,
    MULTIPLE_CONTACTLESS_CARDS_DETECTED,
    REMOVE_CARD,
    RETRY_CARD,
    SWIPE_CARD,
    TRY_ANOTHER_CARD,
    TRY_ANOTHER_READ_METHOD
}
