/*
 * Reads monthly_amount and yearly_amount as strings, while SubscriptionInfoModel parses the same
 * keys as Int.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

class UserSubscriptionModel(
    @SerializedName("monthly_amount")
    var monthlyAmount: String,
    @SerializedName("yearly_amount")
    var yearlyAmount: String
)
