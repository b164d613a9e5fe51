/*
 * Describes one post with its author, text, publish time and like and bookmark counts. Gson builds
 * its nested comment and file lists from the same JSON object.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * is_user_liked and is_user_bookmarked arrive as Int rather than Boolean. Each post_files entry
 * becomes a RetweetFileModel with its own user_id and post_id.
 */
class RetweetPostModel(
    @SerializedName("user_id")
    var userId: String,
    @SerializedName("content")
    var content: String,
    @SerializedName("post_id")
    var postId: String,
    @SerializedName("user_picture")
    var userPicture: String,
    @SerializedName("user_displayname")
    var userDisplayName: String,
    @SerializedName("publish_time")
    var publishTime: String,
    @SerializedName("post_comments")
    var postComments: ArrayList<CommentsListModel>,
    @SerializedName("post_unique_id")
    var postUniqueId: String,
    @SerializedName("is_user_liked")
    var isUserLiked: Int,
    @SerializedName("total_likes")
    var totalLikes: Int,
    @SerializedName("user_unique_id")
    var userUniqueId: String,
    @SerializedName("is_user_bookmarked")
    var isUserBookmarked: Int,
    @SerializedName("post_files")
    var postFiles: ArrayList<RetweetFileModel>

)
