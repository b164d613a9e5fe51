/*
 * Holds one video call request read from JSON by Gson. The fields cover both parties, the
 * requesting user and the model, along with call status, times, payment and the call credentials.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

/**
 * Amount and isUserNeedsToPay are strings, so callers must parse them before doing arithmetic or
 * boolean checks.
 */
class VideocallRequestsModel(
    @SerializedName("user_id") var userId : String,
    @SerializedName("model_id") var modelId : String,
    @SerializedName("call_status") var callStatus : String,
    @SerializedName("start_time") var startTime : String,
    @SerializedName("end_time") var endTime : String,
    @SerializedName("video_call_request_id") var videoCallRequestId : String,
    @SerializedName("username") var userName : String,
    @SerializedName("user_displayname") var userDisplayname : String,
    @SerializedName("user_picture") var userPicture : String,
    @SerializedName("amount") var amount : String,
    @SerializedName("modelname") var modelName : String,
    @SerializedName("model_displayname") var modelDisplayname : String,
    @SerializedName("model_picture") var modelPicture : String,
    @SerializedName("is_user_needs_to_pay") var isUserNeedsToPay : String,
    @SerializedName("virtual_id") var virtualId : String,
    @SerializedName("agora_token") var agoraToken : String) {
}
