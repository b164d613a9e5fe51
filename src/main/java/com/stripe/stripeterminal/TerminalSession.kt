/*
 * Runs every reader and payment request as a queued operation on one background thread, so at most
 * one operation's run executes at a time. Each public method wraps its arguments in an operation
 * object and passes it to enqueueOperation, which stores it in operationInProgress and calls its
 * run. An operation logs its start and calls the adapter or the API client. It then ends in
 * onSuccess or onFailure, which log the end, reset operationInProgress to an idle NullOperation
 * and notify the caller's callback. Connection and payment state live in the shared status
 * manager. Connecting sets the session tokens and accountId, and session expiry clears the tokens.
 */
package com.stripe.stripeterminal

import com.google.common.annotations.VisibleForTesting
import com.stripe.stripeterminal.adapter.Adapter
import com.stripe.stripeterminal.api.ActivateReaderResponse
import com.stripe.stripeterminal.api.ApiClient
import com.stripe.stripeterminal.api.ApiRequestFactory
import com.stripe.stripeterminal.api.GeneratePosRpcSessionResponse
import com.stripe.stripeterminal.callable.Callback
import com.stripe.stripeterminal.callable.Cancelable
import com.stripe.stripeterminal.callable.DiscoveryListener
import com.stripe.stripeterminal.callable.ErrorCallback
import com.stripe.stripeterminal.callable.PaymentIntentCallback
import com.stripe.stripeterminal.callable.PaymentMethodCallback
import com.stripe.stripeterminal.callable.ReaderCallback
import com.stripe.stripeterminal.callable.ReaderDisplayListener
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateCallback
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateListener
import com.stripe.stripeterminal.log.Log
import com.stripe.stripeterminal.log.SdkRequest
import com.stripe.stripeterminal.log.SdkResponse
import com.stripe.stripeterminal.model.external.ConnectionStatus
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration
import com.stripe.stripeterminal.model.external.PaymentIntent
import com.stripe.stripeterminal.model.external.PaymentIntentParameters
import com.stripe.stripeterminal.model.external.PaymentMethod
import com.stripe.stripeterminal.model.external.PaymentStatus
import com.stripe.stripeterminal.model.external.ReadReusableCardParameters
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate
import com.stripe.stripeterminal.model.external.TerminalException
import com.stripe.stripeterminal.model.external.TerminalException.TerminalErrorCode
import com.stripe.stripeterminal.model.external.TerminalException.TerminalErrorCode.ALREADY_CONNECTED_TO_READER
import com.stripe.stripeterminal.model.external.TerminalException.TerminalErrorCode.PROCESS_INVALID_PAYMENT_INTENT
import com.stripe.stripeterminal.model.external.TerminalException.TerminalErrorCode.SESSION_EXPIRED
import com.stripe.stripeterminal.model.internal.PaymentMethodData
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Callers injected from the same component share one executor, one operationInProgress and one set
 * of cached credentials.
 */
@Singleton
open class TerminalSession
@Inject internal constructor(
    private val adapter: Adapter,
    private val apiClient: ApiClient,
    private val apiRequestFactory: ApiRequestFactory,
    private val locationValidator: LocationServicesValidator,
    private val statusManager: TerminalStatusManager,
    private val connectionTokenManager: ConnectionTokenManager,
    private val sessionTokenManager: SessionTokenManager
) {

    // Taken from the activation response in ConnectReaderOperation. It is null until a connection
    // succeeds, and null again after clearCachedCredentials.
    open var accountId: String? = null

    // With a single worker thread, queued operations run one after another in submission order, so
    // a later operation's run never starts while an earlier one's run is still executing.
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    // This and the two getters below read the status manager on each access, so they reflect
    // changes made by operations on the executor thread.
    val connectedReader: Reader?
        get() {
            return statusManager.connectedReader
        }

    val connectionStatus: ConnectionStatus
        get() {
            return statusManager.connectionStatus
        }

    val paymentStatus: PaymentStatus
        get() {
            return statusManager.paymentStatus
        }

    // Holds the operation that currently owns the executor, and a NullOperation means idle. The
    // onSuccess and onFailure paths set it back to NullOperation, and enqueueOperation fails any
    // non-internal operation it still finds here.
    private var operationInProgress: Operation = NullOperation()

    // region Abstract classes

    abstract inner class Operation {
        // started is set when run begins, but completed is set only on success, so a failed
        // operation is started but not completed. CancelableOperation.startCancel picks its reply
        // from these two flags.
        var started: Boolean = false
        var completed: Boolean = false

        internal open fun run() {
            started = true
        }

        internal open fun onFailure(e: TerminalException) {
            LOGGER.e(e)
            // Clearing the slot here lets the next queued operation start without failing this one
            // as unfinished.
            operationInProgress = NullOperation()
        }

        internal open fun onSuccess() {
            completed = true
            operationInProgress = NullOperation()
        }
    }

    abstract inner class CancelableOperation(callback: ErrorCallback) : ExternalOperation(
        callback
    ) {
        /**
         * Set only by startCancel before the operation has started. Subclasses check it in run and
         * skip their work, so a cancel that arrives first turns run into a logged start and
         * nothing more.
         */
        var canceled: Boolean = false
        /**
         * Holds the latest cancel request, so a cancel that arrives mid-run can be answered later
         * by onCancelSuccess, onCancelFailure or onSuccess.
         */
        private var cancellationCallback: Callback? = null

        /**
         * Success means the work finished, so any pending cancel request is told CANCEL_FAILED
         * after the normal success path has run.
         */
        override fun onSuccess(response: SdkResponse) {
            super.onSuccess(response)

            cancellationCallback?.onFailure(
                TerminalException(
                    TerminalErrorCode.CANCEL_FAILED,
                    "Operation completed before it could be canceled"
                )
            )
        }

        /**
         * There are three cases. If the operation has not started, it is marked canceled and
         * success is reported at once. If it has completed, CANCEL_FAILED is reported. If it is
         * running, nothing happens here, and the reply comes from a subclass override or, without
         * one, from onSuccess. For example, cancelling a queued discovery before the executor
         * reaches it succeeds at once, and its run later only logs the start.
         */
        internal open fun startCancel(callback: Callback) {
            this.cancellationCallback = callback

            if (!started) {
                canceled = true
                cancellationCallback!!.onSuccess()
            } else if (completed) {
                cancellationCallback!!.onFailure(
                    TerminalException(
                        TerminalErrorCode.CANCEL_FAILED,
                        "Operation completed before it could be canceled"
                    )
                )
            }
        }

        /**
         * Ends the operation the way onSuccess would by resetting the slot, but completed stays
         * false and no end is logged.
         */
        fun onCancelSuccess() {
            operationInProgress = NullOperation()
            cancellationCallback!!.onSuccess()
        }

        /**
         * operationInProgress is left unchanged because the operation keeps running and ends
         * through its own onSuccess or onFailure.
         */
        fun onCancelFailure(e: TerminalException) {
            cancellationCallback!!.onFailure(e)
        }
    }

    // Subclasses cast getCallback() to the concrete callback type they were built with, so the
    // constructor argument must match that cast.
    abstract inner class ExternalOperation(private val callback: ErrorCallback) : Operation() {

        fun getCallback(): ErrorCallback {
            return callback
        }

        val isCompleted: Boolean
            get() {
                return completed
            }

        /**
         * Each subclass's run() calls this first, so started is set and the request is logged
         * before any adapter or API work.
         */
        fun run(request: SdkRequest) {
            super.run()
            LOGGER.startOperation(request)
        }

        /**
         * Subclasses call this from their typed onSuccess and invoke their callback afterwards, so
         * the end is logged before the caller hears of it.
         */
        internal open fun onSuccess(response: SdkResponse) {
            super.onSuccess()
            LOGGER.endOperation(response)
        }

        /**
         * The order matters. The base first clears operationInProgress. Next, an expired session
         * drops the stored tokens and disconnects the reader. Then the failure is logged, and only
         * after that does the caller's callback run.
         */
        override fun onFailure(e: TerminalException) {
            super.onFailure(e)
            if (e.errorCode == SESSION_EXPIRED) {
                sessionTokenManager.clear()
                emergencyDisconnectReader()
            }
            LOGGER.endOperation(SdkResponse.failure(e))
            callback.onFailure(e)
        }
    }

    // These operations have no caller callback. enqueueOperation replaces one by calling cancel,
    // which does nothing here, instead of failing it.
    open inner class InternalOperation : Operation() {
        fun cancel() {

        }
    }

    // endregion

    // region Operations

    private inner class CancelPaymentIntentOperation(
        private val intent: PaymentIntent,
        callback: PaymentIntentCallback
    ) : ExternalOperation(callback) {

        /**
         * Builds and sends the cancel request for the intent. Any TerminalException from either
         * step goes to onFailure and reaches the callback.
         */
        override fun run() {
            super.run(SdkRequest.cancelPaymentIntent(intent))
            try {
                val cancelledIntent = apiClient.cancelPaymentIntent(
                    apiRequestFactory.cancelPaymentIntent(intent)
                )
                onSuccess(cancelledIntent)
            } catch (e: TerminalException) {
                onFailure(e)
            }
        }

        internal fun onSuccess(canceledIntent: PaymentIntent) {
            super.onSuccess(SdkResponse.success(canceledIntent))
            (getCallback() as PaymentIntentCallback).onSuccess(canceledIntent)
        }
    }

    // Asks the adapter for a reader software update and passes a null result to the callback
    // unchanged. It keeps the base cancel behaviour, so a cancel sent during the check gets
    // CANCEL_FAILED if the check then succeeds.
    private inner class CheckForUpdateOperation(callback: ReaderSoftwareUpdateCallback) : CancelableOperation(
        callback
    ) {
        override fun run() {
            super.run(SdkRequest.checkForUpdate())
            try {
                val update: ReaderSoftwareUpdate? = adapter.checkForUpdate()
                onSuccess(update)
            } catch (e: TerminalException) {
                onFailure(e)
            }
        }

        internal fun onSuccess(update: ReaderSoftwareUpdate?) {
            super.onSuccess(SdkResponse.success())
            (getCallback() as ReaderSoftwareUpdateCallback).onSuccess(update)
        }
    }

    // Waits on the reader for a payment method and attaches the collected data to the same intent
    // object, which ProcessPaymentOperation later requires.
    private inner class CollectPaymentMethodOperation(
        private val intent: PaymentIntent,
        private val listener: ReaderDisplayListener,
        callback: PaymentIntentCallback
    ) : CancelableOperation(callback) {

        override fun run() {
            super.run(SdkRequest.collectPaymentMethod(intent))
            if (!canceled) {
                try {
                    // Location services are validated before the reader is asked, so a validation
                    // failure goes to onFailure without any adapter call.
                    locationValidator.validateLocationServices()
                    statusManager.waitForInput()
                    val data = adapter.collectPaymentMethod(intent, listener)
                    onSuccess(data)
                } catch (e: TerminalException) {
                    onFailure(e)
                }
            }
        }

        /**
         * While the operation is running, the adapter collection is canceled and the payment flow
         * ended, and cancel success is then reported.
         */
        override fun startCancel(callback: Callback) {
            super.startCancel(callback)
            // Cases the base already answered return here, and only a running collection is
            // aborted.
            if (!started || completed) return
            adapter.cancelCollectPaymentMethod()
            statusManager.endPaymentFlow()
            onCancelSuccess()
        }

        /**
         * The payment flow is ended before the base failure handling, so the status is already
         * updated when the callback runs.
         */
        override fun onFailure(e: TerminalException) {
            statusManager.endPaymentFlow()
            super.onFailure(e)
        }

        internal fun onSuccess(paymentMethodData: PaymentMethodData) {
            // The success is logged with the intent before the payment method data is set on it,
            // and the callback then receives the intent with the data attached.
            super.onSuccess(SdkResponse.success(intent))
            intent.setPaymentMethodData(paymentMethodData)
            (getCallback() as PaymentIntentCallback).onSuccess(intent)
        }
    }

    // Connects and activates a reader in order: the adapter connection, the connection token, the
    // RPC session token, and then reader activation, which yields the account id and session
    // token. Each step uses results of the earlier ones.
    private inner class ConnectReaderOperation(
        private val reader: Reader,
        callback: ReaderCallback
    ) : ExternalOperation(callback) {

        override fun run() {
            super.run(SdkRequest.connectReader(reader))
            try {
                // Checked inside run on the executor, so it sees any connection made by operations
                // queued earlier.
                if (connectionStatus != ConnectionStatus.NOT_CONNECTED) {
                    throw TerminalException(
                        ALREADY_CONNECTED_TO_READER,
                        "You must disconnect from reader before starting a new connection."
                    )
                }
                val connectedReader = adapter.connectReader(reader)
                // One connection token, read after the adapter connects, is used for both the
                // session request and activation.
                val connectionToken = connectionTokenManager.token

                val sessionResponse: GeneratePosRpcSessionResponse =
                    apiClient.generatePosSdkSession(
                        apiRequestFactory.generatePosRpcSession(connectionToken)
                    )
                // Each token is stored as soon as its response arrives, and nothing in this
                // failure path clears it if a later step fails.
                sessionTokenManager.setRpcSessionToken(sessionResponse.getRpcSessionToken())

                val response: ActivateReaderResponse = apiClient.activateReader(
                    apiRequestFactory.activateReader(connectedReader, connectionToken)
                )
                accountId = response.getAccountId()
                sessionTokenManager.setStripeSessionToken(response.getStripeSessionToken())
                connectedReader.activate(response)

                LOGGER.i(null, "reader_id", connectedReader.id)
                onSuccess(connectedReader)
            } catch (e: TerminalException) {
                // A failure after the status check may leave a half-open connection, so the reader
                // is disconnected. ALREADY_CONNECTED_TO_READER skips this, so the existing
                // connection is kept.
                if (e.errorCode != ALREADY_CONNECTED_TO_READER) {
                    emergencyDisconnectReader()
                }
                onFailure(e)
            }
        }

        internal fun onSuccess(reader: Reader) {
            super.onSuccess(SdkResponse.success(reader))
            // The ready-for-payment state is set after the success is logged and before the
            // callback, so code run from the callback sees it.
            statusManager.readyForPayment()
            (getCallback() as ReaderCallback).onSuccess(reader)
        }
    }

    private inner class CreatePaymentIntentOperation(
        private val params: PaymentIntentParameters,
        callback: PaymentIntentCallback
    ) : ExternalOperation(callback) {

        /**
         * The intent returned by the API client, not the parameters, is what reaches the callback.
         */
        override fun run() {
            super.run(SdkRequest.createPaymentIntent(params))
            try {
                val intent = apiClient.createPaymentIntent(
                    apiRequestFactory.createPaymentIntent(params)
                )
                onSuccess(intent)
            } catch (e: TerminalException) {
                onFailure(e)
            }
        }

        internal fun onSuccess(intent: PaymentIntent) {
            super.onSuccess(SdkResponse.success(intent))
            (getCallback() as PaymentIntentCallback).onSuccess(intent)
        }
    }

    // Unlike emergencyDisconnectReader, a failure here reaches the caller's callback.
    private inner class DisconnectReaderOperation(callback: Callback) : ExternalOperation(callback) {
        override fun run() {
            super.run(SdkRequest.disconnectReader())
            try {
                adapter.disconnectReader()
                onSuccess()
            } catch (e: TerminalException) {
                onFailure(e)
            }
        }

        override fun onSuccess() {
            super.onSuccess(SdkResponse.success())
            (getCallback() as Callback).onSuccess()
        }
    }

    // onSuccess runs as soon as adapter.discoverReaders returns, so the callback's timing follows
    // that call.
    private inner class DiscoverReadersOperation(
        private val config: DiscoveryConfiguration,
        private val listener: DiscoveryListener,
        callback: Callback
    ) : CancelableOperation(callback) {
        override fun run() {
            super.run(SdkRequest.discoverReaders(config))
            if (!canceled) {
                try {
                    // Discovery is refused under any connection status other than NOT_CONNECTED.
                    if (connectionStatus != ConnectionStatus.NOT_CONNECTED) {
                        throw TerminalException(
                            ALREADY_CONNECTED_TO_READER,
                            "You must disconnect from reader before discovering readers."
                        )
                    }
                    adapter.discoverReaders(config, listener)
                    onSuccess()
                } catch (e: TerminalException) {
                    onFailure(e)
                }
            }
        }

        /**
         * A running discovery is stopped through the adapter with false, where connectReader
         * passes true, and is then reported canceled.
         */
        override fun startCancel(callback: Callback) {
            super.startCancel(callback)
            if (!started || completed) return
            adapter.cancelDiscoverReaders(false)
            onCancelSuccess()
        }

        override fun onSuccess() {
            super.onSuccess(SdkResponse.success())
            (getCallback() as Callback).onSuccess()
        }
    }

    private inner class InstallUpdateOperation(
        private val update: ReaderSoftwareUpdate,
        private val listener: ReaderSoftwareUpdateListener,
        callback: Callback
    ) : CancelableOperation(callback) {
        /**
         * Returns right after the logged start if canceled before running. Otherwise it installs
         * through the adapter, which is given the listener.
         */
        override fun run() {
            super.run(SdkRequest.installUpdate())
            if (canceled) return
            try {
                adapter.installUpdate(update, listener)
                onSuccess()
            } catch (e: TerminalException) {
                onFailure(e)
            }
        }

        override fun onSuccess()  {
            super.onSuccess(SdkResponse.success())
            (getCallback() as Callback).onSuccess()
        }
    }

    // Idle marker, stored whenever no operation owns the executor slot.
    private inner class NullOperation : InternalOperation()

    // Confirms an intent whose payment method data was attached by collectPaymentMethod. An intent
    // without that data fails with PROCESS_INVALID_PAYMENT_INTENT before the status moves to
    // processing or any request is sent, though onFailure still ends the payment flow.
    private inner class ProcessPaymentOperation(
        private val intent: PaymentIntent,
        callback: PaymentIntentCallback
    ) : ExternalOperation(callback) {

        override fun run() {
            super.run(SdkRequest.confirmPaymentIntent(intent))
            try {
                if (intent.getPaymentMethodData() == null) {
                    throw TerminalException(
                        PROCESS_INVALID_PAYMENT_INTENT,
                        "The PaymentIntent is not ready for processing."
                    )
                }

                // The status moves to processing only once the precondition holds, and both
                // onSuccess and onFailure end the payment flow afterwards.
                statusManager.processing()
                val confirmedIntent = apiClient.confirmPaymentIntent(
                    apiRequestFactory.confirmPaymentIntent(intent)
                )
                onSuccess(confirmedIntent)
            } catch (e: TerminalException) {
                onFailure(e)
            }
        }

        internal fun onSuccess(confirmedIntent: PaymentIntent) {
            super.onSuccess(SdkResponse.success(confirmedIntent))
            statusManager.endPaymentFlow()
            (getCallback() as PaymentIntentCallback).onSuccess(confirmedIntent)
        }

        /**
         * The base failure handling, including the callback, runs before the payment flow is
         * ended. CollectPaymentMethodOperation uses the reverse order.
         */
        override fun onFailure(e: TerminalException) {
            super.onFailure(e)
            statusManager.endPaymentFlow()
        }
    }

    private inner class ReadReusableCardOperation(
        private val params: ReadReusableCardParameters,
        private val listener: ReaderDisplayListener,
        callback: PaymentMethodCallback
    ) : CancelableOperation(callback) {
        /**
         * Non-null once the reader has returned card data. startCancel reads it to tell whether
         * the operation is still at the reader or already creating the payment method.
         */
        private var paymentMethodData: PaymentMethodData? = null

        override fun run() {
            super.run(SdkRequest.readReusableCard())
            if (!canceled) {
                try {
                    locationValidator.validateLocationServices()
                    statusManager.waitForInput()
                    paymentMethodData = adapter.readReusableCard(listener)
                    val method: PaymentMethod = apiClient.createCardPaymentMethod(
                        apiRequestFactory.createPaymentMethod(params, paymentMethodData!!)
                    )
                    onSuccess(method)
                } catch (e: TerminalException) {
                    onFailure(e)
                }
            }
        }

        /**
         * Before the card is read, the reader is stopped through cancelCollectPaymentMethod, the
         * flow is ended and the cancel succeeds. After that the API request is underway, so the
         * cancel fails with CANCEL_FAILED while run carries on.
         */
        override fun startCancel(callback: Callback) {
            super.startCancel(callback)
            if (!started || completed) return
            if (paymentMethodData == null) {
                adapter.cancelCollectPaymentMethod()
                statusManager.endPaymentFlow()
                onCancelSuccess()
            } else {
                onCancelFailure(
                    TerminalException(
                        TerminalErrorCode.CANCEL_FAILED,
                        "Too late to cancel this operation"
                    )
                )
            }
        }

        override fun onFailure(e: TerminalException) {
            super.onFailure(e)
            statusManager.endPaymentFlow()
        }

        internal fun onSuccess(paymentMethod: PaymentMethod) {
            super.onSuccess(SdkResponse.success(paymentMethod))
            (getCallback() as PaymentMethodCallback).onSuccess(paymentMethod)
        }
    }

    // Fetches an existing intent by its client secret through the API client.
    private inner class RetrievePaymentIntentOperation(
        private val clientSecret: String,
        callback: PaymentIntentCallback
    ) : ExternalOperation(callback) {

        override fun run() {
            super.run(SdkRequest.retrievePaymentIntent())
            try {
                val intent = apiClient.retrievePaymentIntent(
                    apiRequestFactory.retrievePaymentIntent(clientSecret)
                )
                onSuccess(intent)
            } catch (e: TerminalException) {
                onFailure(e)
            }
        }

        internal fun onSuccess(intent: PaymentIntent) {
            super.onSuccess(SdkResponse.success(intent))
            (getCallback() as PaymentIntentCallback).onSuccess(intent)
        }
    }

    // endregion

    // region public methods

    fun cancelPaymentIntent(intent: PaymentIntent, callback: PaymentIntentCallback) {
        // Public methods only queue work and return, and results arrive later on the executor
        // thread through the callbacks. Methods returning Cancelable wrap the same object that was
        // queued, so a cancel can reach it before or during run.
        enqueueOperation(CancelPaymentIntentOperation(intent, callback))
    }

    fun checkForUpdate(callback: ReaderSoftwareUpdateCallback): Cancelable {
        val op: CheckForUpdateOperation = CheckForUpdateOperation(callback)
        enqueueOperation(op)
        return Cancelable(op)
    }

    // Drops the account id and session tokens at once on the caller's thread, without queueing.
    // The connected reader is left alone.
    fun clearCachedCredentials() {
        accountId = null
        sessionTokenManager.clear()
    }

    fun collectPaymentMethod(
        intent: PaymentIntent,
        listener: ReaderDisplayListener,
        callback: PaymentIntentCallback
    ): Cancelable {
        val op: CollectPaymentMethodOperation = CollectPaymentMethodOperation(
            intent, listener, callback
        )
        enqueueOperation(op)
        return Cancelable(op)
    }

    fun connectReader(reader: Reader, callback: ReaderCallback) {
        // Discovery is stopped here on the caller's thread, not in the queued operation, so the
        // stop does not wait behind tasks already on the executor.
        adapter.cancelDiscoverReaders(true)
        enqueueOperation(ConnectReaderOperation(reader, callback))
    }

    fun createPaymentIntent(params: PaymentIntentParameters, callback: PaymentIntentCallback) {
        enqueueOperation(CreatePaymentIntentOperation(params, callback))
    }

    fun disconnectReader(callback: Callback) {
        enqueueOperation(DisconnectReaderOperation(callback))
    }

    fun discoverReaders(
        config: DiscoveryConfiguration,
        listener: DiscoveryListener,
        callback: Callback
    ): Cancelable {
        val op: DiscoverReadersOperation = DiscoverReadersOperation(config, listener, callback)
        enqueueOperation(op)
        return Cancelable(op)
    }

    fun installUpdate(update: ReaderSoftwareUpdate, listener: ReaderSoftwareUpdateListener, callback: Callback): Cancelable {
        val op = InstallUpdateOperation(update, listener, callback)
        enqueueOperation(op)
        return Cancelable(op)
    }

    fun processPayment(intent: PaymentIntent, callback: PaymentIntentCallback) {
        enqueueOperation(ProcessPaymentOperation(intent, callback))
    }

    fun readReusableCard(
        params: ReadReusableCardParameters,
        listener: ReaderDisplayListener,
        callback: PaymentMethodCallback
    ): Cancelable {
        val op: ReadReusableCardOperation = ReadReusableCardOperation(params, listener, callback)
        enqueueOperation(op)
        return Cancelable(op)
    }

    fun retrievePaymentIntent(clientSecret: String, callback: PaymentIntentCallback) {
        enqueueOperation(RetrievePaymentIntentOperation(clientSecret, callback))
    }

    // endregion

    // region private methods

    @VisibleForTesting
    fun reset() {
        // Replaces the current operation without failing or notifying it, so its callback is never
        // called.
        operationInProgress = NullOperation()
    }

    // On the executor, a leftover non-internal operation is failed with UNEXPECTED_SDK_ERROR,
    // which also calls its callback, before the new operation takes the slot. For example, with a
    // NullOperation in the slot, a queued ProcessPaymentOperation just calls cancel on it and then
    // runs.
    private fun enqueueOperation(operation: Operation) {
        executor.submit(
            object : Runnable {
                override fun run() {
                    if (operationInProgress is InternalOperation) {
                        (operationInProgress as InternalOperation).cancel()
                    } else {
                        operationInProgress.onFailure(
                            TerminalException(
                                TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                                "Operation in progress wasn't completed before starting new " +
                                    "operation"
                            )
                        )
                    }

                    operationInProgress = operation
                    operationInProgress.run()
                }
            }
        )
    }

    // Used from failure paths, where its own failure is only logged as a warning so the original
    // error is still the one reported.
    private fun emergencyDisconnectReader() {
        try {
            adapter.disconnectReader()
        } catch (e: TerminalException) {
            LOGGER.w(e)
        }
    }

    // endregion

    companion object {
        /**
         * Shared by all operations for error logs and for the start and end records of each
         * request.
         */
        private val LOGGER = Log.getLogger(TerminalSession::class.java)
    }
}
