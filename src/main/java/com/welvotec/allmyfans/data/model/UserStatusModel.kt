package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

/**
 * Response wrapper for calls that answer only with success, message and error.
 */
class UserStatusModel(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("message")
    var message: String,
    @SerializedName("error")
    var error: String
)
