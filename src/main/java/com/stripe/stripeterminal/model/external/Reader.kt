package com.stripe.stripeterminal.model.external

import android.bluetooth.BluetoothDevice
import com.stripe.stripeterminal.api.ActivateReaderResponse
import com.stripe.stripeterminal.model.internal.ReaderInfo

/**
 * A card reader
 *
 * A [Reader] represents an external device used to accept a payment from a customer.
 */
open class Reader @JvmOverloads internal constructor(
    internal val device: BluetoothDevice?,
    internal val cotsDevice: Any?,
    val deviceType: DeviceType,
    readerInfo: ReaderInfo?,
    val isSimulated: Boolean = false
) {
    /**
     * The identifier for this reader.
     *
     * This identifier is available once the reader is activated.
     */
    internal var id: String? = null
        /**
         * The id is set only through activate() and stays null until then.
         */
        private set

    private var sdkSessionToken: String? = null

    /**
     * The current battery level of the reader.
     */
    val batteryLevel = readerInfo?.batteryLevel

    /**
     * The serial number of the reader
     */
    open val serialNumber: String? = when (deviceType) {
        // For COTS devices the name comes from a reflective call and is null when that class is
        // absent.
        DeviceType.COTS_DEVICE -> cotsDeviceName()
        else -> device?.name
    }

    /**
     * The release version of the reader software.
     */
    val softwareVersion: String? = if (readerInfo == null) "unknown" else {
        "${readerInfo.firmwareVersion}-${readerInfo.configVersion}-${readerInfo.keyId}"
    }

    internal val configVersion = readerInfo?.configVersion

    internal val firmwareVersion = readerInfo?.firmwareVersion

    /**
     * Only hardwareVersion falls back to "unknown". The other reader-info fields stay null.
     */
    internal val hardwareVersion = readerInfo?.hardwareVersion ?: "unknown"

    internal val keyId = readerInfo?.keyId

    internal fun activate(activateResponse: ActivateReaderResponse) {
        // Each call overwrites any earlier id and session token.
        this.id = activateResponse.readerId
        this.sdkSessionToken = activateResponse.stripeSessionToken
    }

    private fun cotsDeviceName(): String? {
        return try {
            val clazz = Class.forName("com.stripe.cots.CotsReader")
            val method = clazz.getMethod("getName")
            // Only ClassNotFoundException is caught. A missing getName method or a non-String
            // result still throws.
            method.invoke(cotsDevice) as String
        } catch (e: ClassNotFoundException) {
            null
        }
    }
}
