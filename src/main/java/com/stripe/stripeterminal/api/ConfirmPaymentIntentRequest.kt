/*
 * Builds the form-encoded POST that confirms a payment intent with card-present payment method
 * data read from a reader. The intent id is formatted into the path. The body carries fixed type
 * and reader fields, coordinates when a location is known, and the read method. It then carries
 * the fields chosen by that read method: encrypted track 2 data for swipe and magstripe-mode
 * reads, or the EMV blob for chip and contactless EMV reads. Both path and body are computed once
 * at construction.
 */
package com.stripe.stripeterminal.api

import android.location.Location

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.RequestBody
import com.stripe.stripeterminal.model.internal.PaymentMethodData
import com.stripe.stripeterminal.model.internal.ReadMethod

import java.util.Locale

internal class ConfirmPaymentIntentRequest(
    intentId: String,
    data: PaymentMethodData,
    location: Location?,
    override val headers: Headers
) : PostRequest() {

    override val path: String = String.format(Locale.US, PATH_FORMAT, intentId)

    /**
     * The body is built eagerly in the constructor, so missing card fields throw when the request
     * is created, not when it is sent.
     */
    override val body: RequestBody = buildBody(data, location)

    private fun buildBody(
        data: PaymentMethodData,
        location: Location?
    ): RequestBody {
        val builder = FormBody.Builder()

        builder.add("payment_method_data[type]", "card_present")
        builder.add("payment_method_data[card_present][reader]", "rdr_cert_app")

        // Latitude and longitude are added only together, and only when a location is available.
        location?.let {
            builder.add("payment_method_data[card_present][latitude]", it.latitude.toString())
            builder.add("payment_method_data[card_present][longitude]", it.longitude.toString())
        }

        val method = data.readMethod
        builder.add("payment_method_data[card_present][read_method]", method.method)

        when (method) {
            ReadMethod.MAGNETIC_STRIPE_FALLBACK, ReadMethod.MAGNETIC_STRIPE_TRACK_2, ReadMethod.CONTACTLESS_MAGSTRIPE_MODE -> {
                builder.add("payment_method_data[card_present][type]", "encrypted_track_data")
                // These read methods require track2 and ksn to be non-null. The !! operator throws
                // NullPointerException otherwise.
                builder.add("payment_method_data[card_present][track_2]", data.track2!!)
                builder.add("payment_method_data[card_present][track_2_ksn]", data.ksn!!)
                builder.add("payment_method_data[card_present][swipe_reason]", data.swipeReason.reason)
            }
            ReadMethod.CONTACT_EMV, ReadMethod.CONTACTLESS_EMV -> {
                builder.add("payment_method_data[card_present][type]", "encrypted_emv")
                builder.add("payment_method_data[card_present][emv_data]", data.tlv!!)
                // For EMV reads the track 2 block is optional: it is sent only when
                // encryptedTrack2 is present. In that case cryptogram must also be non-null,
                // because it is sent as the key id.
                data.encryptedTrack2?.let {
                    builder.add("payment_method_data[card_present][track_2]", it)
                    builder.add("payment_method_data[card_present][track_2_key_type]", "rsa_aes")
                    builder.add("payment_method_data[card_present][track_2_key_id]", data.cryptogram!!)
                }
            }
        }

        return builder.build()
    }

    companion object {
        private const val PATH_FORMAT = "/v1/payment_intents/%s/confirm"
    }
}
