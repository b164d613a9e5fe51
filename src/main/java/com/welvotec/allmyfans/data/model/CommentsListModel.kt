/*
 * Describes one comment on a post, with its author's identity and like state, each property bound
 * to a snake_case JSON key by Gson.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

/**
 * isUserLiked and totalLikes are Ints, and userId is an Int, while postId and postCommentId are
 * Strings.
 */
class CommentsListModel(
    @SerializedName("user_id") var userId: Int,
    @SerializedName("post_id") var postId: String,
    @SerializedName("comment") var comment: String,
    @SerializedName("status") var status: String,
    @SerializedName("post_comment_id") var postCommentId: String,
    @SerializedName("username") var username: String,
    @SerializedName("user_displayname") var userDisplayName: String,
    @SerializedName("user_picture") var userPicture: String,
    @SerializedName("is_user_liked") var isUserLiked: Int,
    @SerializedName("total_comment_likes") var totalLikes: Int,
)
