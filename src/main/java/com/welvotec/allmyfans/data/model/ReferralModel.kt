/*
 * Wraps a referral API reply with a success flag, a message, error text and a data payload kept as
 * a plain String.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

class ReferralModel (
        @SerializedName("success")
        var success: Boolean,
        @SerializedName("message")
        var message: String,
        @SerializedName("error")
        var error: String,
        @SerializedName("data")
        var data: String
)
