/*
 * Wraps a reply carrying a single UserDataModel in data, plus a success flag and message and error
 * strings.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

class UserModel(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("message")
    var message: String,
    @SerializedName("error")
    var error: String,
    @SerializedName("data")
    var data: UserDataModel
)
