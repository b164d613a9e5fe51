// Stand-in for the Bluetooth link layer behind DeviceManager (a device: no reader to talk to
// here). It keeps the socket or GATT link the caller hands over, starts DeviceManager's session
// for it, and reports the disconnect when the caller closes it.
package com.stripe.bbpos.bbdevice001;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.io.PipedInputStream;
import java.util.UUID;

final class BluetoothLink {
    static boolean statusFlag;

    String channelName;
    UUID channelUuid;
    BluetoothGatt gattService;
    BluetoothGattCharacteristic gattCharacteristic;
    private final DeviceManager manager;
    private BluetoothSocket socket;
    private PipedInputStream stream;

    BluetoothLink(Context context, DeviceManager manager) {
        this.manager = manager;
    }

    void connectSocket(BluetoothDevice device, BluetoothSocket socket) {
        this.socket = socket;
        channelName = device.getName();
        manager.startBluetooth2Session(socket, false);
    }

    void connectGatt(BluetoothGatt gatt, BluetoothGattCharacteristic chr1, PipedInputStream inputStream,
            Object param4, Object param5, BluetoothGattCharacteristic chr2) {
        gattService = gatt;
        gattCharacteristic = chr1;
        stream = inputStream;
        manager.startBluetooth4Session(gatt, chr1, inputStream, statusFlag, param4, param5, chr2);
    }

    PipedInputStream openStream() {
        return stream;
    }

    void disconnect() {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
        }
        socket = null;
        manager.onBluetooth2Disconnected();
    }

    void disconnectLowEnergy() {
        if (gattService == null) {
            return;
        }
        gattService.close();
        gattService = null;
        stream = null;
        manager.onBleDisconnected();
    }
}
