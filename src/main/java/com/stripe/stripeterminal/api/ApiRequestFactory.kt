/*
 * Builds typed request objects for the terminal backend API, each pairing a request-specific
 * payload with one shared set of authorization and client-info headers. Most factory methods take
 * the bearer token from the session token manager. activateReader, generatePosRpcSession and
 * listAllReaders take a token from the caller instead. buildHeaders is the common step: it rejects
 * a null token, then adds the authorization, an optional trace id, a JSON user agent and the
 * pinned API version. The user agent is serialized again on every call, so it reflects whichever
 * reader is connected when the request is built, and the confirm and card-method requests read the
 * current location at that moment too.
 */
package com.stripe.stripeterminal.api

import com.google.common.collect.Maps
import com.google.gson.annotations.SerializedName
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import com.stripe.stripeterminal.GsonProvider
import com.stripe.stripeterminal.LocationHandler
import com.stripe.stripeterminal.SessionTokenManager
import com.stripe.stripeterminal.TerminalStatusManager
import com.stripe.stripeterminal.log.Log
import com.stripe.stripeterminal.model.external.DeviceType
import com.stripe.stripeterminal.model.external.PaymentIntent
import com.stripe.stripeterminal.model.external.PaymentIntentParameters
import com.stripe.stripeterminal.model.external.PaymentMethod
import com.stripe.stripeterminal.model.external.ReadReusableCardParameters
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.external.TerminalException
import com.stripe.stripeterminal.model.internal.ApplicationInformation
import com.stripe.stripeterminal.model.internal.DeviceInfo
import com.stripe.stripeterminal.model.internal.PaymentMethodData
import com.stripe.stripeterminal.model.internal.VersionInfo

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Every field is a read-only injected collaborator, so token, location and connected reader are
 * looked up fresh on each call rather than cached here.
 */
@Singleton
internal class ApiRequestFactory @Inject constructor(
    private val appInfo: ApplicationInformation,
    private val locationHandler: LocationHandler,
    private val sessionTokenManager: SessionTokenManager,
    private val statusManager: TerminalStatusManager
) {

    /* --------------------------------------------------
     * Public API
     * -------------------------------------------------- */

    fun activateReader(
        reader: Reader,
        token: String
    ): ActivateReaderRequest {
        // Authorizes with the caller's token rather than the stored session token.
        return ActivateReaderRequest(
            reader,
            appInfo,
            buildHeaders(token)
        )
    }

    fun createPaymentIntent(
        params: PaymentIntentParameters
    ): CreatePaymentIntentRequest {
        // Throws TerminalException with SESSION_EXPIRED (from buildHeaders) when no session token
        // is stored.
        return CreatePaymentIntentRequest(
            params,
            buildHeaders(sessionTokenManager.stripeSessionToken)
        )
    }

    fun createPaymentMethod(
        params: ReadReusableCardParameters,
        data: PaymentMethodData
    ): CreateCardPaymentMethodRequest {
        // Location may be null, in which case the built body carries no coordinates.
        return CreateCardPaymentMethodRequest(
            params,
            data,
            locationHandler.location,
            buildHeaders(sessionTokenManager.stripeSessionToken)
        )
    }

    fun confirmPaymentIntent(
        intent: PaymentIntent
    ): ConfirmPaymentIntentRequest {
        // Precondition: the intent must already carry payment method data from a card read.
        // Arguments are evaluated in order, so a null value throws NullPointerException here,
        // before the session token is checked.
        return ConfirmPaymentIntentRequest(
            intent.id,
            intent.paymentMethodData!!,
            locationHandler.location,
            buildHeaders(sessionTokenManager.stripeSessionToken)
        )
    }

    fun cancelPaymentIntent(
        intent: PaymentIntent
    ): CancelPaymentIntentRequest {
        return CancelPaymentIntentRequest(
            intent.id,
            buildHeaders(sessionTokenManager.stripeSessionToken)
        )
    }

    fun detachPaymentMethod(
        method: PaymentMethod
    ): DetachPaymentMethodRequest {
        return DetachPaymentMethodRequest(
            method.id,
            buildHeaders(sessionTokenManager.stripeSessionToken)
        )
    }

    fun generatePosRpcSession(
        token: String
    ): GeneratePosRpcSessionRequest {
        return GeneratePosRpcSessionRequest(
            appInfo,
            buildHeaders(token)
        )
    }

    fun listAllReaders(
        token: String,
        deviceType: DeviceType,
        location: String? = null
    ): ListAllReadersRequest {
        // Location defaults to null and is passed to the request unchanged.
        return ListAllReadersRequest(
            buildHeaders(token),
            deviceType,
            location
        )
    }

    fun retrievePaymentIntent(
        clientSecret: String
    ): RetrievePaymentIntentRequest {
        return RetrievePaymentIntentRequest(
            clientSecret,
            buildHeaders(sessionTokenManager.stripeSessionToken)
        )
    }

    /* --------------------------------------------------
     * Private
     * -------------------------------------------------- */

    private fun buildHeaders(token: String?): Headers {
        // A null token fails fast with SESSION_EXPIRED, so every factory method above can throw
        // it.
        if (token == null) {
            throw TerminalException(
                TerminalException.TerminalErrorCode.SESSION_EXPIRED,
                "No session token available."
            )
        }

        val headerMap = Maps.newHashMap<String, String>()
        headerMap[AUTHORIZATION] = "$BEARER_AUTH$token"

        // One JSON string is sent under both the custom and the standard user agent headers.
        val userAgent = GsonProvider.instance.toJson(UserAgent(appInfo))
        // The trace id header is added only while a trace is active.
        Log.getCurrentTraceId()?.let { headerMap.put(CLIENT_TRACE_ID, it) }
        headerMap[STRIPE_USER_AGENT] = userAgent
        headerMap[USER_AGENT] = userAgent
        headerMap[STRIPE_VERSION] = CURRENT_STRIPE_VERSION

        // toHeaders receives a hash map, so the header order is not fixed.
        return headerMap.toHeaders()
    }

    // Fields are only read by Gson when serialized into the user agent header
    @Suppress("unused")
    private inner class UserAgent(appInfo: ApplicationInformation) {

        /**
         * UserAgent is an inner class because readerDeviceInfo reads the outer statusManager. Gson
         * serializes these three fields in buildHeaders, and the connected reader is captured when
         * the object is constructed.
         */
        @SerializedName("pos_device_info")
        private val posDeviceInfo = DeviceInfo.posInfo(appInfo)

        @SerializedName("pos_version_info")
        private val posVersionInfo = VersionInfo(appInfo)

        @SerializedName("reader_device_info")
        private val readerDeviceInfo = DeviceInfo.readerInfo(statusManager.getConnectedReader())
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
        /**
         * The trailing space matters because the token is appended directly. For example, token
         * "abc" gives the header value "Bearer abc".
         */
        private const val BEARER_AUTH = "Bearer "
        private const val CLIENT_TRACE_ID = "X-Stripe-Client-Trace-Id"
        private const val STRIPE_USER_AGENT = "X-Stripe-Terminal-User-Agent"
        private const val USER_AGENT = "User-Agent"
        private const val STRIPE_VERSION = "Stripe-Version"
        /**
         * Sent as the Stripe-Version header on every request, which pins the API version
         * regardless of account defaults.
         */
        private const val CURRENT_STRIPE_VERSION = "2019-02-19"
    }
}
