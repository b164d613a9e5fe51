/*
 * A chat list entry that binds a name, an Int picture and an active status to JSON keys.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

data class ChatsModel(
    @SerializedName("name") var name: String,
    @SerializedName("picture")var picture: Int,
    @SerializedName("active_status")var activeStatus: String,
)
