package com.stripe.stripeterminal.api

import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody
import com.stripe.stripeterminal.model.external.TerminalException

/**
 * @suppress
 * Intenal class
 */
abstract class PostRequest : ApiRequest() {

    /** The API path for the request. */
    internal abstract val path: String

    /** The HTTP headers for the request. */
    internal abstract val headers: Headers

    /** The HTTP body for the request. */
    internal abstract val body: RequestBody?

    @Throws(TerminalException::class)
    override fun toRequest(baseUrl: String): Request {
        // The URL is a plain concatenation of baseUrl and path. Request.Builder throws if the
        // result is not a valid URL.
        val requestBuilder = Request.Builder()
            .url(baseUrl + path)
            .headers(headers)

        // Throws NullPointerException if a subclass leaves body null. Subclasses with nothing to
        // send use an empty form.
        return requestBuilder.post(body!!).build()
    }
}
