/*
 * Implements the reader adapter contract against an object reached only through reflection: each
 * call looks up a public method by name on a class loaded by name, then invokes it on the adapter
 * field. Discovery wraps the object returned by the reflected discoverReaders into one Reader and
 * reports it to the listener. It then blocks the calling thread in the operation's get() until
 * cancelDiscoverReaders completes it. Connecting and disconnecting forward the call and then
 * update statusManager. Payment collection turns the result object's outcome and strings into
 * encrypted EMV payment data. Updates, reusable card reads and cancelling collection throw
 * UNSUPPORTED_OPERATION.
 */
package com.stripe.stripeterminal.adapter

import com.google.common.collect.Lists
import com.stripe.stripeterminal.TerminalStatusManager
import com.stripe.stripeterminal.callable.DiscoveryListener
import com.stripe.stripeterminal.callable.ReaderDisplayListener
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateListener
import com.stripe.stripeterminal.log.Log
import com.stripe.stripeterminal.model.external.DeviceType
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration
import com.stripe.stripeterminal.model.external.PaymentIntent
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate
import com.stripe.stripeterminal.model.external.TerminalException
import com.stripe.stripeterminal.model.external.TerminalException.TerminalErrorCode
import com.stripe.stripeterminal.model.internal.PaymentMethodData

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class CotsProxyAdapter(
    private val statusManager: TerminalStatusManager,
    private val adapter: Any // com.stripe.cots.CotsAdapter, used through reflection
) : Adapter() {
    private inner class DiscoverReadersOperation(
        private val listener: DiscoveryListener
    ) : ReaderOperation<Unit>() {
        @Throws(TerminalException::class)
        override fun execute() {
            val cotsReader = getCotsAdapterMethod("discoverReaders").invoke(adapter)
            val reader =
                Reader(
                    null,
                    cotsReader,
                    DeviceType.COTS_DEVICE,
                    null,
                    false
                )
            // The single-element list reaches the listener before execute blocks, so the caller
            // can choose that reader while discovery is still waiting.
            listener.onUpdateDiscoveredReaders(Lists.newArrayList(reader))
            // Blocks until discovery is canceled
            get()
        }

        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * A silent cancel completes the future normally, so discoverReaders returns without error.
         * Otherwise the reader is disconnected through reflection first, and then the operation
         * fails with CANCELED, which get() rethrows unchanged to the discoverReaders caller. If
         * the reflected disconnect throws, that exception goes to the caller of cancel before the
         * future is completed.
         */
        fun cancel(cancelSilently: Boolean) {
            // There isn't much to do here, since we immediately return only one reader.
            // Still, call disconnect when not canceling silently.
            if (cancelSilently) {
                set(null)
            } else {
                getCotsAdapterMethod("disconnectReader").invoke(adapter)
                setException(
                    TerminalException(
                        TerminalErrorCode.CANCELED,
                        "DiscoverReaders was canceled by the user"
                    )
                )
            }
        }
    }

    override fun cancelCollectPaymentMethod() {
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            "Cancellation of a COTS transaction can only happen from the activity"
        )
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun cancelDiscoverReaders(cancelSilently: Boolean) {
        // If no real operation has started yet, the request is only recorded in operationToCancel.
        // If the running operation is a discovery, it is cancelled. Any other operation type only
        // causes a logged warning, and nothing is cancelled.
        if (operationInProgress::class.java == NullOperation::class.java) {
            operationToCancel = DiscoverReadersOperation::class.java
        } else if (verifyOperationInProgress(DiscoverReadersOperation::class.java)) {
            (operationInProgress as DiscoverReadersOperation).cancel(cancelSilently)
        }
    }

    @Throws(TerminalException::class)
    override fun checkForUpdate(): ReaderSoftwareUpdate {
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            "The COTS adapter doesn't support updates"
        )
    }

    @Throws(TerminalException::class)
    override fun collectPaymentMethod(
        paymentIntent: PaymentIntent,
        listener: ReaderDisplayListener
    ): PaymentMethodData {
        // Int::class.java is the primitive int type, so the reflected collectPaymentMethod must
        // declare an int parameter, and the amount is passed as that int.
        val cotsResultClass = Class.forName("com.stripe.cots.ContactlessResult")
        val cotsResponse =
            getCotsAdapterMethod("collectPaymentMethod", Int::class.java)
                .invoke(adapter, paymentIntent.amount)
        val result = cotsResultClass.getMethod("getOutcome").invoke(cotsResponse)
        // The casts to String? accept null, so a missing value only fails at the check after the
        // outcome loop.
        val emvData = cotsResultClass.getMethod("getEmvBlob").invoke(cotsResponse) as String?
        val rntData = cotsResultClass.getMethod("getEncryptedTrack2").invoke(cotsResponse) as String?
        val cryptogram = cotsResultClass.getMethod("getCryptogram").invoke(cotsResponse) as String?

        val cotsOutcome = Class.forName("com.stripe.cots.ContactlessOutcome").enumConstants
            ?: throw IllegalArgumentException("Required value was null.")
        // The outcome is matched by equality against each constant and then handled by its name.
        // For example, a constant named ERROR throws UNEXPECTED_SDK_ERROR even when all three
        // strings are non-null. Any other name, or no match at all, falls through to the data
        // check.
        for (item in cotsOutcome) {
            if (result == item) {
                when (item.toString()) {
                    "ERROR" -> {
                        throw TerminalException(
                            TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                            "Contactless transaction failed"
                        )
                    }
                    "CANCELED" -> {
                        throw TerminalException(
                            TerminalErrorCode.CANCELED,
                            "Contactless transaction was canceled"
                        )
                    }
                }
            }
        }

        // The emvBlob, encryptedTrack2 and cryptogram values are all required; if any one of them
        // is null, no payment data is built.
        if (emvData == null || rntData == null || cryptogram == null) {
            throw TerminalException(
                TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                "Invalid contactless result"
            )
        }
        return PaymentMethodData.newEncryptedEmvData(emvData, rntData, cryptogram)
    }

    @Throws(
        TerminalException::class,
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun connectReader(reader: Reader): Reader {
        // The cotsDevice value is passed as the argument to the reflected connectReader, so it
        // must be present.
        if (reader.cotsDevice == null) {
            throw TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "Invalid reader")
        }
        val cotsReaderClass = Class.forName("com.stripe.cots.CotsReader")
        // The parameter type is loaded by name because the reader class is only available through
        // reflection. statusManager.connected runs only if this invoke returns without throwing,
        // so a failed connect leaves the status unchanged.
        getCotsAdapterMethod("connectReader", cotsReaderClass).invoke(adapter, reader.cotsDevice)
        statusManager.connected(reader)
        return reader
    }

    @Throws(TerminalException::class)
    override fun disconnectReader() {
        getCotsAdapterMethod("disconnectReader").invoke(adapter)
        // Reported as an expected disconnect only after the reflected call returns without
        // throwing.
        statusManager.expectedDisconnect()
    }

    @Throws(TerminalException::class)
    override fun discoverReaders(config: DiscoveryConfiguration, listener: DiscoveryListener) {
        // The operation is stored before execute blocks, so a cancelDiscoverReaders call from
        // another thread can find it as the running operation.
        operationInProgress = DiscoverReadersOperation(listener)
        operationInProgress.execute()
    }

    @Throws(TerminalException::class)
    override fun installUpdate(
        update: ReaderSoftwareUpdate,
        listener: ReaderSoftwareUpdateListener
    ) {
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            "The COTS adapter doesn't support updates"
        )
    }

    @Throws(TerminalException::class)
    override fun readReusableCard(listener: ReaderDisplayListener): PaymentMethodData {
        throw TerminalException(
            TerminalErrorCode.UNSUPPORTED_OPERATION,
            "The COTS adapter doesn't support readReusableCard"
        )
    }

    /**
     * Loads the class by name on every call. getMethod finds only public methods whose parameter
     * types match exactly. invoke then needs the adapter field to be an instance of that class, or
     * it fails with IllegalArgumentException.
     */
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    private fun getCotsAdapterMethod(
        methodName: String,
        vararg parameterType: Class<*>
    ): Method {
        val cotsAdapterClass = Class.forName("com.stripe.cots.CotsAdapter")
        return cotsAdapterClass.getMethod(methodName, *parameterType)
    }

    companion object {
        private val LOGGER = Log.getLogger(BbposBluetoothAdapter::class.java)
    }
}
