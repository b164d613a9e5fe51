package com.stripe.stripeterminal.api

import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import com.stripe.stripeterminal.model.external.TerminalException

/**
 * @suppress
 * Intenal class
 */
abstract class GetRequest : ApiRequest() {
    /** The API path for the request. */
    internal abstract val path: String

    /** The HTTP headers for the request. */
    internal abstract val headers: Headers

    /** The query parameters for the request. */
    internal abstract val queryParameters: HashMap<String, String>?

    @Throws(TerminalException::class)
    override fun toRequest(baseUrl: String): Request {
        // If baseUrl + path does not parse, toHttpUrl throws IllegalArgumentException.
        val url = (baseUrl + path).toHttpUrl().newBuilder()
        val requestBuilder = Request.Builder().headers(headers)

        // A null map adds no parameters. HashMap order is unspecified, so parameter order in the
        // URL may vary.
        queryParameters?.entries?.forEach { url.addQueryParameter(it.key, it.value) }

        return requestBuilder.url(url.build()).build()
    }
}
