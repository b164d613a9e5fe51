/*
 * Holds another user's profile as Gson reads it from JSON, with each property bound to the
 * snake_case key in its annotation.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

/**
 * Follower totals and show_unfollow arrive as String, so callers parse them before counting them
 * or testing them as flags.
 */
class OtherUserModel(
        @SerializedName("user_id")
        var userId: String,
        @SerializedName("unique_id")
        var uniqueId: String,
        @SerializedName("email")
        var email: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("username")
        var username: String,
        @SerializedName("token")
        var token: String,
        @SerializedName("cover")
        var cover: String,
        @SerializedName("picture")
        var picture: String,
        @SerializedName("show_unfollow")
        var showUnfollow: String,
        @SerializedName("total_followers")
        var totalFollowers: String,
        @SerializedName("total_followings")
        var totalFollowings: String
)
