package com.stripe.stripeterminal.api

import okhttp3.Request
import com.stripe.stripeterminal.model.external.TerminalException

/**
 * Sealed, so the request kinds form a closed set. ApiClient turns each one into an OkHttp request
 * through toRequest.
 */
sealed class ApiRequest {
    /**
     * Converts the request to a {@link okhttp3.Request}.
     *
     * @param baseUrl Base URL for the Stripe API to send the request to.
     * @return A {@link okhttp3.Request} instance. If there is a problem constructing the URL to
     *   send the request to, a {@link TerminalException} is thrown.
     */
    @Throws(TerminalException::class)
    abstract fun toRequest(baseUrl: String): Request
}
