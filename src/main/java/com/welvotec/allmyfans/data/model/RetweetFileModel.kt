/*
 * Holds one file attached to a post. Gson fills each property from the JSON key named in its
 * @SerializedName.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

class RetweetFileModel(
    @SerializedName("user_id")
    var userId: String,
    @SerializedName("post_id")
    var postId: String,
    @SerializedName("file")
    var postFile: String,
    @SerializedName("post_file_id")
    var postFileId: String,
    @SerializedName("file_type")
    var fileType: String

)
