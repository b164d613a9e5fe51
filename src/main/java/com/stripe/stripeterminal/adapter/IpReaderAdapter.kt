/*
 * Runs reader discovery for readers reached over IP by passing a connection token from
 * ConnectionTokenManager and the configured location to IpReaderController. discoverReaders stores
 * a DiscoverReadersOperation as the inherited operationInProgress and executes it on the calling
 * thread. That operation hands the whole found list to the listener in one call and then returns
 * what get() reports for it. cancelDiscoverReaders either records a pending cancel while idle or
 * completes the running discovery, silently or with a CANCELED error.
 */
package com.stripe.stripeterminal.adapter

import com.stripe.stripeterminal.ConnectionTokenManager
import com.stripe.stripeterminal.callable.DiscoveryListener
import com.stripe.stripeterminal.callable.ReaderDisplayListener
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateListener
import com.stripe.stripeterminal.ipreader.IpReaderController
import com.stripe.stripeterminal.log.Log
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration
import com.stripe.stripeterminal.model.external.PaymentIntent
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate
import com.stripe.stripeterminal.model.external.TerminalException
import com.stripe.stripeterminal.model.internal.PaymentMethodData

internal class IpReaderAdapter(
    private val ipReaderController: IpReaderController,
    private val connectionTokenManager: ConnectionTokenManager
) : Adapter() {

    override fun cancelCollectPaymentMethod() {
        TODO("not implemented")
    }

    /**
     * If there is no operation in progress, create a cancel operation for when one starts.
     * Otherwise, cancel the operation in progress.
     */
    override fun cancelDiscoverReaders(cancelSilently: Boolean) {
        LOGGER.d("cancelDiscoverReaders")
        // The check compares exact runtime classes rather than using an is-check. The cast in the
        // else branch is only reached after verifyOperationInProgress has accepted
        // DiscoverReadersOperation as the running operation.
        if (operationInProgress.javaClass == NullOperation::class.java) {
            operationToCancel = DiscoverReadersOperation::class.java
        } else if (verifyOperationInProgress(DiscoverReadersOperation::class.java)) {
            (operationInProgress as DiscoverReadersOperation).cancel(cancelSilently)
        }
    }

    override fun checkForUpdate(): ReaderSoftwareUpdate {
        TODO("not implemented")
    }

    override fun collectPaymentMethod(
        paymentIntent: PaymentIntent,
        listener: ReaderDisplayListener
    ): PaymentMethodData {
        TODO("not implemented")
    }

    override fun connectReader(reader: Reader): Reader {
        TODO("not implemented")
    }

    override fun disconnectReader() {
        TODO("not implemented")
    }

    override fun discoverReaders(
        config: DiscoveryConfiguration,
        listener: DiscoveryListener
    ) {
        LOGGER.d("discoverReaders")
        // This overwrites whatever operationInProgress held before. Because execute runs
        // synchronously, discoverReaders returns only when execute returns.
        operationInProgress = DiscoverReadersOperation(config, listener)
        operationInProgress.execute()
    }

    override fun installUpdate(
        update: ReaderSoftwareUpdate,
        listener: ReaderSoftwareUpdateListener
    ) {
        TODO("not implemented")
    }

    override fun readReusableCard(listener: ReaderDisplayListener): PaymentMethodData {
        TODO("not implemented")
    }

    /**
     * Wraps one discovery request together with its configuration and listener, and is typed to
     * complete with no value.
     */
    private inner class DiscoverReadersOperation(
        private val config: DiscoveryConfiguration,
        private val listener: DiscoveryListener
    ) : ReaderOperation<Void?>() {

        override fun execute(): Void? {
            // A fresh token is requested on every execute. Only config.location is passed on from
            // the configuration.
            listener.onUpdateDiscoveredReaders(
                ipReaderController.discoverReaders(connectionTokenManager.getToken(), config.location)
            )
            // cancel is the only code here that completes this operation, through set or
            // setException.
            return get()
        }

        /**
         * Used to cancel a discover readers request.
         */
        fun cancel(cancelSilently: Boolean) {
            // With cancelSilently true the operation completes with null. Otherwise it is
            // completed with a TerminalException carrying CANCELED.
            if (cancelSilently) {
                set(null)
            } else {
                setException(
                    TerminalException(
                        TerminalException.TerminalErrorCode.CANCELED,
                        "DiscoverReaders was canceled by the user"
                    )
                )
            }
        }
    }

    companion object {

        private val LOGGER = Log.getLogger(IpReaderAdapter::class.java)
    }
}
