/*
 * Chooses one of the wrapped adapters in discoverReaders and forwards every later reader call to
 * it. The choice lives in currentAdapter, so discoverReaders must run first. Until then, the
 * cancel, disconnect and install calls do nothing, while checkForUpdate, collectPaymentMethod,
 * connectReader and readReusableCard throw UNEXPECTED_SDK_ERROR. A chosen adapter stays until the
 * next discoverReaders call. A choice that throws does so before the assignment, so the previous
 * adapter is kept.
 */
package com.stripe.stripeterminal.adapter

import com.stripe.stripeterminal.callable.DiscoveryListener
import com.stripe.stripeterminal.callable.ReaderDisplayListener
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateListener
import com.stripe.stripeterminal.model.external.DeviceType
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration
import com.stripe.stripeterminal.model.external.PaymentIntent
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate
import com.stripe.stripeterminal.model.external.TerminalException
import com.stripe.stripeterminal.model.internal.PaymentMethodData

/**
 * A master adapter to route calls to the appropriate adapter
 */
internal class MasterAdapter(
    private val bbposBluetoothAdapter: BbposBluetoothAdapter,
    private val cotsAdapter: CotsProxyAdapter?,
    private val ipReaderAdapter: IpReaderAdapter,
    private val simulatedBbposAdapter: SimulatedBbposAdapter
) : Adapter() {

    /**
     * This is null until the first discoverReaders whose device type resolves to an adapter, and
     * discoverReaders is the only place it is assigned.
     */
    private var currentAdapter: Adapter? = null

    override fun cancelCollectPaymentMethod() {
        currentAdapter?.cancelCollectPaymentMethod()
    }

    /**
     * With no adapter chosen, the cancel request is dropped without an error.
     */
    override fun cancelDiscoverReaders(cancelSilently: Boolean) {
        currentAdapter?.cancelDiscoverReaders(cancelSilently)
    }

    /**
     * Throws UNEXPECTED_SDK_ERROR if discoverReaders has not yet chosen an adapter. A null from the
     * chosen adapter means no update is available and is passed on.
     */
    override fun checkForUpdate(): ReaderSoftwareUpdate? {
        return (currentAdapter
            ?: throw TerminalException(
                TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                "DiscoverReaders must be called before checkForUpdate"
            )).checkForUpdate()
    }

    override fun collectPaymentMethod(
        paymentIntent: PaymentIntent,
        listener: ReaderDisplayListener
    ): PaymentMethodData {
        // The elvis can only fire when currentAdapter is null, because the delegate's return type
        // is non-null PaymentMethodData.
        return currentAdapter?.collectPaymentMethod(paymentIntent, listener)
            ?: throw TerminalException(
                TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                "DiscoverReaders must be called before collectPaymentMethod"
            )
    }

    override fun connectReader(reader: Reader): Reader {
        return currentAdapter?.connectReader(reader)
            ?: throw TerminalException(
                TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                "DiscoverReaders must be called before connectReader"
            )
    }

    override fun disconnectReader() {
        currentAdapter?.disconnectReader()
    }

    override fun discoverReaders(config: DiscoveryConfiguration, listener: DiscoveryListener) {
        // For example, WISEPAD_3 with isSimulated true selects simulatedBbposAdapter, and with
        // false it selects bbposBluetoothAdapter. Being an expression over an enum, the when must
        // cover every DeviceType value, so each branch yields an adapter or throws.
        currentAdapter = when (config.deviceType) {
            DeviceType.CHIPPER_2X, DeviceType.WISEPAD_3 -> {
                if (config.isSimulated) {
                    simulatedBbposAdapter
                } else {
                    bbposBluetoothAdapter
                }
            }
            DeviceType.COTS_DEVICE -> {
                // If cotsAdapter is null, we are discovering COTS readers illegally
                cotsAdapter ?: throw TerminalException(
                    TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "The COTS SDK needs to be included"
                )
            }
            // Discovery for this device type is rejected before any adapter runs, leaving
            // currentAdapter as it was.
            DeviceType.VERIFONE_P400 -> {
                throw TerminalException(
                    TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "Ip connected reader support coming soon"
                )
            }
        }
        // Nonnull assertion is ok here because the when above always assigns an adapter or throws
        currentAdapter!!.discoverReaders(config, listener)
    }

    override fun installUpdate(
        update: ReaderSoftwareUpdate,
        listener: ReaderSoftwareUpdateListener
    ) {
        // Without a chosen adapter the update request is ignored rather than raising an error,
        // unlike connectReader.
        currentAdapter?.installUpdate(update, listener)
    }

    override fun readReusableCard(listener: ReaderDisplayListener): PaymentMethodData {
        return currentAdapter?.readReusableCard(listener)
            ?: throw TerminalException(
                TerminalException.TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                "DiscoverReaders must be called before readReusableCard"
            )
    }
}
