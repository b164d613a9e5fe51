/*
 * Describes one media file attached to a post, filled by Gson from the key in each annotation.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

/**
 * The full file and its preview come under separate keys and are read independently.
 */
class PostFileModel (
        @SerializedName("user_id")
        var userId: String,
        @SerializedName("post_id")
        var postId: String,
        @SerializedName("post_file")
        var postFile: String,
        @SerializedName("post_file_id")
        var postFileId: String,
        @SerializedName("file_type")
        var fileType: String,
        @SerializedName("file")
        var file: String,
        @SerializedName("preview_file")
        var previewFile: String
)
