/*
 * Connects the terminal's reader operations to a Bluetooth card reader, using a device controller
 * for connecting, scanning and card reading and an over-the-air controller for update checks and
 * installs. Each public request creates an operation object, stores it in operationInProgress and
 * calls its execute. execute starts the device action and returns get(), and the result arrives
 * later when one of the onX callbacks calls set or setException on that operation. Every callback
 * goes through that one shared field, so a request must be assigned there before its device action
 * starts, and a callback only reaches the current operation when it is of the matching class.
 * Along the way, connection state, disconnects, low battery warnings and reader events are
 * reported to statusManager.
 */
package com.stripe.stripeterminal.adapter

import android.bluetooth.BluetoothDevice
import com.google.common.collect.Queues
import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.bbpos.bbdevice.ota.BBDeviceControllerNotSetException
import com.stripe.bbpos.bbdevice.ota.BBDeviceNotConnectedException
import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController
import com.stripe.bbpos.bbdevice.ota.NoInternetConnectionException
import com.stripe.bbpos.bbdevice.ota.OTAServerURLNotSetException
import com.stripe.stripeterminal.TerminalStatusManager
import com.stripe.stripeterminal.bbpos.BbposDeviceController
import com.stripe.stripeterminal.callable.DiscoveryListener
import com.stripe.stripeterminal.callable.ReaderDisplayListener
import com.stripe.stripeterminal.callable.ReaderSoftwareUpdateListener
import com.stripe.stripeterminal.log.Log
import com.stripe.stripeterminal.model.external.DeviceType
import com.stripe.stripeterminal.model.external.DiscoveryConfiguration
import com.stripe.stripeterminal.model.external.PaymentIntent
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.external.ReaderDisplayMessage
import com.stripe.stripeterminal.model.external.ReaderEvent
import com.stripe.stripeterminal.model.external.ReaderInputOptions
import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate
import com.stripe.stripeterminal.model.external.TerminalException
import com.stripe.stripeterminal.model.external.TerminalException.TerminalErrorCode
import com.stripe.stripeterminal.model.internal.PaymentMethodData
import com.stripe.stripeterminal.model.internal.ReaderInfo
import com.stripe.stripeterminal.model.internal.ReaderTargetVersion
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.LinkedBlockingQueue

/**
 * Takes the reader controller for Bluetooth and card work and the OTA controller for update checks
 * and installs. The companion's LOGGER is passed to Adapter.
 */
internal class BbposBluetoothAdapter(
    private val bbDeviceController: BbposDeviceController,
    private val bbDeviceOtaController: BBDeviceOTAController,
    private val statusManager: TerminalStatusManager
) : Adapter(LOGGER) {
    /**
     * Only asks the reader to stop reading the card. The pending collect ends when the controller
     * answers through onCancelCollectPaymentMethod, which fails it with CANCELED.
     */
    override fun cancelCollectPaymentMethod() {
        bbDeviceController.cancelCheckCard()
    }

    override fun cancelDiscoverReaders(cancelSilently: Boolean) {
        // When nothing is running, the cancel is stored in operationToCancel, so the next
        // DiscoverReadersOperation.execute throws CANCELED before it scans. The check compares
        // exact classes, not subclasses.
        if (operationInProgress::class.java == NullOperation::class.java) {
            operationToCancel = DiscoverReadersOperation::class.java
        } else if (verifyOperationInProgress(DiscoverReadersOperation::class.java)) {
            (operationInProgress as DiscoverReadersOperation).cancel(cancelSilently)
        }
    }

    override fun checkForUpdate(): ReaderSoftwareUpdate? {
        LOGGER.d("checkForUpdate")
        // The target version answer arrives in onReturnTargetVersion, which only hands it on while
        // a CheckForUpdateOperation is current, so it must be assigned before execute.
        operationInProgress = CheckForUpdateOperation()
        return (operationInProgress as CheckForUpdateOperation).execute()
    }

    override fun collectPaymentMethod(paymentIntent: PaymentIntent, listener: ReaderDisplayListener): PaymentMethodData {
        LOGGER.d("collectPaymentMethod")
        // Uses the same path as readReusableCard, but with forReusableCard false, so tap is
        // allowed as well as swipe and insert.
        operationInProgress = CollectPaymentMethodOperation(paymentIntent, false, listener)
        return (operationInProgress as CollectPaymentMethodOperation).execute()
    }

    override fun connectReader(reader: Reader): Reader {
        LOGGER.d("connectReader")
        // statusManager learns of the attempt before the Bluetooth connect begins. It learns of
        // success in ConnectReaderOperation.onReportReaderInfo.
        statusManager.connecting(reader)
        operationInProgress = ConnectReaderOperation(reader)
        return (operationInProgress as ConnectReaderOperation).execute()
    }

    override fun disconnectReader() {
        LOGGER.d("disconnectReader")
        // A disconnect that arrives while this operation is current counts as expected in
        // onDisconnectReader.
        operationInProgress = DisconnectReaderOperation()
        (operationInProgress as DisconnectReaderOperation).execute()
    }

    override fun discoverReaders(config: DiscoveryConfiguration, listener: DiscoveryListener) {
        LOGGER.d("discoverReaders")
        operationInProgress = DiscoverReadersOperation(config, listener)
        operationInProgress.execute()
    }

    override fun installUpdate(update: ReaderSoftwareUpdate, listener: ReaderSoftwareUpdateListener) {
        LOGGER.d("installUpdate")
        operationInProgress = InstallUpdateOperation(update, listener)
        operationInProgress.execute()
    }

    override fun readReusableCard(listener: ReaderDisplayListener): PaymentMethodData {
        LOGGER.d("readReusableCard")
        // Builds its intent with forReusableCard() and limits the card modes to swipe or insert.
        operationInProgress = CollectPaymentMethodOperation(PaymentIntent.forReusableCard(), true, listener)
        return (operationInProgress as CollectPaymentMethodOperation).execute()
    }

    /**
     * Called once the reader confirms the cancel that cancelCollectPaymentMethod asked for.
     */
    fun onCancelCollectPaymentMethod() {
        if (verifyOperationInProgress(CollectPaymentMethodOperation::class.java)) {
            (operationInProgress as CollectPaymentMethodOperation).completeCancel()
        }
    }

    fun onCollectPaymentMethod(data: PaymentMethodData) {
        if (verifyOperationInProgress(CollectPaymentMethodOperation::class.java)) {
            (operationInProgress as CollectPaymentMethodOperation).set(data)
        }
    }

    /**
     * Each finished install step starts the next queued one, or completes the install when none
     * remain.
     */
    fun onCompleteUpdateStep() {
        if (verifyOperationInProgress(InstallUpdateOperation::class.java)) {
            (operationInProgress as InstallUpdateOperation).runNextInstallStep()
        }
    }

    /**
     * This is the first connect callback. The operation then asks for device info, and
     * onReportReaderInfo finishes the connect.
     */
    fun onConnectDevice(device: BluetoothDevice) {
        if (verifyOperationInProgress(ConnectReaderOperation::class.java)) {
            (operationInProgress as ConnectReaderOperation).onConnectDevice(device)
        }
    }

    fun onDisconnectReader() {
        // Only a disconnect while a DisconnectReaderOperation is current is expected, and it
        // completes that operation with null. Any other disconnect is reported as unexpected and
        // fails the current operation with BLUETOOTH_DISCONNECTED.
        if (operationInProgress::class.java == DisconnectReaderOperation::class.java) {
            statusManager.expectedDisconnect()
            (operationInProgress as DisconnectReaderOperation).set(null)
        } else {
            statusManager.unexpectedDisconnect()
            onFailure(
                TerminalException(TerminalErrorCode.BLUETOOTH_DISCONNECTED, "Bluetooth unexpectedly disconnected during operation.")
            )
        }
    }

    fun onDiscoverReaders(readers: List<Reader>) {
        if (assertOperationInProgress(DiscoverReadersOperation::class.java)) {
            (operationInProgress as DiscoverReadersOperation).onUpdateDiscoveredReaders(readers)
        }
    }

    /**
     * Fails whichever operation is current, without checking its type.
     */
    fun onFailure(e: TerminalException) {
        operationInProgress.setException(e)
    }

    fun onReportLowBatteryWarning() {
        statusManager.reportLowBatteryWarning()
    }

    fun onReportReaderInfo(readerInfo: ReaderInfo) {
        if (assertOperationInProgress(ConnectReaderOperation::class.java)) {
            (operationInProgress as ConnectReaderOperation).onReportReaderInfo(readerInfo)
        }
    }

    fun onReportReaderEvent(event: ReaderEvent) {
        statusManager.reportReaderEvent(event)
    }

    fun onReportUpdateProgress(progress: Float) {
        if (verifyOperationInProgress(InstallUpdateOperation::class.java)) {
            (operationInProgress as InstallUpdateOperation).onReportUpdateProgress(progress)
        }
    }

    fun onRequestDisplayReaderMessage(message: ReaderDisplayMessage) {
        if (assertOperationInProgress(CollectPaymentMethodOperation::class.java)) {
            (operationInProgress as CollectPaymentMethodOperation).onRequestDisplayReaderMessage(message)
        }
    }

    fun onRequestReaderInput(options: ReaderInputOptions) {
        if (assertOperationInProgress(CollectPaymentMethodOperation::class.java)) {
            (operationInProgress as CollectPaymentMethodOperation).onRequestReaderInput(options)
        }
    }

    fun onReturnTargetVersion(targetVersion: ReaderTargetVersion?) {
        if (assertOperationInProgress(CheckForUpdateOperation::class.java)) {
            // A null target version means no update is available, so checkForUpdate returns null.
            if (targetVersion == null) {
                (operationInProgress as CheckForUpdateOperation).set(null)
            } else {
                // Needs a connected reader in statusManager. The update is built from that reader
                // and the target version.
                val update = ReaderSoftwareUpdate.create(statusManager.getConnectedReader()!!, targetVersion)
                (operationInProgress as CheckForUpdateOperation).set(update)
            }
        }
    }

    /**
     * Requests the target version from the OTA controller. The answer comes back through
     * onReturnTargetVersion.
     */
    private inner class CheckForUpdateOperation : ReaderOperation<ReaderSoftwareUpdate?>() {
        /**
         * These parameters go with every target version request. Here forceUpdate is the string
         * false, while UPDATE_PARAMS uses a Boolean.
         */
        private val GET_TARGET_PARAMS: Hashtable<String, String> = Hashtable(
            mapOf(
                "forceUpdate" to "false",
                "vendorID" to "<VENDOR_ID>",
                "vendorSecret" to "<VENDOR_SECRET>",
                "appID" to "<APP_ID>",
                "appSecret" to "<APP_SECRET>"
            )
        )

        override fun execute(): ReaderSoftwareUpdate? {
            // Each controller exception becomes a TerminalException: a missing controller or
            // server URL is a configuration error, no connected reader is a reader error, and no
            // internet is a server error. InstallStep.run uses the same mapping.
            try {
                bbDeviceOtaController.getTargetVersionWithData(GET_TARGET_PARAMS)
            } catch (e: BBDeviceControllerNotSetException) {
                throw TerminalException(
                    TerminalErrorCode.READER_SOFTWARE_UPDATE_FAILED, "Update failed due to configuration error"
                )
            } catch (e: OTAServerURLNotSetException) {
                throw TerminalException(
                    TerminalErrorCode.READER_SOFTWARE_UPDATE_FAILED, "Update failed due to configuration error"
                )
            } catch (e: BBDeviceNotConnectedException) {
                throw TerminalException(
                    TerminalErrorCode.READER_SOFTWARE_UPDATE_FAILED_READER_ERROR,
                    "Update failed since there is no connected reader"
                )
            } catch (e: NoInternetConnectionException) {
                throw TerminalException(
                    TerminalErrorCode.READER_SOFTWARE_UPDATE_FAILED_SERVER_ERROR,
                    "Update failed due to lack of internet connection"
                )
            }

            // Reached only if the request was sent. The value is what onReturnTargetVersion passes
            // to set, or the failure given to setException.
            return get()
        }
    }

    private inner class CollectPaymentMethodOperation(
        private val intent: PaymentIntent,
        private val forReusableCard: Boolean,
        private val listener: ReaderDisplayListener
    ) : ReaderOperation<PaymentMethodData>() {
        /**
         * startEmv begins the card read. While execute waits, display messages and input requests
         * go to listener, and the payment data arrives through onCollectPaymentMethod.
         */
        override fun execute(): PaymentMethodData {
            val data = createDataFromIntent(intent, forReusableCard)
            bbDeviceController.startEmv(data)
            return get()
        }

        fun completeCancel() {
            setException(
                TerminalException(TerminalErrorCode.CANCELED, "CollectPaymentMethod was canceled by the user")
            )
        }

        fun onRequestDisplayReaderMessage(message: ReaderDisplayMessage) {
            listener.onRequestReaderDisplayMessage(message)
        }

        fun onRequestReaderInput(options: ReaderInputOptions) {
            listener.onRequestReaderInput(options)
        }

        /**
         * Builds the parameter table that startEmv takes, from the intent and the card mode
         * choice.
         */
        private fun createDataFromIntent(intent: PaymentIntent, forReusableCard: Boolean): Hashtable<String, Any> {
            val data = Hashtable<String, Any>()
            // created is multiplied by 1000 because Date takes milliseconds, which makes created a
            // count of seconds; a value of 1 becomes 1000 ms.
            val date = Date(intent.created * 1000)
            // Gives twelve digits, two each for year, month, day, hour, minute and second, in the
            // device's default time zone. Locale.US keeps the digits Western.
            val dateForTerminal = SimpleDateFormat("yyMMddHHmmss", Locale.US).format(date)
            data["emvOption"] = BBDeviceController.EmvOption.START
            data["terminalTime"] = dateForTerminal

            // Reusable card reads leave out tap; payments allow swipe, insert or tap.
            if (forReusableCard) {
                data["checkCardMode"] = BBDeviceController.CheckCardMode.SWIPE_OR_INSERT
            } else {
                data["checkCardMode"] = BBDeviceController.CheckCardMode.SWIPE_OR_INSERT_OR_TAP
            }

            data["currencyCode"] = "840"
            // amount is passed exactly as the intent holds it, with no conversion.
            data["amount"] = intent.amount
            data["transactionType"] = BBDeviceController.TransactionType.GOODS

            return data
        }
    }

    /**
     * Connects in two callbacks: onConnectDevice stores the device and requests device info, then
     * onReportReaderInfo builds the connected Reader.
     */
    private inner class ConnectReaderOperation(private val reader: Reader) : ReaderOperation<Reader>() {
        /**
         * Set by onConnectDevice. It stays null until then, and reader info that arrives earlier
         * fails the connect.
         */
        private var device: BluetoothDevice? = null

        override fun execute(): Reader {
            val deviceFromInstance = reader.device
            // A reader without a device is failed before get() is reached, and no Bluetooth call
            // is made.
            if (deviceFromInstance != null) {
                bbDeviceController.connectBT(deviceFromInstance)
            } else {
                setException(
                    TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "Connect reader failed unexpectedly")
                )
            }
            return get()
        }

        fun onConnectDevice(device: BluetoothDevice) {
            this.device = device
            bbDeviceController.getDeviceInfo()
        }

        fun onReportReaderInfo(info: ReaderInfo) {
            if (device != null) {
                // The connected Reader is rebuilt from the Bluetooth device and the reported info,
                // always as CHIPPER_2X, rather than reusing the discovered reader.
                val reader = Reader(device!!, null, DeviceType.CHIPPER_2X, info)

                LOGGER.i(
                    null,
                    "reader_software_version", reader.softwareVersion
                )

                // statusManager is told before set, so it already holds the reader when the
                // waiting connectReader gets its result.
                statusManager.connected(reader)
                set(reader)
            } else {
                setException(
                    TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "Connect reader failed unexpectedly")
                )
            }
        }
    }

    private inner class DisconnectReaderOperation : ReaderOperation<Void?>() {
        override fun execute(): Void? {
            // Sends the Bluetooth disconnect. onDisconnectReader completes this operation with
            // null when the link drops.
            bbDeviceController.disconnectBT()
            return get()
        }
    }

    private inner class DiscoverReadersOperation(
        private val config: DiscoveryConfiguration,
        private val listener: DiscoveryListener
    ) : ReaderOperation<Void?>() {

        override fun execute(): Void? {
            // Honours a cancel that was requested while idle. The flag is cleared so that only
            // this one discovery is cancelled.
            if (operationToCancel == DiscoverReadersOperation::class.java) {
                operationToCancel = null
                throw TerminalException(TerminalErrorCode.CANCELED, "DiscoverReaders was canceled by the user")
            }
            bbDeviceController.startBLEScan(listener, config)

            // A timeout of 0 means the scan runs until it is cancelled. Otherwise the timeout is
            // in seconds, so 15 schedules the task after 15000 ms.
            if (config.timeout != 0) {
                val timer = Timer()
                val timerTask: TimerTask = object : TimerTask() {
                    override fun run() {
                        // This check stops a scan that has already finished or been cancelled from
                        // being stopped and failed a second time.
                        if (!future.isDone()) {
                            bbDeviceController.stopBLEScan()
                            this@DiscoverReadersOperation.setException(
                                TerminalException(TerminalErrorCode.BLUETOOTH_SCAN_TIMED_OUT, "Bluetooth scan timed out")
                            )
                        }
                    }
                }
                timer.schedule(timerTask, config.timeout * 1000L)
            }

            return get()
        }

        /**
         * Stops the scan either way. A silent cancel completes discovery with null; otherwise
         * discovery fails with CANCELED.
         */
        fun cancel(cancelSilently: Boolean) {
            bbDeviceController.stopBLEScan()

            if (cancelSilently) {
                this.set(null)
            } else {
                setException(
                    TerminalException(TerminalErrorCode.CANCELED, "DiscoverReaders was canceled by the user")
                )
            }
        }

        fun onUpdateDiscoveredReaders(readers: List<Reader>) {
            listener.onUpdateDiscoveredReaders(readers)
        }
    }

    /**
     * Installs in steps: key, then config, then firmware. Each step is included only if the update
     * contains that part.
     */
    private inner class InstallUpdateOperation(
        update: ReaderSoftwareUpdate,
        private val listener: ReaderSoftwareUpdateListener
    ) : ReaderOperation<Void?>() {
        /**
         * Counts finished steps. Together with totalSteps, it turns per-step progress into overall
         * progress.
         */
        private var completedSteps = 0
        /**
         * Steps are taken from the head of the queue, so they run in the order init adds them.
         */
        private val installSteps: LinkedBlockingQueue<InstallStep> = Queues.newLinkedBlockingQueue()
        /**
         * Fixed in init before any step is removed, so it always holds the full step count.
         */
        private val totalSteps: Int

        private val UPDATE_PARAMS: Hashtable<String, Any> = Hashtable(
            mapOf(
                "forceUpdate" to false,
                "vendorID" to "<VENDOR_ID>",
                "vendorSecret" to "<VENDOR_SECRET>",
                "appID" to "<APP_ID>",
                "appSecret" to "<APP_SECRET>"
            )
        )

        init {
            if (update.hasKeyUpdate()) {
                installSteps.add(object : InstallStep {
                    override fun startInstall() {
                        bbDeviceOtaController.startRemoteKeyInjection(UPDATE_PARAMS)
                    }
                })
            }
            if (update.hasConfigUpdate()) {
                installSteps.add(object : InstallStep {
                    override fun startInstall() {
                        bbDeviceOtaController.startRemoteConfigUpdate(UPDATE_PARAMS)
                    }
                })
            }
            if (update.hasFirmwareUpdate()) {
                installSteps.add(object : InstallStep {
                    override fun startInstall() {
                        bbDeviceOtaController.startRemoteFirmwareUpdate(UPDATE_PARAMS)
                    }
                })
            }

            // An update with no parts is failed here, before execute runs.
            if (installSteps.isEmpty()) {
                setException(
                    TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "Attempted to install empty update object.")
                )
            }

            totalSteps = installSteps.size
        }

        override fun execute(): Void? {
            // An empty update has already been failed in init; get() reports that error.
            installSteps.poll()?.run()
            return get()
        }

        /**
         * Driven by onCompleteUpdateStep. It counts the finished step, then completes with null if
         * no steps remain, or starts the next one and fails the install if that step cannot start.
         */
        fun runNextInstallStep() {
            completedSteps++

            if (installSteps.isEmpty()) {
                this.set(null)
            } else {
                try {
                    installSteps.remove().run()
                } catch (e: TerminalException) {
                    setException(e)
                }
            }
        }

        fun onReportUpdateProgress(progress: Float) {
            // Overall progress is finished steps plus the current step's fraction, divided by the
            // total. With 3 steps, 1 done and progress 0.5, the listener gets (1 + 0.5) / 3 = 0.5.
            listener.onReportReaderSoftwareUpdateProgress((completedSteps + progress) / totalSteps)
        }
    }

    /**
     * Wraps one OTA install call. run turns the four controller exceptions from startInstall into
     * TerminalException.
     */
    private interface InstallStep {
        fun run() {
            try {
                startInstall()
            } catch (e: BBDeviceControllerNotSetException) {
                throw TerminalException(
                    TerminalErrorCode.READER_SOFTWARE_UPDATE_FAILED, "Update failed due to configuration error"
                )
            } catch (e: OTAServerURLNotSetException) {
                throw TerminalException(
                    TerminalErrorCode.READER_SOFTWARE_UPDATE_FAILED, "Update failed due to configuration error"
                )
            } catch (e: BBDeviceNotConnectedException) {
                throw TerminalException(
                    TerminalErrorCode.READER_SOFTWARE_UPDATE_FAILED_READER_ERROR,
                    "Update failed since there is no connected reader"
                )
            } catch (e: NoInternetConnectionException) {
                throw TerminalException(
                    TerminalErrorCode.READER_SOFTWARE_UPDATE_FAILED_SERVER_ERROR,
                    "Update failed due to lack of internet connection"
                )
            }
        }

        /**
         * Each step in InstallUpdateOperation.init implements this with a single OTA controller
         * call using UPDATE_PARAMS.
         */
        @Throws(BBDeviceControllerNotSetException::class, OTAServerURLNotSetException::class, BBDeviceNotConnectedException::class, NoInternetConnectionException::class)
        fun startInstall()
    }

    internal companion object {
        /**
         * Shared by all instances and also handed to the Adapter constructor.
         */
        private val LOGGER = Log.getLogger(BbposBluetoothAdapter::class.java)
    }
}
