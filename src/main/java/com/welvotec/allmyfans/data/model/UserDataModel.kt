/*
 * Holds the decoded body of a server response as one flat Gson-mapped object. Profile fields,
 * counters, payment and bank records, withdrawals, chat messages, live-video and video-call data,
 * and referral data all sit side by side. Any one response fills only the keys it actually
 * carries. Each constructor parameter is a mutable property tagged with @SerializedName, so the
 * JSON key comes from the annotation string and not from the Kotlin name. Nested keys are decoded
 * into the listed model types and lists, and those feed their own screens.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

/**
 * Gson matches properties by the annotation, not the Kotlin name. So "retweets" fills mypostsList,
 * "history" fills withdrawalslist, and "remaining_formatted" fills referralBlance. A Kotlin
 * property can be renamed freely, but editing an annotation string changes which key is read. The
 * class has no no-argument constructor, so Gson builds it without running this constructor. Any
 * key absent from a response leaves its property null despite the non-null type, so read only the
 * fields the current response sends. It is a plain class, not a data class, so two instances
 * compare by identity and toString shows no field values.
 */
class UserDataModel(



    @SerializedName("user_id")
    var userId: Int,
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
    @SerializedName("is_push_notification")
    var pushNotify: Int,
    @SerializedName("is_email_notification")
    var emailNotify: Int,
    @SerializedName("monthly_amount")
    var monthlyAmount: String,
    @SerializedName("yearly_amount")
    var yearlyAmount: String,
    @SerializedName("instagram_link")
    var instagramLink: String,
    @SerializedName("facebook_link")
    var facebookLink: String,
    @SerializedName("twitter_link")
    var twitterLink: String,
    @SerializedName("linkedin_link")
    var linkedinLink: String,
    @SerializedName("pinterest_link")
    var pinterestLink: String,
    @SerializedName("youtube_link")
    var youtubeLink: String,
    @SerializedName("twitch_link")
    var twitchLink: String,
    @SerializedName("snapchat_link")
    var snapchatLink: String,
    @SerializedName("about")
    var about: String,
    @SerializedName("website")
    var website: String,
    @SerializedName("amazon_wishlist")
    var amazonWishlist: String,
    @SerializedName("mobile")
    var mobileNumber: String,
    @SerializedName("device_type")
    var deviceType: String,
    @SerializedName("device_token")
    var deviceToken: String,
    @SerializedName("gender")
    var gender: String,
    @SerializedName("total_followers")
    var totalFollowers: String,
    @SerializedName("total_followings")
    var totalFollowings: String,
    @SerializedName("total_fav_users")
    var totalFavUsers: String,
    @SerializedName("total_posts")
    var totalPosts: String,
    @SerializedName("total_bookmarks")
    var totalBookmarks: String,
    @SerializedName("users")
    var users: ArrayList<UserlistModel>,
    @SerializedName("user")
    var user: UserlistModel,
    @SerializedName("payment_info")
    var paymentInfoModel: PaymentInfoModel,
    @SerializedName("followers")
    var followers: List<FollowerListModel>,
    @SerializedName("block_users")
    var blockUsers: ArrayList<BlockUsersModel>,
    @SerializedName("posts")
    var postsList: List<PostsModel>,

    @SerializedName("post")
    var post: PostsModel,
    @SerializedName("retweets")
    var mypostsList: List<MypostsModel>,

    @SerializedName("post_file")
    var postFileModel: PostFileModel,
    @SerializedName("post_id")
    var postId: String,
    @SerializedName("comment")
    var comment: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("post_comment_id")
    var postCommentId: String,
    @SerializedName("user_displayname")
    var userDisplayName: String,
    @SerializedName("user_picture")
    var userPicture: String,
    @SerializedName("post_user_id")
    var postUserId: String,
    @SerializedName("post_like_id")
    var postLikeId:String,
    @SerializedName("post_like_unique_id")
    var postLikeUniqueId: String,
    @SerializedName("is_favuser")
    var isFavUser:String,
    @SerializedName("fav_users")
    var favUsersList: List<FavUserListModel>,
    @SerializedName("hashtags")
    var hashtagsList: ArrayList<HashtagModel>,
    @SerializedName("post_comment_replies")
    var replyList: ArrayList<ReplylistModel>,
    @SerializedName("reply")
    var reply: String,
    @SerializedName("post_comment_reply_id")
    var replyId: String,
    @SerializedName("post_comments")
    var postComments: ArrayList<CommentsListModel>,
    @SerializedName("notifications")
    var notifications : ArrayList<NotificationModel>,
    @SerializedName("is_user_liked")
    var isUserLiked: Int,
    @SerializedName("total_likes")
    var totalLikes: Int,
    @SerializedName("cards")
    var cardsList: ArrayList<CardDetailsModel>,

    @SerializedName("documents")
    var documentsList: ArrayList<DocumentsModel>,
    @SerializedName("document_status_formatted")
    var documentStatusFormatted: String,
    @SerializedName("is_document_verified")
    var isDocumentVerified: String,
    @SerializedName("billing_accounts")
    var billingAccountsList: ArrayList<BankDetailsModel>,
    @SerializedName("nickname")
    var nickname: String,
    @SerializedName("bank_name")
    var bankName: String,
    @SerializedName("account_holder_name")
    var accountHolderName: String,
    @SerializedName("account_number")
    var accountNumber: String,
    @SerializedName("ifsc_code")
    var ifscCode: String,
    @SerializedName("swift_code")
    var swiftCode: String,
    @SerializedName("is_default")
    var isDefault: Int,
    @SerializedName("iban_number")
    var ibanNumber: String,
    @SerializedName("route_number")
    var routeNumber: String,
    @SerializedName("user_billing_account_id")
    var billingId: String,
    @SerializedName("user_billing_account_unique_id")
    var billingUniqueId: String,
    @SerializedName("user_wallet")
    var userWallet: UserWalletModel,
    @SerializedName("user_withdrawals_min_amount")
    var minimumAmount: Int,

    @SerializedName("user_withdrawals_min_amount_formatted")
    var minimumAmountFormatted: String,

    @SerializedName("history")
    var withdrawalslist: ArrayList<WithdrawalModel>,
    @SerializedName("user_withdrawal")
    var userWithdrawal: WithdrawalModel,
    @SerializedName("is_subscription_enabled")
    var isSubscriptionEnabled: Int,
    @SerializedName("user_subscription")
    var userSubscriptionModel: UserSubscriptionModel,
    @SerializedName("messages")
    var chatMessagesModelArrayList: ArrayList<ChatMessageModel>,
    @SerializedName("description")
    var description: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("updated_formatted")
    var updatedFormatted: String,
    @SerializedName("agora_token")
    var agoraToken: String,
    @SerializedName("live_video_unique_id")
    var liveVideoUniqueId: String,
    @SerializedName("virtual_id")
    var virtualId: String,
    @SerializedName("broadcast_type")
    var broadcastType: String,
    @SerializedName("payment_status")
    var paymentStatus: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("live_video_id")
    var liveVideoId: String,
    @SerializedName("live_videos")
    var liveVideosArrayList: ArrayList<LiveListModel>,
    @SerializedName("video_call_requests")
    var videocallRequestsArraylist:ArrayList<VideocallRequestsModel>,
     @SerializedName("video_call_amount")
    var videoCallAmount: String,
    @SerializedName("video_call_request")
    var videoCallRequest: VideocallRequestsModel,

    @SerializedName("referral_code")
    var referralCode: String,
    @SerializedName("share_message")
    var shareMessage: String,
    @SerializedName("referral_earnings_formatted")
    var referralEarnings: String,
    @SerializedName("total_referrals")
    var totalReferrals: String,

    @SerializedName("remaining_formatted")
    var referralBlance: String,

    @SerializedName("is_chat_asset_enabled")
    var is_chat_enabled:Int,

    @SerializedName("is_referral_wallet_enabled")
    var is_refferal_wallet_enabled:Int,


    @SerializedName("verified_badge_file")
    var verifiedBadge: String,



    )
