/*
 * Carries a post's payment state, read from JSON by Gson.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

/**
 * The three flags are Int rather than Boolean, so callers compare them against numbers.
 */
class PaymentInfoModel(
    @SerializedName("is_free_account")
    var isFreeAccount: Int,
    @SerializedName("is_user_needs_pay")
    var isUserNeedsPay: Int,
    @SerializedName("unsubscribe_btn_status")
    var unsubBtnStatus: Int,
    @SerializedName("payment_text")
    var paymentText: String,
    @SerializedName("post_payment_type")
    var postPaymentType: String,
)
