/*
 * The public face of the SDK: every operation and every status read is passed straight to
 * TerminalSession, which owns the reader and payment work. The listener proxy is used only to swap
 * the listener, and the connection-token manager only to clear credentials. All three
 * collaborators come from the Dagger component that initTerminal builds, and the internal
 * constructor keeps code outside the module from making a Terminal any other way. Methods that
 * return Cancelable let the caller stop a card read, or an update check or install, that is still
 * running.
 */
package com.stripe.stripeterminal

import android.content.Context
import com.stripe.stripeterminal.callable.Callback
import com.stripe.stripeterminal.callable.Cancelable
import com.stripe.stripeterminal.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.callable.DiscoveryListener
import com.stripe.stripeterminal.callable.PaymentIntentCallback
import com.stripe.stripeterminal.callable.PaymentMethodCallback
import com.stripe.stripeterminal.callable.ReaderCallback
import com.stripe.stripeterminal.callable.ReaderDisplayListener
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateCallback
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateListener
import com.stripe.stripeterminal.callable.TerminalListener
import com.stripe.stripeterminal.dagger.ApplicationInfoModule
import com.stripe.stripeterminal.dagger.BbposModule
import com.stripe.stripeterminal.dagger.DaggerTerminalComponent
import com.stripe.stripeterminal.dagger.LocationServicesModule
import com.stripe.stripeterminal.dagger.TerminalModule
import com.stripe.stripeterminal.model.external.ConnectionStatus
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration
import com.stripe.stripeterminal.model.external.PaymentIntent
import com.stripe.stripeterminal.model.external.PaymentIntentParameters
import com.stripe.stripeterminal.model.external.PaymentStatus
import com.stripe.stripeterminal.model.external.ReadReusableCardParameters
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate

/**
 * The entry point of the SDK, made with [initTerminal]. Every call is queued and run in order on
 * the SDK's own worker thread, and its callback is called on that thread.
 */
class Terminal internal constructor(
    private val listenerProxy: TerminalListenerProxy,
    private val session: TerminalSession,
    private val tokenManager: ConnectionTokenManager
) {
    /**
     * These three properties ask the session on each access and cache nothing here, so two reads
     * may differ if a status change lands between them.
     */
    val connectedReader: Reader?
        get() = session.connectedReader

    val connectionStatus: ConnectionStatus
        get() = session.connectionStatus

    val paymentStatus: PaymentStatus
        get() = session.paymentStatus

    /** Later status changes and reader events go to [listener] instead. */
    fun setTerminalListener(listener: TerminalListener) = listenerProxy.setListener(listener)

    /**
     * Found readers go to listener each time more turn up; callback is the completion half, told
     * when discovery ends or fails.
     */
    fun discoverReaders(config: DiscoveryConfiguration, listener: DiscoveryListener, callback: Callback) =
        session.discoverReaders(config, listener, callback)

    fun connectReader(reader: Reader, callback: ReaderCallback) = session.connectReader(reader, callback)

    fun disconnectReader(callback: Callback) = session.disconnectReader(callback)

    fun createPaymentIntent(params: PaymentIntentParameters, callback: PaymentIntentCallback) =
        session.createPaymentIntent(params, callback)

    fun retrievePaymentIntent(clientSecret: String, callback: PaymentIntentCallback) =
        session.retrievePaymentIntent(clientSecret, callback)

    /**
     * Reader prompts go to listener while the card is awaited, and the returned Cancelable stops
     * the read.
     */
    fun collectPaymentMethod(
        intent: PaymentIntent,
        listener: ReaderDisplayListener,
        callback: PaymentIntentCallback
    ): Cancelable = session.collectPaymentMethod(intent, listener, callback)

    fun processPayment(intent: PaymentIntent, callback: PaymentIntentCallback) =
        session.processPayment(intent, callback)

    fun cancelPaymentIntent(intent: PaymentIntent, callback: PaymentIntentCallback) =
        session.cancelPaymentIntent(intent, callback)

    /**
     * Unlike collectPaymentMethod, the callback receives a PaymentMethod rather than an updated
     * PaymentIntent.
     */
    fun readReusableCard(
        params: ReadReusableCardParameters,
        listener: ReaderDisplayListener,
        callback: PaymentMethodCallback
    ): Cancelable = session.readReusableCard(params, listener, callback)

    /**
     * An update this reports is what installUpdate takes; install progress then goes to that
     * call's listener.
     */
    fun checkForUpdate(callback: ReaderSoftwareUpdateCallback): Cancelable = session.checkForUpdate(callback)

    fun installUpdate(
        update: ReaderSoftwareUpdate,
        listener: ReaderSoftwareUpdateListener,
        callback: Callback
    ): Cancelable = session.installUpdate(update, listener, callback)

    /** Drops the session tokens and the cached connection token; the next connect fetches anew. */
    fun clearCachedCredentials() {
        session.clearCachedCredentials()
        // The connection token is held by the token manager, apart from the session, so clearing
        // the session alone would leave it cached.
        tokenManager.clearToken()
    }

    companion object {
        /**
         * Builds the SDK for the app: [tokenProvider] fetches connection tokens from the app's
         * backend, and [listener] hears status changes and reader events.
         */
        @JvmStatic
        fun initTerminal(
            context: Context,
            tokenProvider: ConnectionTokenProvider,
            listener: TerminalListener
        ): Terminal = DaggerTerminalComponent.builder()
            .applicationInfoModule(ApplicationInfoModule(context))
            .bbposModule(BbposModule(context))
            .locationServicesModule(LocationServicesModule(context))
            .terminalModule(TerminalModule(tokenProvider, listener))
            .build()
            .getTerminal()
    }
}
