/*
 * Holds one entry of a follower list as read from JSON. Each constructor property is bound to the
 * JSON key named in its annotation, and the nested otherUser object is parsed into its own
 * OtherUserModel.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

class FollowerListModel(
    @field:SerializedName("user_id")
    var userId:Int,
    @field:SerializedName("u_id")
    var myId:Int,

    @field:SerializedName("unique_id")
    var uniqueId:String,

    @field:SerializedName("email")
    var email:String,

    @field:SerializedName("name")
    var name:String,

    @field:SerializedName("username")
    var username:String,

    @field:SerializedName("token")
    var token:String,

    @field:SerializedName("cover")
    var cover:String,

    @field:SerializedName("picture")
    var picture:String,

    @field:SerializedName("is_push_notification")
    var pushNotify:Int,

    @field:SerializedName("is_email_notification")
    var emailNotify:Int,

    @field:SerializedName("mobile")
    var mobileNumber:String,

    @field:SerializedName("device_type")
    var deviceType:String,

    @field:SerializedName("device_token")
    var deviceToken:String,

    @field:SerializedName("gender")
    var gender:String,

    @field:SerializedName("total_followers")
    var totalFollowers:String,

    @field:SerializedName("total_followings")
    var totalFollowings:String,

    @field:SerializedName("total_fav_users")
    var totalFavUsers:String,

    @field:SerializedName("total_posts")
    var totalPosts:String,

    @field:SerializedName("total_bookmarks")
    var totalBookmarks:String,

    @field:SerializedName("otherUser")
    var otherUser: OtherUserModel
)
