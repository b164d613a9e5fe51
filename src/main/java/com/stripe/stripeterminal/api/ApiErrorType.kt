package com.stripe.stripeterminal.api

import com.google.gson.annotations.SerializedName

/**
 * The kinds of API error; a kind not listed here reads as null.
 */
enum class ApiErrorType {
    /**
     * Each name must match the API's JSON string exactly, or that kind of error reads as null.
     */
    @SerializedName("api_error")
    API_ERROR,
    @SerializedName("authentication_error")
    AUTHENTICATION_ERROR,
    @SerializedName("card_error")
    CARD_ERROR,
    @SerializedName("invalid_request_error")
    INVALID_REQUEST_ERROR
}
