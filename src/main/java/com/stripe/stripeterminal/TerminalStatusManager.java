package com.stripe.stripeterminal;

import com.stripe.stripeterminal.callable.TerminalListener;
import com.stripe.stripeterminal.model.external.ConnectionStatus;
import com.stripe.stripeterminal.model.external.PaymentStatus;
import com.stripe.stripeterminal.model.external.Reader;
import com.stripe.stripeterminal.model.external.ReaderEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The one record of the connection and payment state, shared by the session and the adapters.
 * Each change is told to the TerminalListener; a status set to the value it has is not told again.
 */
@Singleton
public class TerminalStatusManager {
    /**
     * Listener calls are made outside the lock, so a slow listener never stalls other threads that
     * read the status.
     */
    private final TerminalListener listener;

    private ConnectionStatus connectionStatus = ConnectionStatus.NOT_CONNECTED;
    private PaymentStatus paymentStatus = PaymentStatus.NOT_READY;
    private Reader connectedReader;

    @Inject
    public TerminalStatusManager(TerminalListener listener) {
        this.listener = listener;
    }

    public synchronized Reader getConnectedReader() {
        return connectedReader;
    }

    public synchronized ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    public synchronized PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * The reader is only recorded once connected(), so it stays null while CONNECTING.
     */
    public void connecting(Reader reader) {
        setConnectionStatus(ConnectionStatus.CONNECTING);
    }

    public void connected(Reader reader) {
        // The reader is set before CONNECTED is reported, so a listener that reads
        // getConnectedReader() on that event sees it.
        synchronized (this) {
            connectedReader = reader;
        }
        setConnectionStatus(ConnectionStatus.CONNECTED);
    }

    public void readyForPayment() {
        setPaymentStatus(PaymentStatus.READY);
    }

    public void waitForInput() {
        setPaymentStatus(PaymentStatus.WAITING_FOR_INPUT);
    }

    public void processing() {
        setPaymentStatus(PaymentStatus.PROCESSING);
    }

    /** Back to ready for the next payment, or not ready if the reader has gone meanwhile. */
    public void endPaymentFlow() {
        // The connection is read first and the payment status set after, as two steps.
        setPaymentStatus(getConnectionStatus() == ConnectionStatus.CONNECTED
                ? PaymentStatus.READY : PaymentStatus.NOT_READY);
    }

    /**
     * The reader is cleared first, then the listener hears NOT_CONNECTED and then NOT_READY. Each
     * is told only if it changed.
     */
    public void expectedDisconnect() {
        synchronized (this) {
            connectedReader = null;
        }
        setConnectionStatus(ConnectionStatus.NOT_CONNECTED);
        setPaymentStatus(PaymentStatus.NOT_READY);
    }

    /** As an expected disconnect, and the listener also hears which reader was lost. */
    public void unexpectedDisconnect() {
        // The reader must be taken before expectedDisconnect() clears it. If none was connected,
        // only the status changes are told.
        Reader reader = getConnectedReader();
        expectedDisconnect();
        if (reader != null) {
            listener.onUnexpectedReaderDisconnect(reader);
        }
    }

    public void reportLowBatteryWarning() {
        listener.onReportLowBatteryWarning();
    }

    public void reportReaderEvent(ReaderEvent event) {
        listener.onReportReaderEvent(event);
    }

    /**
     * The check and the write sit under one lock, so two threads setting the same status report it
     * once.
     */
    private void setConnectionStatus(ConnectionStatus status) {
        synchronized (this) {
            if (connectionStatus == status) {
                return;
            }
            connectionStatus = status;
        }
        listener.onConnectionStatusChange(status);
    }

    private void setPaymentStatus(PaymentStatus status) {
        synchronized (this) {
            if (paymentStatus == status) {
                return;
            }
            paymentStatus = status;
        }
        listener.onPaymentStatusChange(status);
    }
}
