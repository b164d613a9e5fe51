/*
 * Maps one notification from JSON into string fields: the sender id and picture, the message, the
 * action_url and created_at. The created_at value is kept as an unparsed String.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

class NotificationModel (
    @field:SerializedName("from_user_id")
    var fromUserId:String,

    @field:SerializedName("to_user_id")
    var toUserId:String,

    @field:SerializedName("message")
    var message:String,

    @field:SerializedName("created_at")
    var createdAt:String,

    @field:SerializedName("from_userpicture")
    var fromUserpicture:String,

    @field:SerializedName("action_url")
    var actionUrl:String,


    )
