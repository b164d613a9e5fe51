// Stand-in for the USB link to a reader (a device: no reader here). A device of that name must be
// attached (android's UsbManager lists it); then the session starts in DeviceManager's USB mode.
package com.stripe.bbpos.bbdevice001;

import android.content.Context;

final class UsbManager {
    private final Context context;
    private final DeviceManager manager;

    UsbManager(Context context, DeviceManager manager) {
        this.context = context;
        this.manager = manager;
    }

    boolean start(String deviceName) {
        android.hardware.usb.UsbManager usb =
                (android.hardware.usb.UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (usb == null || !usb.getDeviceList().containsKey(deviceName)) {
            return false;
        }
        manager.startUsbSession(null, null);
        return true;
    }

    void stop() {
    }
}
