/*
 * Maps a hashtag's name, hashtag_id and hashtag_unique_id JSON keys onto string properties.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

class HashtagModel(
    @field:SerializedName("name")
    var name:String,

    @field:SerializedName("hashtag_id")
    var hashtagId:String,

    @field:SerializedName("hashtag_unique_id")
    var hashtagUniqueId:String,

    )
