/*
 * Carries the fields of an API error and lets them pass through an Android Parcel. Gson can fill
 * it from JSON, with SerializedName mapping the snake_case keys. writeToParcel and
 * Creator.createFromParcel must follow the same order: six nullable strings, then a presence flag
 * and the payment intent, then a presence flag and the enum name for type.
 */
package com.stripe.stripeterminal.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.stripe.stripeterminal.model.external.PaymentIntent

/** @suppress Internal data class */
internal data class InnerError constructor(
    internal val charge: String?,
    internal val code: String?,
    @SerializedName("decline_code")
    internal val declineCode: String?,
    @SerializedName("doc_url")
    internal val docUrl: String?,
    internal val message: String?,
    internal val param: String?,
    @SerializedName("payment_intent")
    internal val paymentIntent: PaymentIntent?,
    internal val type: ApiErrorType?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later field.
     */
    class Creator : Parcelable.Creator<InnerError> {
        override fun createFromParcel(parcel: Parcel): InnerError {
            // A flag of 0 means the value was null. Any other flag means a payload follows and
            // must be read.
            return InnerError(
                charge = parcel.readString(),
                code = parcel.readString(),
                declineCode = parcel.readString(),
                docUrl = parcel.readString(),
                message = parcel.readString(),
                param = parcel.readString(),
                paymentIntent = if (parcel.readInt() != 0)
                    PaymentIntent.CREATOR.createFromParcel(parcel)
                else null,
                type = if (parcel.readInt() != 0)
                    ApiErrorType.valueOf(parcel.readString())
                else null
            )
        }

        override fun newArray(size: Int): Array<InnerError?> {
            return arrayOfNulls(size = size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(charge)
        parcel.writeString(code)
        parcel.writeString(declineCode)
        parcel.writeString(docUrl)
        parcel.writeString(message)
        parcel.writeString(param)
        // Writes 1 and then the intent's own parcel form, or 0 alone when it is null.
        paymentIntent?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        type?.let {
            parcel.writeInt(1)
            // The enum is stored by its name, so on reading, valueOf needs that name to still
            // exist in ApiErrorType.
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField val CREATOR = Creator()
    }
}
