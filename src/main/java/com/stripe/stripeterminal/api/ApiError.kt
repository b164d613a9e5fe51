package com.stripe.stripeterminal.api

import com.google.gson.annotations.SerializedName

/**
 * The body of a failed API call: {"error": {...}}.
 */
class ApiError internal constructor(
    @SerializedName("error")
    private val error: InnerError?
) {
    /**
     * If the body has no "error" object, all three of these are null.
     */
    val type: ApiErrorType? get() = error?.type
    val code: String? get() = error?.code
    val message: String? get() = error?.message
}
