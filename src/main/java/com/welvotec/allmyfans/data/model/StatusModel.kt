/*
 * Pairs a name with picture, which is read as an Int rather than a string.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

class StatusModel(
    @SerializedName("name")
    var name: String,
    @SerializedName("picture")
    var picture: Int
)
