/*
 * The profile of a favourite user as nested inside FavUserListModel, with each field keyed by its
 * snake_case JSON name.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

/**
 * Keeps email and token next to the display fields; userId is an Int, while uniqueId is a String.
 */
class FavUserModel(
    @SerializedName("user_id") var userId: Int,
    @SerializedName("unique_id") var uniqueId: String,
    @SerializedName("email") var email: String,
    @SerializedName("name") var name: String,
    @SerializedName("username") var username: String,
    @SerializedName("token") var token: String,
    @SerializedName("cover") var cover: String,
    @SerializedName("picture") var picture: String
)
