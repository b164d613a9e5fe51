package com.stripe.stripeterminal.callable

import com.stripe.stripeterminal.model.external.PaymentIntent

/**
 * Told the [PaymentIntent] an operation created, updated or retrieved.
 */
interface PaymentIntentCallback : ErrorCallback {
    /**
     * The intent given here is the updated one; use it for the next step.
     */
    fun onSuccess(paymentIntent: PaymentIntent)
}
