/*
 * Runs two asynchronous steps in order. The Stripe SDK creates a PaymentMethod from the card
 * params, and only on success is its id sent with the user id and token to addCards. The loading
 * dialog shown before the first step is hidden at each of the three endings: backend success or
 * rejection, network failure, and SDK error. listener.onClick() runs only when the backend reports
 * success, and every other ending shows a toast.
 */
package com.welvotec.allmyfans.utils

import android.content.Context
import android.widget.Toast
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.welvotec.allmyfans.R
import com.welvotec.allmyfans.data.api.ApiClient
import com.welvotec.allmyfans.data.model.UserModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Turns the entered card into a payment method at the payment service, saves it to the user's
 * cards on the backend (cards_add), then tells the cards screen through listener.onClick().
 */
object CreateCardToken {
    fun createToken(context: Context, params: PaymentMethodCreateParams?, userId: String, token: String, listener: CardsInterface) {
        // A null params stops here, before any dialog or request.
        if (params == null) {
            Toast.makeText(context, "Invalid card details", Toast.LENGTH_SHORT).show()
            return
        }
        UiUtils.showLoadingDialog(context)
        // The publishable key is read from a string resource.
        Stripe(context, context.getString(R.string.stripe_publishable_key))
            .createPaymentMethod(params, object : ApiResultCallback<PaymentMethod> {
                override fun onSuccess(result: PaymentMethod) {
                    ApiClient.getInstance()!!.getInterface().addCards(userId, token, result.id)
                        .enqueue(object : Callback<UserModel> {
                            override fun onResponse(call: Call<UserModel>, response: Response<UserModel>) {
                                UiUtils.hideLoadingDialog()
                                // A missing body or success false both show the server error when
                                // there is one, otherwise "Card not saved".
                                if (response.body() != null && response.body()!!.success) {
                                    listener.onClick()
                                } else {
                                    Toast.makeText(context, response.body()?.error ?: "Card not saved", Toast.LENGTH_SHORT).show()
                                }
                            }

                            override fun onFailure(call: Call<UserModel>, t: Throwable) {
                                UiUtils.hideLoadingDialog()
                                Toast.makeText(context, t.message, Toast.LENGTH_SHORT).show()
                            }
                        })
                }

                override fun onError(e: Exception) {
                    UiUtils.hideLoadingDialog()
                    Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                }
            })
    }
}
