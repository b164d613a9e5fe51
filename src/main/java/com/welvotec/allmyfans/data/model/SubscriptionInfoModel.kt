/*
 * Gives one user's monthly and yearly amounts as Int. UserSubscriptionModel receives the same keys
 * as strings.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

class SubscriptionInfoModel(
    @SerializedName("user_unique_id")
    var userUniqueId: String,
    @SerializedName("monthly_amount")
    var monthlyAmount: Int,
    @SerializedName("yearly_amount")
    var yearlyAmount: Int
)
