/*
 * Declares the app's HTTP API as a Retrofit service interface. Each abstract method maps to one
 * relative path, and Retrofit generates an implementation that builds the request body from the
 * annotated parameters. Every method except addOns is a POST: most send form-encoded fields, the
 * upload methods send multipart bodies, and addOns is a GET with no parameters. Most methods send
 * the caller's id and token as their first two fields, so callers need both before building a
 * request; a few, such as the search, sign-in, registration and configuration calls, send neither.
 * Each method only returns an unstarted Call, which decodes into the model named in its generic
 * parameter once it is run.
 */
package com.welvotec.allmyfans.data.api

import com.welvotec.allmyfans.data.model.ReferralModel
import com.welvotec.allmyfans.data.model.RemoveBookmarkModel
import com.welvotec.allmyfans.data.model.StaticModel
import com.welvotec.allmyfans.data.model.UserModel
import com.welvotec.allmyfans.data.model.UserStatusModel

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit.create builds the implementation at runtime from these annotations. The paths have no
 * leading slash, so they resolve against the base URL of the Retrofit instance, which Retrofit
 * requires to end in a slash. A Call runs once, through execute() or enqueue(), and has to be
 * cloned before it can run again. A non-2xx reply does not throw: the Response has a null body()
 * and an errorBody() instead. Network and decoding errors reach onFailure, or are thrown from
 * execute().
 */
interface ApiInterface {

    @POST("hashtags_index")
    @FormUrlEncoded
    fun hashtagSuggestions(@Field("key") key: String?):Call<UserModel>

    /**
     * Sends the same single key field as hashtagSuggestions, to a different path; it decodes into
     * UserModel as well.
     */
    @POST("users_search")
    @FormUrlEncoded
    fun userSearch(@Field("key") key: String?): Call<UserModel>


    /**
     * Differs from payPostByStripe and payPostByWallet only by the extra payment_id field; all
     * three post id, token and post_id and decode a UserModel.
     */
    @POST("posts_payment_by_paypal")
    @FormUrlEncoded
    fun payPostByPaypal(@Field("id") id: String?, @Field("token") token: String?, @Field("post_id") postId: String?, @Field("payment_id") paymentId: String?): Call<UserModel>

    @POST("posts_payment_by_stripe")
    @FormUrlEncoded
    fun payPostByStripe(@Field("id") id: String?, @Field("token") token: String?, @Field("post_id") postId: String?): Call<UserModel>

    @POST("posts_payment_by_wallet")
    @FormUrlEncoded
    fun payPostByWallet(@Field("id") id: String?, @Field("token") token: String?, @Field("post_id") postId: String?): Call<UserModel>

    /**
     * amount is a String here and is sent exactly as given, unlike the Int amounts of the tip and
     * wallet calls, which Retrofit converts with toString, so 5 becomes amount=5.
     */
    @POST("video_call_amount_update")
    @FormUrlEncoded
    fun videocallAmountupdate(@Field("id") id: String?, @Field("token") token: String?, @Field("amount") amount: String?): Call<UserModel>

    /**
     * Accept and reject post the same video_call_request_id, but only accept adds virtual_id; both
     * decode a UserStatusModel rather than a UserModel.
     */
    @POST("video_call_requests_accept")
    @FormUrlEncoded
    fun videocallrequestsAccept(@Field("id") id: String?, @Field("token") token: String?, @Field("video_call_request_id") videoCallRequestId: String?, @Field("virtual_id") virtualId: String?): Call<UserStatusModel>

    @POST("video_call_requests_reject")
    @FormUrlEncoded
    fun videocallrequestsReject(@Field("id") id: String?, @Field("token") token: String?, @Field("video_call_request_id") videoCallRequestId: String?): Call<UserStatusModel>

    /**
     * Posts to the Stripe-specific video call payment path, and the request id is its only field
     * beyond id and token.
     */
    @POST("video_call_payment_by_stripe")
    @FormUrlEncoded
    fun videocallPayment(@Field("id") id: String?, @Field("token") token: String?, @Field("video_call_request_id") videoCallRequestId: String?): Call<UserStatusModel>

    /**
     * Sends user_unique_id, username and type together. Any of them passed as null is left out of
     * the form, while an empty string is still sent as a field with no value.
     */
    @POST("other_profile_posts")
    @FormUrlEncoded
    fun othersPosts(@Field("id") id: String?, @Field("token") token: String?, @Field("user_unique_id") userUniqueId: String?, @Field("username") userName: String?, @Field("type") type: String?): Call<UserModel>

    /**
     * amount is a non-null Int, so it is always present, while any of the nullable ids can be
     * omitted. payment_id is what separates this PayPal variant from the Stripe and wallet tip
     * calls that follow.
     */
    @POST("tips_payment_by_paypal")
    @FormUrlEncoded
    fun sendTipByPaypal(@Field("id") id: String?, @Field("token") token: String?, @Field("amount") amount: Int, @Field("post_id") postId: String?, @Field("user_id") userId: String?, @Field("payment_id") paymentId: String?): Call<UserModel>

    @POST("tips_payment_by_stripe")
    @FormUrlEncoded
    fun sendTipByStripe(@Field("id") id: String?, @Field("token") token: String?, @Field("amount") amount: Int, @Field("post_id") postId: String?, @Field("user_id") userId: String?): Call<UserModel>

    @POST("tips_payment_by_wallet")
    @FormUrlEncoded
    fun sendTipByWallet(@Field("id") id: String?, @Field("token") token: String?, @Field("amount") amount: Int, @Field("post_id") postId: String?, @Field("user_id") userId: String?): Call<UserModel>

    /**
     * Sends only id and token; the list comes back inside a UserModel.
     */
    @POST("withdrawals_index")
    @FormUrlEncoded
    fun withdrawalsList(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    /**
     * user_withdrawal_id is a non-null Int here and in cancelWithdrawal, unlike most ids in this
     * interface, which are nullable Strings, so it is always sent.
     */
    @POST("withdrawals_view")
    @FormUrlEncoded
    fun viewWithdrawal(@Field("id") id: String?, @Field("token") token: String?, @Field("user_withdrawal_id") userWithdrawalId: Int): Call<UserModel>

    /**
     * requested_amount is a String while user_billing_account_id is an Int, whereas
     * deleteBillingAccount and makeDefaultBillingAccount send the same billing field as a nullable
     * String.
     */
    @POST("withdrawals_send_request")
    @FormUrlEncoded
    fun sendWithdrawalrequest(@Field("id") id: String?, @Field("token") token: String?, @Field("requested_amount") requestedAmount: String?, @Field("user_billing_account_id") billingId: Int): Call<UserModel>

    /**
     * Passing a null cancel_reason drops the field rather than sending it empty; the reply decodes
     * as UserStatusModel.
     */
    @POST("withdrawals_cancel_request")
    @FormUrlEncoded
    fun cancelWithdrawal(@Field("id") id: String?, @Field("token") token: String?, @Field("user_withdrawal_id") userWithdrawalId: Int, @Field("cancel_reason") cancelReason: String?): Call<UserStatusModel>

    @POST("bell_notifications_index")
    @FormUrlEncoded
    fun notificationsList(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    @POST("referral_code")
    @FormUrlEncoded
    fun referral(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    /**
     * The only endpoint here that decodes into ReferralModel; unlike referral above, it also sends
     * referral_code.
     */
    @POST("referral_code_validate")
    @FormUrlEncoded
    fun referralValidate(@Field("id") id: String?, @Field("token") token: String?, @Field("referral_code") referralCode: String?): Call<ReferralModel>

    @POST("report_posts_save")
    @FormUrlEncoded
    fun reportPost(@Field("id") id: String?, @Field("token") token: String?, @Field("post_id") postId: String?, @Field("reason") reason: String?): Call<UserModel>

    /**
     * Posts the same user_id and reason pair whether the call is meant to block or to unblock;
     * nothing in this method selects between the two.
     */
    @POST("block_users_save")
    @FormUrlEncoded
    fun blockAndUnblock(@Field("id") id: String?, @Field("token") token: String?, @Field("user_id") userId: String?, @Field("reason") reason: String?): Call<UserModel>

    @POST("video_call_requests_join")
    @FormUrlEncoded
    fun joinVideoCall(@Field("id") id: String?, @Field("token") token: String?, @Field("video_call_request_id") videoCallRequestId: String?): Call<UserModel>

    @POST("billing_accounts_list")
    @FormUrlEncoded
    fun listBillingAccounts(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    @POST("billing_accounts_save")
    @FormUrlEncoded
    fun saveBillingAccount(@Field("id") id: String?, @Field("token") token: String?, @FieldMap params: Map<String, String>): Call<UserModel>

    @POST("billing_accounts_delete")
    @FormUrlEncoded
    fun deleteBillingAccount(@Field("id") id: String?, @Field("token") token: String?, @Field("user_billing_account_id") billingId: String?): Call<UserModel>

    @POST("billing_accounts_default")
    @FormUrlEncoded
    fun makeDefaultBillingAccount(@Field("id") id: String?, @Field("token") token: String?, @Field("user_billing_account_id") billingId: String?): Call<UserModel>

    /**
     * The only endpoint here that decodes into StaticModel.
     */
    @POST("static_pages")
    @FormUrlEncoded
    fun staticPages(@Field("id") id: String?, @Field("token") token: String?): Call<StaticModel>

    @POST("block_users")
    @FormUrlEncoded
    fun blockedUsersList(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    /**
     * The four wallet history calls differ only in path: each sends just id and token and decodes
     * a UserModel.
     */
    @POST("wallets_history")
    @FormUrlEncoded
    fun allHistory(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    @POST("wallets_history_for_sent")
    @FormUrlEncoded
    fun sentHistory(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    @POST("wallets_history_for_received")
    @FormUrlEncoded
    fun receivedHistory(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    @POST("wallets_history_for_add")
    @FormUrlEncoded
    fun addMoneyHistory(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    @POST("wallets_index")
    @FormUrlEncoded
    fun walletsIndex(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    /**
     * amount is an Int and is always sent; any conversion from user input has to happen before the
     * call is built.
     */
    @POST("wallets_add_money_by_stripe")
    @FormUrlEncoded
    fun addMoneyByStripe(@Field("id") id: String?, @Field("token") token: String?, @Field("amount") amount: Int): Call<UserModel>

    /**
     * Despite its name, this posts to the wallet send-money path with to_user_id, unlike the tip
     * payment calls above, which send post_id and user_id.
     */
    @POST("wallets_send_money")
    @FormUrlEncoded
    fun sendTips(@Field("id") id: String?, @Field("token") token: String?, @Field("amount") amount: Int, @Field("to_user_id") toUserId: String?): Call<UserModel>

    /**
     * The three subscription payments share user_unique_id and plan_type; only the PayPal one adds
     * payment_id.
     */
    @POST("user_subscriptions_payment_by_wallet")
    @FormUrlEncoded
    fun paymentByWallet(@Field("id") id: String?, @Field("token") token: String?, @Field("user_unique_id") userUniqueId: String?, @Field("plan_type") planType: String?): Call<UserModel>

    @POST("user_subscriptions_payment_by_stripe")
    @FormUrlEncoded
    fun paymentByStripe(@Field("id") id: String?, @Field("token") token: String?, @Field("user_unique_id") userUniqueId: String?, @Field("plan_type") planType: String?): Call<UserModel>

    @POST("user_subscriptions_payment_by_paypal")
    @FormUrlEncoded
    fun paymentByPaypal(@Field("id") id: String?, @Field("token") token: String?, @Field("user_unique_id") userUniqueId: String?, @Field("plan_type") planType: String?, @Field("payment_id") paymentId: String?): Call<UserModel>

    /**
     * skip and take are Strings, so any paging arithmetic is done before conversion. For example,
     * a caller reading pages of ten sends skip=0&take=10 and then skip=10&take=10. The other
     * follower and following lists take the same pair.
     */
    @POST("followers")
    @FormUrlEncoded
    fun allFollowers(@Field("id") id: String?, @Field("token") token: String?, @Field("skip") skip: String?, @Field("take") take: String?): Call<UserModel>

    @POST("active_followers")
    @FormUrlEncoded
    fun activeFollowers(@Field("id") id: String?, @Field("token") token: String?, @Field("skip") skip: String?, @Field("take") take: String?): Call<UserModel>

    @POST("expired_followers")
    @FormUrlEncoded
    fun expiredFollowers(@Field("id") id: String?, @Field("token") token: String?, @Field("skip") skip: String?, @Field("take") take: String?): Call<UserModel>

    /**
     * Sends the same id and token fields as videocallRequestsList and differs from it only by
     * path.
     */
    @POST("user_video_call_requests")
    @FormUrlEncoded
    fun myVideocallRequestsList(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    @POST("model_video_call_requests")
    @FormUrlEncoded
    fun videocallRequestsList(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    /**
     * start_time and model_id are sent exactly as given; this interface applies no format to the
     * time.
     */
    @POST("video_call_requests_save")
    @FormUrlEncoded
    fun sendVideocallRequest(@Field("id") id: String?, @Field("token") token: String?, @Field("model_id") modelId: String?, @Field("start_time") startTime: String?): Call<UserModel>

    /**
     * Identifies the conversation by the request id together with both model_id and user_id.
     */
    @POST("video_call_chat")
    @FormUrlEncoded
    fun videoCallChat(@Field("id") id: String?, @Field("token") token: String?, @Field("video_call_request_id") videoCallRequestId: String?, @Field("model_id") modelId: String?, @Field("user_id") userId: String?): Call<UserModel>

    @POST("chat_users_search")
    @FormUrlEncoded
    fun chatUsersSearch(@Field("id") id: String?, @Field("token") token: String?, @Field("search_key") searchKey: String?): Call<UserModel>

    @POST("chat_assets_save")
    @Multipart
    fun chatAssetsSave(@Part("id") id: RequestBody?, @Part("token") token: RequestBody?, @Part("from_user_id") fromUserId: RequestBody?, @Part("to_user_id") toUserId: RequestBody?, @Part("message") message: RequestBody?, @Part("file_type") fileType: RequestBody?, @Part file: MultipartBody.Part?): Call<UserModel>

    /**
     * take is a String that limits the size of the list; the usual id and token come before it.
     */
    @POST("user_suggestions")
    @FormUrlEncoded
    fun userSuggestions(@Field("id") id: String?, @Field("token") token: String?, @Field("take") take: String?): Call<UserModel>

    @POST("fav_users")
    @FormUrlEncoded
    fun favUsersList(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    /**
     * saveFavUser sends user_id, while deleteFavUser sends fav_user_id instead and decodes a
     * UserStatusModel.
     */
    @POST("fav_users_save")
    @FormUrlEncoded
    fun saveFavUser(@Field("id") id: String?, @Field("token") token: String?, @Field("user_id") userId: String?): Call<UserModel>

    @POST("fav_users_delete")
    @FormUrlEncoded
    fun deleteFavUser(@Field("id") id: String?, @Field("token") token: String?, @Field("fav_user_id") favUserId: String?): Call<UserStatusModel>

    @POST("bell_notifications_clear")
    @FormUrlEncoded
    fun clearNotification(@Field("id") id: String?, @Field("token") token: String?): Call<UserStatusModel>

    /**
     * status is a free String, sent unchanged.
     */
    @POST("notifications_status_update")
    @FormUrlEncoded
    fun notificationStatus(@Field("id") id: String?, @Field("token") token: String?, @Field("status") status: String?): Call<UserModel>

    /**
     * Followings mirror the follower calls above, with the same skip and take pairing.
     */
    @POST("active_followings")
    @FormUrlEncoded
    fun activeFollowing(@Field("id") id: String?, @Field("token") token: String?, @Field("skip") skip: String?, @Field("take") take: String?): Call<UserModel>

    @POST("expired_followings")
    @FormUrlEncoded
    fun expiredFollowing(@Field("id") id: String?, @Field("token") token: String?, @Field("skip") skip: String?, @Field("take") take: String?): Call<UserModel>

    @POST("followings")
    @FormUrlEncoded
    fun allFollowing(@Field("id") id: String?, @Field("token") token: String?, @Field("skip") skip: String?, @Field("take") take: String?): Call<UserModel>

    @POST("follow_users")
    @FormUrlEncoded
    fun followUser(@Field("id") id: String?, @Field("token") token: String?, @Field("user_id") userId: String?): Call<UserModel>

    @POST("unfollow_users")
    @FormUrlEncoded
    fun unfollowUser(@Field("id") id: String?, @Field("token") token: String?, @Field("user_id") userId: String?): Call<UserModel>

    /**
     * The delete and default card calls decode UserStatusModel and key on user_card_id, while
     * addCards sends a card_token and decodes UserModel.
     */
    @POST("cards_delete")
    @FormUrlEncoded
    fun deleteCard(@Field("id") id: String?, @Field("token") token: String?, @Field("user_card_id") userCardId: String?): Call<UserStatusModel>

    @POST("cards_default")
    @FormUrlEncoded
    fun makeDefault(@Field("id") id: String?, @Field("token") token: String?, @Field("user_card_id") userCardId: String?): Call<UserStatusModel>

    @POST("cards_add")
    @FormUrlEncoded
    fun addCards(@Field("id") id: String?, @Field("token") token: String?, @Field("card_token") cardToken: String?): Call<UserModel>

    @POST("chat_users")
    @FormUrlEncoded
    fun chatUsers(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    /**
     * Needs both from_user_id and to_user_id alongside id and token.
     */
    @POST("chat_messages")
    @FormUrlEncoded
    fun chatMessages(@Field("id") id: String?, @Field("token") token: String?, @Field("from_user_id") fromUserId: String?, @Field("to_user_id") toUserId: String?): Call<UserModel>

    /**
     * Sends only email, with no id or token, and decodes a UserStatusModel.
     */
    @POST("forgot_password")
    @FormUrlEncoded
    fun forgotPassword(@Field("email") email: String?): Call<UserStatusModel>

    @POST("live_videos")
    @FormUrlEncoded
    fun getLiveList(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    @POST("profile")
    @FormUrlEncoded
    fun profile(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    /**
     * The three password fields are sent as given; no match between password and
     * password_confirmation is checked here.
     */
    @POST("change_password")
    @FormUrlEncoded
    fun changePassword(@Field("id") id: String?, @Field("token") token: String?, @Field("old_password") oldPassword: String?, @Field("password") newPassword: String?, @Field("password_confirmation") confirmPassword: String?): Call<UserStatusModel>

    /**
     * Stopping a broadcast keys on live_video_id, while endLiveStream below sends only id and
     * token and decodes a status model.
     */
    @POST("live_videos_broadcast_stop")
    @FormUrlEncoded
    fun removeLive(@Field("id") id: String?, @Field("token") token: String?, @Field("live_video_id") liveVideoId: String?): Call<UserModel>

    @POST("live_videos_erase_old_streamings")
    @FormUrlEncoded
    fun endLiveStream(@Field("id") id: String?, @Field("token") token: String?): Call<UserStatusModel>

    /**
     * payment_status is a non-null Int and is always sent; the title, description, type and
     * virtual_id strings are dropped when null.
     */
    @POST("live_videos_broadcast_start")
    @FormUrlEncoded
    fun goLive(@Field("id") id: String?, @Field("token") token: String?, @Field("title") title: String?, @Field("description") description: String?, @Field("payment_status") paymentStatus: Int, @Field("type") type: String?, @Field("virtual_id") virtualId: String?): Call<UserModel>

    @POST("user_premium_account_check")
    @FormUrlEncoded
    fun checkPremiumUser(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    /**
     * Sends the account password with id and token and decodes a UserStatusModel.
     */
    @POST("delete_account")
    @FormUrlEncoded
    fun deleteAccount(@Field("id") id: String?, @Field("token") token: String?, @Field("password") password: String?): Call<UserStatusModel>

    /**
     * Replies are fetched by post_id and post_comment_id together, and saveReply sends the same
     * pair plus the reply text.
     */
    @POST("post_comment_replies")
    @FormUrlEncoded
    fun commentReplies(@Field("id") id: String?, @Field("token") token: String?, @Field("post_id") postId: String?, @Field("post_comment_id") postCommentId: String?): Call<UserModel>

    @POST("post_comments_replies_save")
    @FormUrlEncoded
    fun saveReply(@Field("id") id: String?, @Field("token") token: String?, @Field("post_id") postId: String?, @Field("post_comment_id") postCommentId: String?, @Field("reply") reply: String?): Call<UserModel>

    /**
     * Deleting a reply needs only post_comment_reply_id, while deleteComment below sends both
     * post_id and post_comment_id.
     */
    @POST("post_comments_replies_delete")
    @FormUrlEncoded
    fun deleteReply(@Field("id") id: String?, @Field("token") token: String?, @Field("post_comment_reply_id") replyId: String?): Call<UserModel>

    @POST("post_comments_delete")
    @FormUrlEncoded
    fun deleteComment(@Field("id") id: String?, @Field("token") token: String?, @Field("post_id") postId: String?, @Field("post_comment_id") postCommentId: String?): Call<UserModel>

    /**
     * Sends only id and token and decodes a UserStatusModel.
     */
    @POST("logout")
    @FormUrlEncoded
    fun performSignout(@Field("id") id: String?, @Field("token") token: String?): Call<UserStatusModel>

    /**
     * Sends credentials and device details, and no id or token.
     */
    @POST("login")
    @FormUrlEncoded
    fun performSignin(@Field("email") email: String?, @Field("password") password: String?, @Field("login_by") loginBy: String?, @Field("device_type") deviceType: String?, @Field("device_token") deviceToken: String?, @Field("timezone") timeZone: String?): Call<UserModel>

    /**
     * Multipart registration where every text field is a named RequestBody. picture is an unnamed
     * file part that is omitted when null.
     */
    @POST("register")
    @Multipart
    fun performSignup(@Part("email") email: RequestBody?, @Part("password") password: RequestBody?, @Part("name") name: RequestBody?, @Part("first_name") firstName: RequestBody?, @Part("last_name") lastName: RequestBody?, @Part("username") username: RequestBody?, @Part("login_by") loginBy: RequestBody?, @Part("device_type") deviceType: RequestBody?, @Part("device_token") deviceToken: RequestBody?, @Part("timezone") timeZone: RequestBody?, @Part picture: MultipartBody.Part?): Call<UserModel>

    /**
     * Posts to the same register path as performSignup, but form-encoded, with picture sent as a
     * plain String field rather than a file part.
     */
    @POST("register")
    @FormUrlEncoded
    fun performsocialSignin(@Field("social_unique_id") socialUniqueId: String?, @Field("login_by") loginBy: String?, @Field("email") email: String?, @Field("name") name: String?, @Field("mobile") mobile: String?, @Field("picture") picture: String?, @Field("device_type") deviceType: String?, @Field("device_token") deviceToken: String?, @Field("timezone") timezone: String?): Call<UserModel>


    @POST("posts_delete_for_owner")
    @FormUrlEncoded
    fun deletePost(@Field("id") id: String?, @Field("token") token: String?, @Field("post_id") postId: String?): Call<UserModel>

    @POST("post_comments")
    @FormUrlEncoded
    fun postComments(@Field("id") id: String?, @Field("token") token: String?, @Field("post_id") postId: String?): Call<UserModel>

    @POST("post_comments_save")
    @FormUrlEncoded
    fun saveComment(@Field("id") id: String?, @Field("token") token: String?, @Field("post_id") postId: String?, @Field("comment") comment: String?): Call<UserModel>

    /**
     * Returns the raw ResponseBody with no model conversion, so the caller parses the bytes itself
     * and has to read or close the body to release the connection.
     */
    @POST("other_profile")
    @FormUrlEncoded
    fun otherProfile(@Field("id") id: String?, @Field("token") token: String?, @Field("user_unique_id") userUniqueId: String?): Call<ResponseBody>

    @POST("cards_list")
    @FormUrlEncoded
    fun cardsList(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    /**
     * saveBookmark and deleteBookmark post identical fields to the same path and differ only in
     * the type the reply decodes into.
     */
    @POST("post_bookmarks_save")
    @FormUrlEncoded
    fun saveBookmark(@Field("id") id: String?, @Field("token") token: String?, @Field("post_id") postId: String?): Call<UserModel>

    /**
     * status is a String sent unchanged; this method adds no meaning to its values.
     */
    @POST("post_likes_save")
    @FormUrlEncoded
    fun saveLikeDislike(@Field("id") id: String?, @Field("token") token: String?, @Field("post_id") postId: String?, @Field("status") status: String?): Call<UserModel>

    /**
     * Sends only user_unique_id, with no id or token.
     */
    @POST("posts_search")
    @FormUrlEncoded
    fun postSearch(@Field("user_unique_id") userUniqueId: String?): Call<UserModel>

    @POST("home")
    @FormUrlEncoded
    fun homePosts(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    @POST("posts_for_owner")
    @FormUrlEncoded
    fun postsForOwner(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    /**
     * Retrofit writes multipart parts in parameter order, so the file part goes out before
     * file_type in this body.
     */
    @POST("post_files_upload")
    @Multipart
    fun postFilesUpload(@Part("id") id: RequestBody?, @Part("token") token: RequestBody?, @Part file: MultipartBody.Part?, @Part("file_type") fileType: RequestBody?): Call<UserModel>

    /**
     * Sends a file part alongside post_file_id and decodes UserStatusModel; any part that is null
     * is left out.
     */
    @POST("post_files_remove")
    @Multipart
    fun postFilesRemove(@Part("id") id: RequestBody?, @Part("token") token: RequestBody?, @Part file: MultipartBody.Part?, @Part("post_file_id") postFileId: RequestBody?): Call<UserStatusModel>

    /**
     * viewPost and viewOthersPost send the same post_unique_id form to the same path.
     */
    @POST("posts_view_for_others")
    @FormUrlEncoded
    fun viewPost(@Field("id") id: String?, @Field("token") token: String?, @Field("post_unique_id") postUniqueId: String?): Call<UserModel>

    @POST("posts_view_for_others")
    @FormUrlEncoded
    fun viewOthersPost(@Field("id") id: String?, @Field("token") token: String?, @Field("post_unique_id") postUnique: String?): Call<UserModel>

    /**
     * Six methods share posts_save_for_owner and differ only in their fields: post_files is
     * present in the WithFile variants, amount only in the AndAmount ones, and post_id only in the
     * edit methods. post_files is a single String, so several files have to be joined into one
     * value by the caller.
     */
    @POST("posts_save_for_owner")
    @FormUrlEncoded
    fun savePost(@Field("id") id: String?, @Field("token") token: String?, @Field("content") content: String?): Call<UserModel>


    @POST("posts_save_for_owner")
    @FormUrlEncoded
    fun savePostWithFile(@Field("id") id: String?, @Field("token") token: String?, @Field("content") content: String?, @Field("post_files") postFiles: String?): Call<UserModel>

    @POST("posts_save_for_owner")
    @FormUrlEncoded
    fun savePostWithFileAndAmount(@Field("id") id: String?, @Field("token") token: String?, @Field("content") content: String?, @Field("post_files") postFiles: String?, @Field("amount") amount: String?): Call<UserModel>

    /**
     * Adding post_id is the only difference between editPost and savePost.
     */
    @POST("posts_save_for_owner")
    @FormUrlEncoded
    fun editPost(@Field("id") id: String?, @Field("token") token: String?, @Field("content") content: String?, @Field("post_id") postId: String?): Call<UserModel>

    @POST("posts_save_for_owner")
    @FormUrlEncoded
    fun editPostWithFile(@Field("id") id: String?, @Field("token") token: String?, @Field("content") content: String?, @Field("post_files") postFiles: String?, @Field("post_id") postId: String?): Call<UserModel>

    @POST("posts_save_for_owner")
    @FormUrlEncoded
    fun editPostWithFileAndAmount(@Field("id") id: String?, @Field("token") token: String?, @Field("content") content: String?, @Field("post_files") postFiles: String?, @Field("post_id") postId: String?, @Field("amount") amount: String?): Call<UserModel>

    /**
     * id is a non-null Int here, while every other update_profile variant sends it as a multipart
     * RequestBody. The map entries follow the token field, and their keys must not be null.
     */
    @POST("update_profile")
    @FormUrlEncoded
    fun editProfile(@Field("id") id: Int, @Field("token") token: String?, @FieldMap params: Map<String, String>): Call<UserModel>

    /**
     * The three multipart update_profile variants differ only in which unnamed file parts they
     * include: picture, cover or both.
     */
    @POST("update_profile")
    @Multipart
    fun editProfileWithBoth(@Part("id") id: RequestBody?, @Part("token") token: RequestBody?, @Part picture: MultipartBody.Part?, @Part cover: MultipartBody.Part?): Call<UserModel>

    @POST("update_profile")
    @Multipart
    fun editProfileWithProfile(@Part("id") id: RequestBody?, @Part("token") token: RequestBody?, @Part picture: MultipartBody.Part?): Call<UserModel>

    @POST("update_profile")
    @Multipart
    fun editProfileWithCover(@Part("id") id: RequestBody?, @Part("token") token: RequestBody?, @Part cover: MultipartBody.Part?): Call<UserModel>

    /**
     * document_file is an unnamed part, so its form name comes from the MultipartBody.Part the
     * caller builds.
     */
    @POST("documents_save")
    @Multipart
    fun saveDocument(@Part("id") id: RequestBody?, @Part("token") token: RequestBody?, @Part("document_id") documentId: RequestBody?, @Part document_file: MultipartBody.Part?): Call<UserModel>

    @POST("documents_delete")
    @FormUrlEncoded
    fun deleteDocument(@Field("id") id: String?, @Field("token") token: String?, @Field("user_document_id") userDocumentId: String?): Call<UserModel>

    /**
     * Returns a raw ResponseBody that the caller must read and close itself.
     */
    @POST("documents_list")
    @FormUrlEncoded
    fun documentsList(@Field("id") id: String?, @Field("token") token: String?): Call<ResponseBody>

    /**
     * Comment likes and reply likes share one path and are told apart only by the field name:
     * post_comment_id here, post_comment_reply_id in saveReplyLikes.
     */
    @POST("post_comment_likes_save")
    @FormUrlEncoded
    fun saveCommentLikes(@Field("id") id: String?, @Field("token") token: String?, @Field("post_comment_id") postCommentId: String?, @Field("status") status: String?): Call<UserModel>

    @POST("post_comment_likes_save")
    @FormUrlEncoded
    fun saveReplyLikes(@Field("id") id: String?, @Field("token") token: String?, @Field("post_comment_reply_id") postCommentId: String?, @Field("status") status: String?): Call<UserModel>

    @POST("post_bookmarks")
    @FormUrlEncoded
    fun bookmarkedPostsList(@Field("id") id: String?, @Field("token") token: String?, @Field("type") type: String?): Call<UserModel>

    @POST("retweet_index")
    @FormUrlEncoded
    fun retweetsIndex(@Field("id") id: String?, @Field("token") token: String?): Call<UserModel>

    /**
     * addRetweet and removeRetweet post to the same path, and removeRetweet adds a retweet_id
     * field.
     */
    @POST("retweet_save")
    @FormUrlEncoded
    fun addRetweet(@Field("id") id: String?, @Field("token") token: String?, @Field("post_id") postId: String?): Call<UserModel>

    @POST("retweet_save")
    @FormUrlEncoded
    fun removeRetweet(@Field("id") id: String?, @Field("token") token: String?, @Field("post_id") postId: String?,@Field("retweet_id") retweetId: String?): Call<UserModel>

    @POST("post_bookmarks_save")
    @FormUrlEncoded
    fun deleteBookmark(@Field("id") id: String?, @Field("token") token: String?, @Field("post_id") postId: String?): Call<RemoveBookmarkModel>

    /**
     * The only GET: it takes no arguments and sends no body, and the reply decodes into a
     * UserModel.
     */
    @GET("configurations")
    fun addOns(): Call<UserModel>
}
