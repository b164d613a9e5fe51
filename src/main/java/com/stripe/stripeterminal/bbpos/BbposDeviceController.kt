/*
 * Lists the reader operations the Bluetooth adapter issues: scanning, connecting and
 * disconnecting, reading device info, and running an EMV card read through cancelling a card
 * check, choosing an application and sending the online result. Every method returns Unit.
 */
package com.stripe.stripeterminal.bbpos

import android.bluetooth.BluetoothDevice
import com.stripe.stripeterminal.callable.DiscoveryListener
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration
import java.util.Hashtable

/**
 * The reader commands the Bluetooth adapter gives. Their results come back through
 * [BbposDeviceControllerListener].
 */
internal interface BbposDeviceController {
    fun startBLEScan(listener: DiscoveryListener, config: DiscoveryConfiguration)

    fun stopBLEScan()

    fun connectBT(device: BluetoothDevice)

    fun disconnectBT()

    fun getDeviceInfo()

    fun startEmv(data: Hashtable<String, Any>)

    fun cancelCheckCard()

    fun selectApplication(index: Int)

    fun sendOnlineProcessResult(tlv: String)
}
