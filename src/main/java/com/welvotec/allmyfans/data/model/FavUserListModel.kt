/*
 * Links a user to a favourite user, carrying both the favourite's id and the full nested
 * FavUserModel.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

class FavUserListModel(
    @SerializedName("id") var id: Int,
    @SerializedName("user_id") var userId: Int,
    @SerializedName("fav_user_id") var favUserId: String,
    @SerializedName("fav_user") var favUserModel: FavUserModel
)
