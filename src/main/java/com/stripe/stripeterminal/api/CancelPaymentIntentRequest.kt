/*
 * Builds the POST that cancels one payment intent, formatting its id into the path (id "pi_1"
 * gives /v1/payment_intents/pi_1/cancel) and asking for the source field expanded.
 */
package com.stripe.stripeterminal.api

import okhttp3.FormBody
import okhttp3.Headers

import java.util.Locale

internal class CancelPaymentIntentRequest(
    intentId: String,
    override val headers: Headers
) : PostRequest() {

    override val path: String = String.format(Locale.US, PATH_FORMAT, intentId)

    override val body: FormBody = FormBody.Builder()
        .add("expand[]", "source")
        .build()

    companion object {
        private const val PATH_FORMAT = "/v1/payment_intents/%s/cancel"
    }
}
