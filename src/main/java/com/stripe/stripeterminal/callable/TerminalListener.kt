package com.stripe.stripeterminal.callable

import com.stripe.stripeterminal.model.external.ConnectionStatus
import com.stripe.stripeterminal.model.external.PaymentStatus
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.external.ReaderEvent

/**
 * Only onUnexpectedReaderDisconnect lacks a default body, so every implementation must handle a
 * dropped reader; the other callbacks are optional no-ops.
 */
interface TerminalListener {
    /**
     * Called whenever the SDK detects a change in connection status.
     *
     * @param status The new [ConnectionStatus]
     *
     * @see ConnectionStatus
     */
    fun onConnectionStatusChange(status: ConnectionStatus) = Unit

    /**
     * Called whenever a payment status changes.
     *
     * @param status The new [PaymentStatus]
     *
     * @see PaymentStatus
     */
    fun onPaymentStatusChange(status: PaymentStatus) = Unit

    /**
     * Called whenever a reader disconnects unexpectedly.
     *
     * @param reader The [Reader] that has disconnected
     */
    fun onUnexpectedReaderDisconnect(reader: Reader)

    /**
     * Called whenever a reader emits a low battery warning.
     */
    fun onReportLowBatteryWarning() = Unit

    /**
     * Called whenever a reader reports an event.
     *
     * @param event The [ReaderEvent] that has been fired.
     *
     * @see ReaderEvent
     */
    fun onReportReaderEvent(event: ReaderEvent) = Unit
}
