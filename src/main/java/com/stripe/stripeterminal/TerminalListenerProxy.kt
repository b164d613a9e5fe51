/*
 * Sits between the SDK and a caller-supplied TerminalListener, so each of the five callbacks
 * writes a debug log line and then forwards the same call to whichever listener is held at that
 * moment. setListener swaps that target, so later callbacks reach the new listener while the proxy
 * stays registered.
 */
package com.stripe.stripeterminal

import com.stripe.stripeterminal.callable.TerminalListener
import com.stripe.stripeterminal.log.Log
import com.stripe.stripeterminal.model.external.ConnectionStatus
import com.stripe.stripeterminal.model.external.PaymentStatus
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.external.ReaderEvent
import java.util.Locale

/**
 * This TerminalListener forwards all calls to [TerminalListener] passed into its constructor.
 *
 * The target listener can be replaced with [setListener].
 */
internal class TerminalListenerProxy(
    private var listener: TerminalListener
) : TerminalListener {

    override fun onReportReaderEvent(event: ReaderEvent) {
        // Formatting with Locale.US keeps the logged text the same whatever the device's default
        // locale is.
        LOGGER.d(String.format(Locale.US, "onReportReaderEvent(%s)", event.toString()))
        listener.onReportReaderEvent(event)
    }

    override fun onReportLowBatteryWarning() {
        LOGGER.d("onReportLowBatteryWarning")
        listener.onReportLowBatteryWarning()
    }

    override fun onUnexpectedReaderDisconnect(reader: Reader) {
        // Only the reader's serial number is logged, not the whole Reader.
        LOGGER.d("onUnexpectedReaderDisconnect(${reader.serialNumber})")
        listener.onUnexpectedReaderDisconnect(reader)
    }

    override fun onConnectionStatusChange(status: ConnectionStatus) {
        LOGGER.d("onConnectionStatusChange($status)")
        listener.onConnectionStatusChange(status)
    }

    override fun onPaymentStatusChange(status: PaymentStatus) {
        LOGGER.d("onPaymentStatusChange($status)")
        listener.onPaymentStatusChange(status)
    }

    /**
     * Callbacks made after this call go to the new listener, and the previous one gets nothing
     * more from this proxy.
     */
    fun setListener(listener: TerminalListener) {
        this.listener = listener
    }

    companion object {
        private val LOGGER = Log.getLogger(TerminalListenerProxy::class.java)
    }
}
