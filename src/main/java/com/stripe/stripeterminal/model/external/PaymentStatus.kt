package com.stripe.stripeterminal.model.external

/**
 * Where the connected reader is in taking a payment. NOT_READY while no reader is connected.
 */
enum class PaymentStatus {
    /**
     * A Kotlin `when` over this enum without an else branch stops compiling when a constant is
     * added.
     */
    NOT_READY,
    READY,
    WAITING_FOR_INPUT,
    PROCESSING
}
