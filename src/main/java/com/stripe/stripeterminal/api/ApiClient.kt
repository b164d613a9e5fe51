/*
 * Sends Stripe API requests over a shared OkHttp client and turns the replies into typed models or
 * TerminalException. Each public method logs an operation label, passes its request to
 * sendRequest, which builds the HTTP call against the injected base URL and runs it synchronously,
 * then hands the response to decodeResponse with the model class it expects. As a singleton, one
 * base URL and one client serve every caller.
 */
package com.stripe.stripeterminal.api

import com.google.gson.JsonSyntaxException
import okhttp3.OkHttpClient
import okhttp3.Response
import com.stripe.stripeterminal.GsonProvider
import com.stripe.stripeterminal.log.Log
import com.stripe.stripeterminal.model.external.PaymentIntent
import com.stripe.stripeterminal.model.external.PaymentMethod
import com.stripe.stripeterminal.model.external.TerminalException
import com.stripe.stripeterminal.model.external.TerminalException.TerminalErrorCode

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Client for communicating with the Stripe API.
 */
@Singleton
internal class ApiClient @Inject constructor(
    private val baseUrl: String,
    private val client: OkHttpClient
) {

    /**
     * Returns the decoded activation response; every failure reaches the caller as a
     * TerminalException.
     */
    @Throws(TerminalException::class)
    fun activateReader(request: ActivateReaderRequest): ActivateReaderResponse {
        LOGGER.d("activateReader")

        val response = sendRequest(request)
        return decodeResponse(response, ActivateReaderResponse::class.java)
    }

    @Throws(TerminalException::class)
    fun cancelPaymentIntent(request: CancelPaymentIntentRequest): PaymentIntent {
        LOGGER.d("cancelPaymentIntent")

        val response = sendRequest(request)
        return decodeResponse(response, PaymentIntent::class.java)
    }

    @Throws(TerminalException::class)
    fun confirmPaymentIntent(request: ConfirmPaymentIntentRequest): PaymentIntent {
        // Logs under the label processPayment rather than the method's own name, which matters
        // when searching logs.
        LOGGER.d("processPayment")

        val response = sendRequest(request)
        return decodeResponse(response, PaymentIntent::class.java)
    }

    @Throws(TerminalException::class)
    fun createCardPaymentMethod(request: CreateCardPaymentMethodRequest): PaymentMethod {
        LOGGER.d("createCardPaymentMethod")

        val response = sendRequest(request)
        return decodeResponse(response, PaymentMethod::class.java)
    }

    @Throws(TerminalException::class)
    fun createPaymentIntent(request: CreatePaymentIntentRequest): PaymentIntent {
        LOGGER.d("createPaymentIntent")

        val response = sendRequest(request)
        return decodeResponse(response, PaymentIntent::class.java)
    }

    @Throws(TerminalException::class)
    fun detachPaymentMethod(request: DetachPaymentMethodRequest): PaymentMethod {
        LOGGER.d("detachPaymentMethod")

        val response = sendRequest(request)
        return decodeResponse(response, PaymentMethod::class.java)
    }

    @Throws(TerminalException::class)
    fun generatePosSdkSession(request: GeneratePosRpcSessionRequest): GeneratePosRpcSessionResponse {
        LOGGER.d("generatePosRpcSession")

        val response = sendRequest(request)
        return decodeResponse(response, GeneratePosRpcSessionResponse::class.java)
    }

    @Throws(TerminalException::class)
    fun listAllReaders(request: ListAllReadersRequest): ListAllReadersResponse {
        LOGGER.d("listAllReaders")

        val response = sendRequest(request)
        return decodeResponse(response, ListAllReadersResponse::class.java)
    }

    @Throws(TerminalException::class)
    fun retrievePaymentIntent(request: RetrievePaymentIntentRequest): PaymentIntent {
        LOGGER.d("retrievePaymentIntent")

        val response = sendRequest(request)
        return decodeResponse(response, PaymentIntent::class.java)
    }

    @Throws(TerminalException::class)
    private fun <T> decodeResponse(response: Response, clazz: Class<T>): T {
        try {
            // A missing body is reported as a Stripe API error instead of being decoded.
            val json = response.body?.string() ?: throw TerminalException(
                TerminalErrorCode.STRIPE_API_ERROR,
                "Empty response received."
            )

            LOGGER.i(null, "api_request_id", response.header(REQUEST_ID))

            with(GsonProvider.getInstance()) {
                return when {
                    response.isSuccessful -> {
                        fromJson(json, clazz)
                    }
                    else -> {
                        val apiError = fromJson(json, ApiError::class.java)
                        LOGGER.d(json)
                        // Card errors default to PAYMENT_DECLINED_BY_STRIPE_API and all other
                        // error types to STRIPE_API_ERROR, but createTerminalException can still
                        // replace either code.
                        if (apiError.type == ApiErrorType.CARD_ERROR) {
                            throw createTerminalException(apiError, TerminalErrorCode.PAYMENT_DECLINED_BY_STRIPE_API)
                        }

                        throw createTerminalException(apiError, TerminalErrorCode.STRIPE_API_ERROR)
                    }
                }
            }
        } catch (jsonSyntaxException: JsonSyntaxException) {
            throw TerminalException(TerminalErrorCode.STRIPE_API_RESPONSE_DECODING_ERROR, "Failed to decode Stripe API response.")
        } catch (ioException: IOException) {
            throw TerminalException(TerminalErrorCode.STRIPE_API_RESPONSE_DECODING_ERROR, "Failed to decode Stripe API response.")
        }
    }

    /**
     * The error's code wins over the default. For example, type card_error with code
     * api_key_expired yields SESSION_EXPIRED, not a payment decline, while an unrecognized code
     * keeps defaultCode. The message and the ApiError itself travel with the exception.
     */
    private fun createTerminalException(
        error: ApiError,
        defaultCode: TerminalErrorCode
    ) = TerminalException(
        when (error.code) {
            UNSUPPORTED_SDK_VERSION -> TerminalErrorCode.UNSUPPORTED_SDK
            UNSUPPORTED_READER_VERSION -> TerminalErrorCode.UNSUPPORTED_READER_VERSION
            API_SESSION_EXPIRED -> TerminalErrorCode.SESSION_EXPIRED
            else -> defaultCode
        },
        error.message,
        error
    )

    /**
     * Sends a request and receives a response from the Stripe API.
     *
     * @param request Request to send to the Stripe API.
     * @return Response from the Stripe API.
     * @throws TerminalException if the request does not complete.
     */
    @Throws(TerminalException::class)
    private fun sendRequest(request: ApiRequest): Response {
        try {
            // execute blocks the calling thread for the whole round trip. Non-2xx responses are
            // returned normally; only transport IOExceptions are caught here.
            return client.newCall(request.toRequest(baseUrl)).execute()
        } catch (requestException: IOException) {
            // Any IOException from running the call is reported as REQUEST_TIMED_OUT, whatever its
            // actual cause.
            throw TerminalException(
                TerminalErrorCode.REQUEST_TIMED_OUT,
                "Stripe API request timed out."
            )
        }
    }

    private companion object {
        /**
         * These are values of ApiError.code that createTerminalException maps onto dedicated
         * TerminalErrorCode values.
         */
        private const val API_SESSION_EXPIRED = "api_key_expired"
        private const val REQUEST_ID = "request-id"
        private const val UNSUPPORTED_READER_VERSION = "terminal_unsupported_reader_version"
        private const val UNSUPPORTED_SDK_VERSION = "terminal_unsupported_sdk_version"

        private val LOGGER = Log.getLogger(ApiClient::class.java)
    }
}
