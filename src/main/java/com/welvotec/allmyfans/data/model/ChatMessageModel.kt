/*
 * Holds one chat message as carried in JSON. It has the sender and recipient identities, the text,
 * the status and any attached assets. Each property is bound to its snake_case JSON key through
 * Gson's SerializedName, so a Kotlin property can be renamed without changing the JSON format.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * This is a plain class, not a data class, so two instances compare by identity. Flags such as
 * isFileUploaded and chatInviteStatus are Strings rather than Booleans, and assets arrive as a
 * nested list of ChatAssetsModel.
 */
class ChatMessageModel(
    @SerializedName("from_user_id") var fromUserId: String,
    @SerializedName("to_user_id") var toUserId: String,
    @SerializedName("status") var status: String,
    @SerializedName("message") var message: String,
    @SerializedName("from_username") var fromUsername: String,
    @SerializedName("from_displayname") var fromDisplayname: String,
    @SerializedName("from_userpicture") var fromUserpicture: String,
    @SerializedName("to_username") var toUsername: String,
    @SerializedName("to_displayname") var toDisplayname: String,
    @SerializedName("to_userpicture") var toUserPicture: String,
    @SerializedName("chat_message_id") var chatMessageId: String,
    @SerializedName("chat_message_unique_id") var chatMessageUniqueId: String,
    @SerializedName("is_file_uploaded") var isFileUploaded: String,
    @SerializedName("chat_assets") var chatAssetsModelArrayList: ArrayList<ChatAssetsModel>,
    @SerializedName("created") var created: String,
    @SerializedName("chat_invite_status") var chatInviteStatus: String,
)
