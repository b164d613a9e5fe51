package com.stripe.stripeterminal.api

import okhttp3.Headers

/**
 * Fetches a PaymentIntent by its client secret. The secret starts with the intent's id
 * ("pi_123_secret_abc"), which names the path; the whole secret goes along to prove access.
 */
internal class RetrievePaymentIntentRequest(
    clientSecret: String,
    override val headers: Headers
) : GetRequest() {

    /**
     * For "pi_123_secret_abc" the path is "/v1/payment_intents/pi_123". With no "_secret_" in the
     * string, substringBefore keeps the whole secret.
     */
    override val path: String = PATH + clientSecret.substringBefore(SECRET_SEPARATOR)

    /**
     * The whole client secret goes in the query as well as its id in the path.
     */
    override val queryParameters: HashMap<String, String> = hashMapOf(CLIENT_SECRET to clientSecret)

    private companion object {
        const val PATH = "/v1/payment_intents/"
        const val SECRET_SEPARATOR = "_secret_"
        const val CLIENT_SECRET = "client_secret"
    }
}
