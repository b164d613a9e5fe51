/*
 * Holds one user's wallet with total, used and remaining values that arrive already formatted as
 * strings. No numeric amounts are kept here.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

/**
 * user_id is parsed as Int, while both wallet ids stay strings.
 */
class UserWalletModel(
    @SerializedName("user_id")
    var userId: Int,
    @SerializedName("user_wallet_id")
    var userWalletId: String,
    @SerializedName("user_wallet_unique_id")
    var userWalletUniqueId: String,
    @SerializedName("total_formatted")
    var totalFormatted: String,
    @SerializedName("used_formatted")
    var usedFormatted: String,
    @SerializedName("remaining_formatted")
    var remainingFormatted: String
)
