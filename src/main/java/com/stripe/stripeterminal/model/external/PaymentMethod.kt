/*
 * Carries a payment method's id, optional card details, customer, live-mode flag, metadata and
 * type, and converts it to and from an Android Parcel. writeToParcel and
 * createPaymentMethodFromParcel must read and write the fields in the same order. Each nullable
 * nested value is preceded by an int flag, 1 when present and 0 when absent, and metadata also
 * carries its entry count. CREATOR passes all reading to the private helper.
 */
package com.stripe.stripeterminal.model.external

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class PaymentMethod(
    val id: String,
    @SerializedName("object")
    private val objectType: String? = null,
    @SerializedName("card")
    val cardDetails: CardDetails? = null,
    private val created: Long = 0L,
    val customer: String? = null,
    val livemode: Boolean = false,
    val metadata: Map<String, String>? = HashMap<String, String>(),
    private val type: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(objectType)
        // The 0/1 marker tells the reader whether to call CardDetails.CREATOR; it must match the
        // check on hasCardDetails.
        if (cardDetails != null) {
            dest.writeInt(1)
            cardDetails.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeLong(created)
        dest.writeString(customer)
        dest.writeInt((if (livemode) 1 else 0))
        // Null metadata is written as a single 0, which differs from an empty map: that writes 1
        // and then size 0. The reader rebuilds null or an empty map to match.
        if (metadata != null) {
            dest.writeInt(1)
            dest.writeInt(metadata.size)
            for ((key, value) in metadata) {
                dest.writeString(key)
                dest.writeString(value)
            }
        } else {
            dest.writeInt(0)
        }
        // type is written last, so createPaymentMethodFromParcel must also read it last.
        dest.writeString(type)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> = object : Parcelable.Creator<PaymentMethod> {
            override fun createFromParcel(source: Parcel): PaymentMethod {
                return createPaymentMethodFromParcel(source)
            }

            override fun newArray(size: Int): Array<PaymentMethod?> {
                return arrayOfNulls(size)
            }
        }

        private fun createPaymentMethodFromParcel(source: Parcel): PaymentMethod {
            val id = source.readString()
            val objectType = source.readString()

            val hasCardDetails = source.readInt()
            var cardDetails: CardDetails? = null
            if (hasCardDetails != 0) {
                cardDetails = CardDetails.CREATOR.createFromParcel(source)
            }
            val created = source.readLong()
            val customer = source.readString()
            // Any nonzero int reads as true, which matches the 1/0 written for livemode.
            val livemode = source.readInt() != 0
            val hasMetadata = source.readInt()
            var metadata: Map<String, String>? = null
            if (hasMetadata != 0) {
                metadata = mutableMapOf()
                // For example, with two entries the reader takes the count 2, then key, value,
                // key, value.
                val toRead = source.readInt()
                for (i in 0 until toRead) {
                    val key = source.readString()
                    val value = source.readString()
                    metadata[key] = value
                }
            }
            val type = source.readString()
            return PaymentMethod(id, objectType, cardDetails, created, customer, livemode, metadata, type)
        }
    }
}
