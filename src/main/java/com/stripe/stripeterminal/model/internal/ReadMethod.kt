package com.stripe.stripeterminal.model.internal

/**
 * How the card was read; [method] is the name sent to the API.
 */
enum class ReadMethod(val method: String) {
    /**
     * Constant names can change freely, but the method string reaches the API and must match it
     * exactly.
     */
    MAGNETIC_STRIPE_FALLBACK("magnetic_stripe_fallback"),
    MAGNETIC_STRIPE_TRACK_2("magnetic_stripe_track2"),
    CONTACTLESS_MAGSTRIPE_MODE("contactless_magstripe_mode"),
    CONTACT_EMV("contact_emv"),
    CONTACTLESS_EMV("contactless_emv")
}
