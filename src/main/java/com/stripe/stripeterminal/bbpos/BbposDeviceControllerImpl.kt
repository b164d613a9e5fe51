package com.stripe.stripeterminal.bbpos

import android.bluetooth.BluetoothDevice
import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.stripeterminal.callable.DiscoveryListener
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration
import java.util.Hashtable

/**
 * Gives the adapter's reader commands to the vendor controller. A scan reports every bonded
 * device: the listener takes each one found for a reader.
 */
internal class BbposDeviceControllerImpl(
    private val controller: BBDeviceController
) : BbposDeviceController {
    /**
     * Each call passes straight to the vendor controller. No state is kept here, so the vendor
     * controller's own state decides whether a command is allowed.
     */
    override fun startBLEScan(listener: DiscoveryListener, config: DiscoveryConfiguration) =
        controller.startBTScan(arrayOf(""))

    override fun stopBLEScan() = controller.stopBTScan()

    override fun connectBT(device: BluetoothDevice) = controller.connectBT(device)

    override fun disconnectBT() = controller.disconnectBT()

    override fun getDeviceInfo() = controller.getDeviceInfo()

    override fun startEmv(data: Hashtable<String, Any>) = controller.startEmv(data)

    override fun cancelCheckCard() = controller.cancelCheckCard()

    override fun selectApplication(index: Int) = controller.selectApplication(index)

    override fun sendOnlineProcessResult(tlv: String) = controller.sendOnlineProcessResult(tlv)
}
