/*
 * Stands in for the Bluetooth reader adapter: each discovery or card read becomes an inner
 * ReaderOperation stored in operationInProgress, and execute() returns the result of get(), which
 * a cancel or the card timer completes. Cancels find the running operation through
 * operationInProgress, and a discovery cancel that comes too early is kept in operationToCancel
 * for the next execute(). Connection state lives in the shared TerminalStatusManager, which
 * records the simulated connection and gates every card read.
 */
package com.stripe.stripeterminal.adapter

import com.stripe.stripeterminal.TerminalStatusManager
import com.stripe.stripeterminal.callable.DiscoveryListener
import com.stripe.stripeterminal.callable.ReaderDisplayListener
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateListener
import com.stripe.stripeterminal.log.Log
import com.stripe.stripeterminal.model.external.DeviceType
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration
import com.stripe.stripeterminal.model.external.PaymentIntent
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.external.ReaderInputOptions
import com.stripe.stripeterminal.model.external.ReaderInputOptions.ReaderInputOption
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate
import com.stripe.stripeterminal.model.external.TerminalException
import com.stripe.stripeterminal.model.external.TerminalException.TerminalErrorCode
import com.stripe.stripeterminal.model.internal.Clock
import com.stripe.stripeterminal.model.internal.PaymentMethodData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.schedule

/**
 * The simulated reader the SDK offers for building an app without a device. Discovery finds one
 * simulated reader of the asked type and runs until canceled, as a Bluetooth scan does; connecting
 * takes no time; a card read asks for a card and a test chip card is inserted a moment later.
 * Simulated readers always run the latest software. The payments themselves still go to the API.
 */
internal class SimulatedBbposAdapter @Inject constructor(
    private val clock: Clock,
    private val statusManager: TerminalStatusManager
) : Adapter(LOGGER) {
    /**
     * A daemon timer, so a pending simulated insert never keeps the process alive; its single
     * thread completes every card read.
     */
    private val cardTimer = Timer("simulated-reader", true)

    override fun discoverReaders(config: DiscoveryConfiguration, listener: DiscoveryListener) {
        LOGGER.d("discoverReaders")
        operationInProgress = DiscoverReadersOperation(config, listener)
        operationInProgress.execute()
    }

    /**
     * Example: a cancel before any discovery finds NullOperation, so only operationToCancel is
     * set; the next DiscoverReadersOperation.execute() then throws CANCELED and clears it.
     */
    override fun cancelDiscoverReaders(cancelSilently: Boolean) {
        // As for a Bluetooth scan, a cancel that arrives before discovery cancels the next one.
        if (operationInProgress.javaClass == NullOperation::class.java) {
            operationToCancel = DiscoverReadersOperation::class.java
        } else if (verifyOperationInProgress(DiscoverReadersOperation::class.java)) {
            (operationInProgress as DiscoverReadersOperation).cancel(cancelSilently)
        }
    }

    /**
     * Passes through CONNECTING before CONNECTED so the listener hears both changes, and records
     * the reader so later card reads pass their check.
     */
    override fun connectReader(reader: Reader): Reader {
        LOGGER.d("connectReader")
        statusManager.connecting(reader)
        statusManager.connected(reader)
        return reader
    }

    override fun disconnectReader() {
        LOGGER.d("disconnectReader")
        // Clears the recorded reader, so the next card read fails with NOT_CONNECTED_TO_READER.
        statusManager.expectedDisconnect()
    }

    override fun collectPaymentMethod(paymentIntent: PaymentIntent, listener: ReaderDisplayListener): PaymentMethodData {
        LOGGER.d("collectPaymentMethod")
        // The intent's amount goes into the simulated chip data; swipe, insert and tap are all
        // offered.
        operationInProgress = ReadCardOperation(paymentIntent.amount, PAYMENT_INPUT, listener)
        return (operationInProgress as ReadCardOperation).execute()
    }

    override fun readReusableCard(listener: ReaderDisplayListener): PaymentMethodData {
        LOGGER.d("readReusableCard")
        // Zero amount, and only swipe and insert are offered, unlike a payment read.
        operationInProgress = ReadCardOperation(0, REUSABLE_CARD_INPUT, listener)
        return (operationInProgress as ReadCardOperation).execute()
    }

    /**
     * Failing the read with CANCELED ends its execute() even when the timer has not fired yet.
     */
    override fun cancelCollectPaymentMethod() {
        if (verifyOperationInProgress(ReadCardOperation::class.java)) {
            operationInProgress.setException(
                TerminalException(TerminalErrorCode.CANCELED, "CollectPaymentMethod was canceled by the user")
            )
        }
    }

    override fun checkForUpdate(): ReaderSoftwareUpdate? = null

    override fun installUpdate(update: ReaderSoftwareUpdate, listener: ReaderSoftwareUpdateListener) {
        listener.onReportReaderSoftwareUpdateProgress(1f)
    }

    private inner class DiscoverReadersOperation(
        private val config: DiscoveryConfiguration,
        private val listener: DiscoveryListener
    ) : ReaderOperation<Void?>() {
        override fun execute(): Void? {
            // Clearing the recorded cancel before throwing means it cancels exactly one discovery.
            if (operationToCancel == DiscoverReadersOperation::class.java) {
                operationToCancel = null
                throw TerminalException(TerminalErrorCode.CANCELED, "DiscoverReaders was canceled by the user")
            }
            // A single reader of the configured device type is reported once; nothing further is
            // found after this.
            listener.onUpdateDiscoveredReaders(listOf(SimulatedReader(config.deviceType)))
            return get()
        }

        /**
         * A silent cancel ends discovery with a null result instead of an exception.
         */
        fun cancel(cancelSilently: Boolean) {
            if (cancelSilently) {
                set(null)
            } else {
                setException(TerminalException(TerminalErrorCode.CANCELED, "DiscoverReaders was canceled by the user"))
            }
        }
    }

    /**
     * With a reader connected, asks for a card, then inserts the test card: its chip data carries
     * the amount, the date and US dollars, as a reader's EMV data does.
     */
    private inner class ReadCardOperation(
        private val amount: Int,
        private val input: List<ReaderInputOption>,
        private val listener: ReaderDisplayListener
    ) : ReaderOperation<PaymentMethodData>() {
        override fun execute(): PaymentMethodData {
            // The reader recorded by connectReader is the only gate; without it the read fails
            // before any prompt is shown.
            if (statusManager.getConnectedReader() == null) {
                throw TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader connected")
            }
            listener.onRequestReaderInput(ReaderInputOptions(input))
            // Locale.US keeps the digits independent of the device locale; the result is six
            // digits, two each for year, month and day.
            val date = SimpleDateFormat("yyMMdd", Locale.US).format(Date(clock.currentTimeMillis()))
            // Example: amount 1050 is zero-padded by %012d to 000000001050, so this field always
            // has twelve digits.
            val tlv = "5A08$TEST_CARD" + "9F0206" + String.format(Locale.US, "%012d", amount) +
                "9A03$date" + "5F2A020840"
            // The result is set from the timer thread after CARD_INSERTED_AFTER_MS; until then
            // get() has no value, which leaves time for a cancel.
            cardTimer.schedule(CARD_INSERTED_AFTER_MS) { set(PaymentMethodData.newEmvData(tlv)) }
            return get()
        }
    }

    private class SimulatedReader(deviceType: DeviceType) : Reader(null, null, deviceType, null, true) {
        /**
         * The serial is SIMULATOR- followed by the device type's enum name, so each type always
         * gets the same serial.
         */
        override val serialNumber = "SIMULATOR-${deviceType.name}"
    }

    companion object {
        private val LOGGER = Log.getLogger(SimulatedBbposAdapter::class.java)

        private const val TEST_CARD = "4242424242424242"
        private const val CARD_INSERTED_AFTER_MS = 300L
        private val PAYMENT_INPUT = listOf(ReaderInputOption.SWIPE, ReaderInputOption.INSERT, ReaderInputOption.TAP)
        private val REUSABLE_CARD_INPUT = listOf(ReaderInputOption.SWIPE, ReaderInputOption.INSERT)
    }
}
