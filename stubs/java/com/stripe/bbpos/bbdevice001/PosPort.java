// Stand-in for the POS terminal board's native power and serial control of the built-in reader
// (a device: no such board or library here). Power changes are reported to the callback.
package com.stripe.bbpos.bbdevice001;

import android.content.Context;

final class PosPort {
    private final PosCallback callback;

    PosPort(Context context, PosCallback callback) {
        this.callback = callback;
    }

    /** 1 when the board is ready. */
    int initialize() {
        return 1;
    }

    void enablePower() {
        callback.onStart();
    }

    void disablePower() {
        callback.onStop();
    }

    void enableSerial() {
    }

    void disableSerial() {
    }

    void assertReset() {
    }

    void releaseReset() {
    }

    void wakeUp() {
    }
}
