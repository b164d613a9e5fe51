/*
 * Maps one entry of a live-broadcast list from JSON and keeps every field, ids included, as a
 * String.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

/**
 * Here user_id is a String, while FollowerListModel parses its own user_id key as Int, so
 * comparing ids across the two models needs a conversion.
 */
class LiveListModel(
    @field:SerializedName("user_id")
    var userId:String,

    @field:SerializedName("agora_token")
    var agoraToken:String,

    @field:SerializedName("virtual_id")
    var virtualId:String,

    @field:SerializedName("broadcast_type")
    var broadcastType:String,


    @field:SerializedName("payment_status")
    var paymentStatus:String,

    @field:SerializedName("title")
    var title:String,

    @field:SerializedName("description")
    var description:String,

    @field:SerializedName("type")
    var type:String,


    @field:SerializedName("live_video_id")
    var liveVideoId:String,

    @field:SerializedName("live_video_unique_id")
    var liveVideoUniqueId:String,

    @field:SerializedName("username")
    var username:String

    )
