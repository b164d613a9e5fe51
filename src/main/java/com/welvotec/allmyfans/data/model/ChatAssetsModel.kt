package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

/**
 * A file attached to a chat message; fileType is "image" or "video" and file is its URL.
 */
class ChatAssetsModel(
    @SerializedName("file_type")
    var fileType: String,
    @SerializedName("file")
    var file: String
)
