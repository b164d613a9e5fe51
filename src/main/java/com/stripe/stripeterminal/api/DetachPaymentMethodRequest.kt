/*
 * Builds a POST with an empty form body that detaches one payment method, whose ID is put into the
 * path.
 */
package com.stripe.stripeterminal.api

import okhttp3.FormBody
import okhttp3.Headers
import java.util.Locale

/**
 * @suppress
 * Intenal class
 */
class DetachPaymentMethodRequest(
    methodId: String,
    override val headers: Headers
) : PostRequest() {

    /**
     * The ID is inserted verbatim: "pm_123" gives "/v1/payment_methods/pm_123/detach".
     */
    override val path: String = String.format(Locale.US, PATH_FORMAT, methodId)
    override val body: FormBody = FormBody.Builder().build()

    companion object {
        private const val PATH_FORMAT = "/v1/payment_methods/%s/detach"
    }
}
