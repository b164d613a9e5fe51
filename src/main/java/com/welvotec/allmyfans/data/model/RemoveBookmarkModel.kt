package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

/**
 * Response of removing a bookmark: success, message and error, with no data.
 */
class RemoveBookmarkModel(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("message")
    var message: String,
    @SerializedName("error")
    var error: String
)
