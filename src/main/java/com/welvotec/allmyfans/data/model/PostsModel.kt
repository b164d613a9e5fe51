/*
 * Represents one feed post as Gson parses it, with the author nested as UserlistModel, comments as
 * a CommentsListModel list and payment state as PaymentInfoModel, so one response fills the whole
 * object graph.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

/**
 * postFiles and post_files bind different JSON keys to separate lists, so a response that sends
 * only one leaves the other unset and code reading files must cope with either being absent;
 * is_user_needs_pay is read both here and inside payment_info as independent values.
 */
class PostsModel(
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
    @SerializedName("username")
    var userName: String,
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
    @SerializedName("postFiles")
    var postFiles: ArrayList<PostFileModel>,
    @SerializedName("post_files")
    var post_files: ArrayList<PostFileModel>,
    @SerializedName("amount")
    var amount: Float,
    @SerializedName("user")
    var user: UserlistModel,
    @SerializedName("is_user_needs_pay")
    var isUserNeedsPay: Int,
    @SerializedName("payment_info")
    var paymentInfoModel: PaymentInfoModel,
    @SerializedName("share_link")
    var shareLink: String,
)
