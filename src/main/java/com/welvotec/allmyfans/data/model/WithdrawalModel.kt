/*
 * Holds one withdrawal or payment record as parsed from JSON, with each property bound to its
 * snake_case key through Gson's SerializedName. Amounts come both as raw values and as
 * server-formatted display strings, and billing_account is parsed as a nested BankDetailsModel
 * object.
 */
package com.welvotec.allmyfans.data.model

import com.google.gson.annotations.SerializedName

/**
 * The class has no no-argument constructor, so Gson creates instances without running this
 * constructor. A key missing from the JSON therefore leaves its property null or zero, even where
 * the Kotlin type is non-null. Note that requestedAmount is typed String, while paidAmount,
 * adminAmount and userAmount are Float, so they parse from different JSON forms.
 */
class WithdrawalModel(
    @SerializedName("user_id")
    var userId: Int,
    @SerializedName("user_withdrawal_id")
    var userWithdrawalId: String,
    @SerializedName("user_withdrawal_unique_id")
    var userWithdrawalUniqueId: String,
    @SerializedName("user_wallet_payment_id")
    var userWalletPaymentId: String,
    @SerializedName("payment_mode")
    var paymentMode: String,
    @SerializedName("requested_amount_formatted")
    var requestedAmountFormatted: String,
    @SerializedName("requested_amount")
    var requestedAmount: String,
    @SerializedName("status_formatted")
    var statusFormatted: String,
    @SerializedName("billing_account")
    var billingAccount: BankDetailsModel,
    @SerializedName("billing_account_name")
    var billingAccountName: String,
    @SerializedName("status")
    var status: Int,
    @SerializedName("created")
    var createdDateTime: String,
    @SerializedName("cancel_btn_status")
    var cancelBtnStatus: Int,
    @SerializedName("received_from_user_id")
    var receivedFromUserId: Int,
    @SerializedName("paid_amount")
    var paidAmount: Float,
    @SerializedName("admin_amount")
    var adminAmount: Float,
    @SerializedName("user_amount")
    var userAmount: Float,
    @SerializedName("currency")
    var currency: String,
    @SerializedName("paid_date")
    var paidDate: String,
    @SerializedName("is_cancelled")
    var isCancelled: String,
    @SerializedName("cancelled_reason")
    var cancelledReason: String,
    @SerializedName("updated_by")
    var updatedBy: String,
    @SerializedName("dispute_btn_status")
    var disputeButtonStatus: Int,
    @SerializedName("paid_amount_formatted")
    var paidAmountFormatted: String,
    @SerializedName("received_from_username")
    var receivedFromUsername: String,
    @SerializedName("admin_amount_formatted")
    var adminAmountFromatted: String,
    @SerializedName("user_amount_formatted")
    var userAmountFormatted: String,
    @SerializedName("to_user_id")
    var toUserId: Int,
    @SerializedName("username")
    var username: String,
    @SerializedName("message")
    var message: String
)
