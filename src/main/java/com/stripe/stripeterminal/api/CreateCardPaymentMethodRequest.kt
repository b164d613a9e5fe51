/*
 * Builds the form-encoded POST to the fixed read_card_payment_method path, turning card data read
 * by the reader into a reusable card payment method. Optional caller parameters contribute per-key
 * metadata fields and a customer id. The card-present fields follow the same scheme as confirming
 * a payment intent: fixed type and reader, optional coordinates, the read method, then track or
 * EMV data by read method. Unlike confirming, this EMV branch never sends encrypted track 2
 * fields.
 */
package com.stripe.stripeterminal.api

import android.location.Location

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.RequestBody
import com.stripe.stripeterminal.model.external.ReadReusableCardParameters
import com.stripe.stripeterminal.model.internal.PaymentMethodData
import com.stripe.stripeterminal.model.internal.ReadMethod

internal class CreateCardPaymentMethodRequest(
    params: ReadReusableCardParameters?,
    data: PaymentMethodData,
    location: Location?,
    override val headers: Headers
) : PostRequest() {

    override val path: String = PATH

    override val body: RequestBody = buildBody(params, data, location)

    private fun buildBody(
        params: ReadReusableCardParameters?,
        data: PaymentMethodData,
        location: Location?
    ): RequestBody {
        val builder = FormBody.Builder()

        // Each metadata entry becomes its own form field named through METADATA. For example, key
        // "order" with value "42" gives metadata[order]=42. Entries whose value is null are
        // skipped, and a null params or metadata adds nothing.
        params?.let { cardParams ->
            cardParams.metadata?.let { metadata ->
                metadata.keys.forEach { key ->
                    metadata[key]?.let { value ->
                        builder.add(String.format(METADATA, key), value)
                    }
                }
            }
            // The customer field is sent only when the parameters name a customer.
            cardParams.customer?.let {
                builder.add("customer", it)
            }
        }

        // From here on the fields are added whether or not params was supplied.
        builder.add("payment_method_data[type]", CARD_PRESENT)
        builder.add("payment_method_data[card_present][reader]", "rdr_cert_app")

        location?.let {
            builder.add("payment_method_data[card_present][latitude]", it.latitude.toString())
            builder.add("payment_method_data[card_present][longitude]", it.longitude.toString())
        }

        val method = data.readMethod
        builder.add("payment_method_data[card_present][read_method]", method.method)

        when (method) {
            ReadMethod.MAGNETIC_STRIPE_FALLBACK, ReadMethod.MAGNETIC_STRIPE_TRACK_2, ReadMethod.CONTACTLESS_MAGSTRIPE_MODE -> {
                builder.add("payment_method_data[card_present][type]", "encrypted_track_data")
                // These read methods require track2 and ksn to be non-null, or !! throws
                // NullPointerException while the request is constructed.
                builder.add("payment_method_data[card_present][track_2]", data.track2!!)
                builder.add("payment_method_data[card_present][track_2_ksn]", data.ksn!!)
                builder.add("payment_method_data[card_present][swipe_reason]", data.swipeReason.reason)
            }
            // EMV reads send only the EMV blob here, and tlv must be non-null.
            ReadMethod.CONTACT_EMV, ReadMethod.CONTACTLESS_EMV -> {
                builder.add("payment_method_data[card_present][type]", "encrypted_emv")
                builder.add("payment_method_data[card_present][emv_data]", data.tlv!!)
            }
        }

        return builder.build()
    }

    companion object {
        private const val PATH = "/v1/terminal/read_card_payment_method"
        private const val CARD_PRESENT = "card_present"
        /**
         * The %s is filled with the metadata key to form a bracketed field name.
         */
        private const val METADATA = "metadata[%s]"
    }
}
