package com.stripe.stripeterminal.callable

import com.stripe.stripeterminal.model.external.PaymentMethod

/**
 * Told the [PaymentMethod] created from a reusable card read.
 */
interface PaymentMethodCallback : ErrorCallback {
    /**
     * This is called once the reusable card has been read and turned into a payment method.
     */
    fun onSuccess(paymentMethod: PaymentMethod)
}
