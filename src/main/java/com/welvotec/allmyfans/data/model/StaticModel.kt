/*
 * Wraps a reply whose data key holds a list of UserDataModel, beside a success flag and error
 * text.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class StaticModel(
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("error")
    var error: String,
    @SerializedName("data")
    var data: ArrayList<UserDataModel>
)
