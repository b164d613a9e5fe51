/*
 * Maps one of the user's post entries: sender and receiver ids, post and retweet ids as strings,
 * and the nested post, which is parsed into a RetweetPostModel.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

class MypostsModel(
    @field:SerializedName("from_user_id")
    var fromUserId:String,

    @field:SerializedName("to_user_id")
    var toUserId:String,

    @field:SerializedName("post_id")
    var postId:String,

    @field:SerializedName("retweet_id")
    var retweetId:String,

    @field:SerializedName("retweet_unique_id")
    var retweetUniqueId:String,

    @field:SerializedName("post")
    var post:RetweetPostModel
)
