/*
 * Carries card fields that Gson fills, with the snake_case expiry keys mapped by @SerializedName.
 * The class passes between Android components as a Parcelable. writeToParcel and createFromParcel
 * must use the same field order: brand, country, expMonth, expYear, funding, last4.
 */
package com.stripe.stripeterminal.model.external

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The card behind a [PaymentMethod], as the API describes it.
 */
data class CardDetails(
    val brand: String? = null,
    val country: String? = null,
    @SerializedName("exp_month")
    val expMonth: Int = 0,
    @SerializedName("exp_year")
    val expYear: Int = 0,
    val funding: String? = null,
    val last4: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(brand)
        dest.writeString(country)
        dest.writeInt(expMonth)
        dest.writeInt(expYear)
        dest.writeString(funding)
        dest.writeString(last4)
    }

    /**
     * Returns 0 because the class holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardDetails> = object : Parcelable.Creator<CardDetails> {
            // Arguments are positional in constructor order. Reading in a different order than
            // writeToParcel would put country into brand or swap the expiry month and year.
            override fun createFromParcel(source: Parcel) = CardDetails(
                source.readString(), source.readString(), source.readInt(), source.readInt(),
                source.readString(), source.readString()
            )

            override fun newArray(size: Int): Array<CardDetails?> = arrayOfNulls(size)
        }
    }
}
