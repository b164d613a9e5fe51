/*
 * Holds one reply to a post comment, read by Gson.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

/**
 * The key reply fills commentReply, post_comment_reply_id fills replyId and
 * total_comment_reply_likes fills totalLikes; user_id is an Int here, not a String as in the other
 * models.
 */
class ReplylistModel(
    @SerializedName("user_id")
    var userId: Int,
    @SerializedName("post_id")
    var postId: String,
    @SerializedName("post_comment_id")
    var postCommentId: String,
    @SerializedName("user_displayname")
    var userDisplayName: String,
    @SerializedName("user_picture")
    var user_picture: String,
    @SerializedName("reply")
    var commentReply: String,
    @SerializedName("post_comment_reply_id")
    var replyId: String,
    @SerializedName("is_user_liked")
    var isUserLiked: Int,
    @SerializedName("total_comment_reply_likes")
    var totalLikes: Int,
)
