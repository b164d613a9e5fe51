package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

/**
 * A saved payment card: its id (sent back as user_card_id), the last four digits and whether it
 * is the default card ("1" or "0").
 */
class CardDetailsModel(
    @SerializedName("user_card_id")
    var id: Int,
    @SerializedName("last_four")
    var lastFour: String,
    @SerializedName("is_default")
    var isDefault: String
)
