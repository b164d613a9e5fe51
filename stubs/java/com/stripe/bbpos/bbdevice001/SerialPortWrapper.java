// Stand-in for the POS terminal board's native serial port that powers and wakes the built-in
// reader (a device: no such board or library here). Power changes are reported to the callback.
package com.stripe.bbpos.bbdevice001;

final class SerialPortWrapper {
    /** Firmware version of the board; empty when unknown. */
    String firmwareVersion = "";
    private final SerialCallback callback;

    SerialPortWrapper(SerialCallback callback) {
        this.callback = callback;
    }

    /** 1 when the port is ready. */
    int initialize() {
        return 1;
    }

    void powerOn() {
        callback.onStart();
    }

    void powerOff() {
        callback.onStop();
    }

    void sendWakeupPulse() {
    }

    void reset() {
    }
}
