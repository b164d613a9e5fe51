// Stand-in for the serial link to the built-in reader of POS terminals (a device: no such
// terminal here). Opening succeeds and the session starts in DeviceManager's SERIAL mode.
package com.stripe.bbpos.bbdevice001;

import android.content.Context;

final class SerialManager {
    private final DeviceManager manager;

    SerialManager(Context context, DeviceManager manager) {
        this.manager = manager;
    }

    boolean openPort() {
        return true;
    }

    void startSession() {
        manager.startSerialSession(null, null);
    }

    void stopSession() {
    }
}
