/*
 * Builds the POST that creates a payment intent, turning a PaymentIntentParameters object into a
 * form-encoded body for the fixed payment intents path. The body is built once, at construction,
 * by buildBody. It adds a field only for each parameter that is non-null, so unset options are
 * left out of the request rather than sent empty. The list of allowed payment method types and the
 * metadata map are flattened into bracketed keys. PostRequest.toRequest later joins the base URL
 * with this path and posts the body.
 */
package com.stripe.stripeterminal.api

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.RequestBody
import com.stripe.stripeterminal.model.external.PaymentIntentParameters
import java.util.Locale

/** @suppress Internal class */
class CreatePaymentIntentRequest constructor(
    params: PaymentIntentParameters,
    override val headers: Headers
) : PostRequest() {

    override val path = PATH
    /**
     * Computed once while the object is built, so later changes to params do not reach this
     * request.
     */
    override val body: RequestBody = buildBody(params)

    private fun buildBody(params: PaymentIntentParameters): RequestBody {
        val builder = FormBody.Builder()

        params.allowedPaymentMethodTypes?.let {
            for (i in it.indices) {
                // Each list element gets its own indexed key: ["card_present", "interac"] becomes
                // payment_method_types[0] and payment_method_types[1]. Locale.US keeps the index
                // digits ASCII.
                val key = String.format(Locale.US, "%s[%d]", PAYMENT_METHOD_TYPES, i)
                builder.add(key, it[i])
            }
        }
        // The amount is sent as its decimal string from toString, so 1099 becomes "1099".
        params.amount?.let { builder.add(AMOUNT, it.toString()) }
        params.captureMethod?.let { builder.add(CAPTURE_METHOD, it) }
        params.currency?.let { builder.add(CURRENCY, it) }
        params.customer?.let { builder.add(CUSTOMER, it) }
        params.description?.let { builder.add(DESCRIPTION, it) }
        params.receiptEmail?.let { builder.add(RECEIPT_EMAIL, it) }
        params.statementDescriptor?.let { builder.add(STATEMENT_DESCRIPTOR, it) }

        params.metadata?.let { metadata ->
            metadata.keys.forEach { metadataKey ->
                metadata[metadataKey]?.let {
                    // The metadata key is placed inside the brackets, so "order" becomes
                    // "metadata[order]". Entries whose value is null are skipped, and the format
                    // has only a %s placeholder.
                    val key = String.format(METADATA, metadataKey)
                    builder.add(key, it)
                }
            }
        }

        params.applicationFeeAmount?.let {
            builder.add(APPLICATION_FEE_AMOUNT, it.toString())
        }

        params.transferDataDestination?.let { builder.add(TRANSFER_DATA_DESTINATION, it) }
        params.transferGroup?.let { builder.add(TRANSFER_GROUP, it) }

        params.onBehalfOf?.let { builder.add(ON_BEHALF_OF, it) }

        return builder.build()
    }

    companion object {
        private const val PATH = "/v1/payment_intents"

        private const val AMOUNT = "amount"
        private const val CAPTURE_METHOD = "capture_method"
        private const val CURRENCY = "currency"
        private const val CUSTOMER = "customer"
        private const val DESCRIPTION = "description"
        private const val METADATA = "metadata[%s]"
        private const val PAYMENT_METHOD_TYPES = "payment_method_types"
        private const val RECEIPT_EMAIL = "receipt_email"
        private const val STATEMENT_DESCRIPTOR = "statement_descriptor"

        private const val TRANSFER_DATA_DESTINATION = "transfer_data[destination]"
        private const val TRANSFER_GROUP = "transfer_group"
        private const val APPLICATION_FEE_AMOUNT = "application_fee_amount"

        private const val ON_BEHALF_OF = "on_behalf_of"
    }
}
