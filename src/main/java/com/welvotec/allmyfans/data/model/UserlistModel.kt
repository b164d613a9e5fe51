/*
 * Holds one user record read from JSON by Gson, which matches each property to the key named in
 * its @SerializedName annotation rather than to the Kotlin name. Besides profile, device and
 * notification settings, the same record carries message fields (message, recipient name, picture,
 * id and formatted time). This lets one type serve both user lists and message threads.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

/**
 * Counts such as followers and posts arrive as strings, and notification flags as integers.
 * followingStatus has no annotation, so Gson reads it from a JSON key spelled exactly
 * "followingStatus". Every property is a var, so screens can update a record in place.
 */
class UserlistModel(
    @SerializedName("user_id") var userId : String,
    @SerializedName("unique_id") var uniqueId : String,
    @SerializedName("email") var email : String,
    @SerializedName("name") var name : String,
    @SerializedName("username") var username : String,
    @SerializedName("token") var token : String,
    @SerializedName("cover") var cover : String,
    @SerializedName("picture") var picture : String,
    @SerializedName("is_push_notification") var pushNotify : Int,
    @SerializedName("is_email_notification") var emailNotify : Int,
    @SerializedName("mobile") var mobileNumber : String,
    @SerializedName("device_type") var deviceType : String,
    @SerializedName("device_token") var deviceToken : String,
    @SerializedName("gender") var gender : String,
    @SerializedName("total_followers") var totalFollowers : String,
    @SerializedName("total_followings") var totalFollowings : String,
    @SerializedName("total_fav_users") var totalFavUsers : String,
    @SerializedName("total_posts") var totalPosts : String,
    @SerializedName("total_bookmarks") var totalBookmarks : String,
    var followingStatus : Int,

    @SerializedName("user_account_type") var userAccountType : Int,
    @SerializedName("amount_paid") var amountPaid: Int,

    @SerializedName("message") var message: String,
    @SerializedName("to_username") var toUsername: String,
    @SerializedName("to_displayname") var toDisplayname: String,
    @SerializedName("to_userpicture") var toUserpicture: String,
    @SerializedName("time_formatted") var timeFormatted: String,
    @SerializedName("to_user_id") var toUserId: String) {
}
