/*
 * Receives callbacks from the BBPOS card reader's device controller. It turns the few that matter
 * into calls on a BbposBluetoothAdapter and logs every callback at debug level, masking strings
 * and table values. Bluetooth scan and connection events become reader discovery, connect and
 * disconnect notices. Card-wait, check-card, display-text and online-process callbacks drive
 * payment-method collection, while transaction results and reader errors become TerminalException
 * failures. The controller and adapter fields must be set from outside before callbacks arrive,
 * and swipeReason carries state from display prompts to a later swipe result.
 */
package com.stripe.stripeterminal.bbpos

import android.bluetooth.BluetoothDevice
import com.google.common.collect.Lists
import com.stripe.bbpos.bbdevice.BBDeviceController.AccountSelectionResult
import com.stripe.bbpos.bbdevice.BBDeviceController.AudioAutoConfigError
import com.stripe.bbpos.bbdevice.BBDeviceController.BBDeviceControllerListener
import com.stripe.bbpos.bbdevice.BBDeviceController.BatteryStatus
import com.stripe.bbpos.bbdevice.BBDeviceController.CheckCardMode
import com.stripe.bbpos.bbdevice.BBDeviceController.CheckCardResult
import com.stripe.bbpos.bbdevice.BBDeviceController.ContactlessStatus
import com.stripe.bbpos.bbdevice.BBDeviceController.ContactlessStatusTone
import com.stripe.bbpos.bbdevice.BBDeviceController.DisplayPromptResult
import com.stripe.bbpos.bbdevice.BBDeviceController.DisplayText
import com.stripe.bbpos.bbdevice.BBDeviceController.Error
import com.stripe.bbpos.bbdevice.BBDeviceController.FunctionKey
import com.stripe.bbpos.bbdevice.BBDeviceController.NfcDetectCardResult
import com.stripe.bbpos.bbdevice.BBDeviceController.PhoneEntryResult
import com.stripe.bbpos.bbdevice.BBDeviceController.PinEntryResult
import com.stripe.bbpos.bbdevice.BBDeviceController.PinEntrySource
import com.stripe.bbpos.bbdevice.BBDeviceController.PrintResult
import com.stripe.bbpos.bbdevice.BBDeviceController.SessionError
import com.stripe.bbpos.bbdevice.BBDeviceController.TerminalSettingStatus
import com.stripe.bbpos.bbdevice.BBDeviceController.TransactionResult
import com.stripe.bbpos.bbdevice.BBDeviceController.VASResult
import com.stripe.bbpos.bbdevice.CAPK
import com.stripe.stripeterminal.adapter.BbposBluetoothAdapter
import com.stripe.stripeterminal.log.Log
import com.stripe.stripeterminal.model.external.DeviceType
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.external.ReaderDisplayMessage.INSERT_CARD
import com.stripe.stripeterminal.model.external.ReaderDisplayMessage.INSERT_OR_SWIPE_CARD
import com.stripe.stripeterminal.model.external.ReaderDisplayMessage.MULTIPLE_CONTACTLESS_CARDS_DETECTED
import com.stripe.stripeterminal.model.external.ReaderDisplayMessage.REMOVE_CARD
import com.stripe.stripeterminal.model.external.ReaderDisplayMessage.RETRY_CARD
import com.stripe.stripeterminal.model.external.ReaderDisplayMessage.SWIPE_CARD
import com.stripe.stripeterminal.model.external.ReaderDisplayMessage.TRY_ANOTHER_CARD
import com.stripe.stripeterminal.model.external.ReaderDisplayMessage.TRY_ANOTHER_READ_METHOD
import com.stripe.stripeterminal.model.external.ReaderEvent.CARD_INSERTED
import com.stripe.stripeterminal.model.external.ReaderEvent.CARD_REMOVED
import com.stripe.stripeterminal.model.external.ReaderInputOptions
import com.stripe.stripeterminal.model.external.TerminalException
import com.stripe.stripeterminal.model.external.TerminalException.TerminalErrorCode
import com.stripe.stripeterminal.model.internal.EmvResult
import com.stripe.stripeterminal.model.internal.PaymentMethodData
import com.stripe.stripeterminal.model.internal.SwipeReason
import com.stripe.stripeterminal.model.internal.SwipeReason.CHIP_ERROR
import com.stripe.stripeterminal.model.internal.SwipeReason.EMPTY_CANDIDATE_LIST
import com.stripe.stripeterminal.model.internal.makers.ReaderInfoMaker
import java.util.Hashtable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance is injected, so swipeReason and the two lateinit references live for
 * the life of the graph and carry over from one transaction to the next.
 */
@Singleton
internal class BbposDeviceControllerListener @Inject constructor() : BBDeviceControllerListener {
    /**
     * Used only to answer the reader during application selection and online processing. If a
     * callback reaches either use before this is assigned, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var controller: BbposDeviceController

    /**
     * Receives every translated event and failure. Nearly every non-logging callback dereferences
     * it, so it must be assigned before the controller starts delivering callbacks.
     */
    internal lateinit var adapter: BbposBluetoothAdapter

    /**
     * Tells the adapter why a magnetic-stripe read happened. It starts as CHIP_ERROR, and the
     * NO_EMV_APPS, CTL_NO_EMV_APPS, CTL_APP_NOT_SUPPORTED and CTL_TRANSACTION_LIMIT_EXCEEDED
     * prompts switch it to EMPTY_CANDIDATE_LIST. Only the PRESENT_CARD prompt switches it back, so
     * the value can outlive the transaction that set it.
     */
    internal var swipeReason = SwipeReason.CHIP_ERROR

    /**
     * Converts the reader's accepted entry methods into ReaderInputOptions so the adapter can
     * prompt the user.
     */
    override fun onWaitingForCard(checkCardMode: CheckCardMode) {
        LOGGER.d("onWaitingForCard(${checkCardMode})")
        try {
            // translateCheckCardMode throws for modes it cannot map. In that case
            // onRequestReaderInput is skipped entirely.
            adapter.onRequestReaderInput(translateCheckCardMode(checkCardMode))
        } catch (e: TerminalException) {
            // An unsupported mode such as QR_CODE ends here as an UNEXPECTED_SDK_ERROR failure,
            // not as an exception escaping into the controller's callback thread.
            adapter.onFailure(e)
        }
    }

    override fun onWaitingReprintOrPrintNext() {
        LOGGER.d("onWaitingReprintOrPrintNext()")
    }

    /**
     * Every device found is reported as a CHIPPER_2X reader, whatever it actually is. An empty
     * scan result still calls onDiscoverReaders, with an empty list.
     */
    override fun onBTReturnScanResults(devices: List<BluetoothDevice>) {
        LOGGER.d("onBTReturnScanResults(${redact(devices)})")
        adapter.onDiscoverReaders(
            devices.map { Reader(it, null, DeviceType.CHIPPER_2X, null) }
        )
    }

    override fun onBTScanTimeout() {
        LOGGER.d("onBTScanTimeout()")
        // A scan timeout is reported as a failure, while onBTScanStopped below only logs.
        fail(TerminalErrorCode.BLUETOOTH_SCAN_TIMED_OUT, "Bluetooth scan timed out.")
    }

    override fun onBTScanStopped() {
        LOGGER.d("onBTScanStopped()")
    }

    override fun onBTConnected(bluetoothDevice: BluetoothDevice) {
        LOGGER.d("onBTConnected(${bluetoothDevice.name})")
        // The log shows only the device name, but the adapter receives the full BluetoothDevice.
        adapter.onConnectDevice(bluetoothDevice)
    }

    override fun onBTDisconnected() {
        LOGGER.d("onBTDisconnected()")
        // The same disconnect notice is also sent from onError for errors that leave the link
        // unusable.
        adapter.onDisconnectReader()
    }

    override fun onBTRequestPairing() {
        LOGGER.d("onBTRequestPairing")
    }

    override fun onUsbConnected() {
        LOGGER.d("onUsbConnected()")
    }

    override fun onUsbDisconnected() {
        LOGGER.d("onUsbDisconnected()")
    }

    override fun onSerialConnected() {
        LOGGER.d("onSerialConnected()")
    }

    override fun onSerialDisconnected() {
        LOGGER.d("onSerialDisconnected()")
    }

    /**
     * Only the magnetic-stripe outcome produces payment data here. Chip and contactless data
     * arrive later through onRequestOnlineProcess.
     */
    override fun onReturnCheckCardResult(
        checkCardResult: CheckCardResult,
        data: Hashtable<String, String>
    ) {
        LOGGER.d("onReturnCheckCardResult($checkCardResult, ${redact(data)})")

        when (checkCardResult) {
            // The current swipeReason is attached to the swipe data. For example, a NO_EMV_APPS
            // prompt followed by a swipe yields MSR data tagged EMPTY_CANDIDATE_LIST.
            CheckCardResult.MSR ->
                adapter.onCollectPaymentMethod(PaymentMethodData.newMsrData(data, swipeReason))
            // Both a bad swipe and a magnetic head failure become the same CARD_SWIPE_NOT_READ
            // error.
            CheckCardResult.BAD_SWIPE,
            CheckCardResult.MAG_HEAD_FAIL ->
                fail(TerminalErrorCode.CARD_SWIPE_NOT_READ, "Failed to read card data via swipe.")
            // A card that was inserted but has no chip is reported as an insert read failure.
            CheckCardResult.NOT_ICC ->
                fail(TerminalErrorCode.CARD_INSERT_NOT_READ, "The card presented can not be inserted.")
            else -> {
                // Other results are ignored
            }
        }
    }

    /**
     * The cancel notice goes to the adapter whether or not the reader reports success.
     */
    override fun onReturnCancelCheckCardResult(success: Boolean) {
        LOGGER.d("onReturnCancelCheckCardResult($success)")
        adapter.onCancelCollectPaymentMethod()
    }

    override fun onReturnDeviceInfo(data: Hashtable<String, String>) {
        LOGGER.d("onReturnDeviceInfo(${redact(data)})")
        // ReaderInfoMaker builds the reader info from the raw key/value table the controller
        // returned.
        adapter.onReportReaderInfo(ReaderInfoMaker.from(data))
    }

    /**
     * The when is used as an expression that yields either an exception or null. Only a non-null
     * result is passed to adapter.onFailure, so this method never reports success itself.
     */
    override fun onReturnTransactionResult(transactionResult: TransactionResult) {
        LOGGER.d("onReturnTransactionResult($transactionResult)")

        // Both TIMEOUT and CANCELED_OR_TIMEOUT map to CARD_READ_TIMED_OUT. Only plain CANCELED
        // maps to CANCELED.
        when (transactionResult) {
            TransactionResult.ICC_CARD_REMOVED ->
                TerminalException(TerminalErrorCode.CARD_REMOVED, "Card was removed unexpectedly")
            TransactionResult.TIMEOUT,
            TransactionResult.CANCELED_OR_TIMEOUT ->
                TerminalException(TerminalErrorCode.CARD_READ_TIMED_OUT, "Timeout during card read")
            TransactionResult.CANCELED ->
                TerminalException(TerminalErrorCode.CANCELED, "Payment was canceled")
            // Both APPROVED and DECLINED yield null, so neither outcome triggers a failure here.
            // The payment data was already handed over in onRequestOnlineProcess.
            TransactionResult.APPROVED,
            TransactionResult.DECLINED ->
                null
            // Card-side refusals (no chip, no EMV apps, blocked card, scheme mismatch, terminated)
            // are grouped as a decline by the reader.
            TransactionResult.NOT_ICC,
            TransactionResult.NO_EMV_APPS,
            TransactionResult.CARD_BLOCKED,
            TransactionResult.CARD_SCHEME_NOT_MATCHED,
            TransactionResult.TERMINATED ->
                TerminalException(TerminalErrorCode.PAYMENT_DECLINED_BY_READER, "Payment was declined by reader")
            // These listed results and any result not named above all produce the same
            // UNEXPECTED_SDK_ERROR.
            TransactionResult.CAPK_FAIL,
            TransactionResult.SELECT_APP_FAIL,
            TransactionResult.DEVICE_ERROR,
            TransactionResult.APPLICATION_BLOCKED,
            TransactionResult.CARD_NOT_SUPPORTED,
            TransactionResult.CONDITION_NOT_SATISFIED,
            TransactionResult.INVALID_ICC_DATA,
            TransactionResult.MISSING_MANDATORY_DATA ->
                TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "Unexpected error during payment")
            else ->
                TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "Unexpected error during payment")
        }?.let(adapter::onFailure)
    }

    /**
     * This callback and the ones that follow up to onRequestSelectApplication only log. Their data
     * goes through redact, so only lengths or key names reach the log.
     */
    override fun onReturnBatchData(batchData: String) {
        LOGGER.d("onReturnBatchData(${redact(batchData)})")
    }

    override fun onReturnReversalData(reversalData: String) {
        LOGGER.d("onReturnReversalData(${redact(reversalData)})")
    }

    override fun onReturnAmountConfirmResult(success: Boolean) {
        LOGGER.d("onReturnAmountConfirmResult($success)")
    }

    override fun onReturnPinEntryResult(
        pinEntryResult: PinEntryResult,
        data: Hashtable<String, String>
    ) {
        LOGGER.d("onReturnPinEntryResult($pinEntryResult, ${redact(data)})")
    }

    override fun onReturnPrintResult(printResult: PrintResult) {
        LOGGER.d("onReturnPrintResult($printResult)")
    }

    override fun onReturnAccountSelectionResult(
        accountSelectionResult: AccountSelectionResult,
        accountIndex: Int
    ) {
        LOGGER.d("onReturnAccountSelectionResult($accountSelectionResult, $accountIndex)")
    }

    override fun onReturnAmount(data: Hashtable<String, String>) {
        LOGGER.d("onReturnAmount(${redact(data)})")
    }

    override fun onReturnUpdateAIDResult(data: Hashtable<String, TerminalSettingStatus>) {
        LOGGER.d("onReturnUpdateAIDResult(${redact(data)})")
    }

    override fun onReturnUpdateGprsSettingsResult(
        success: Boolean,
        data: Hashtable<String, TerminalSettingStatus>
    ) {
        LOGGER.d("onReturnUpdateGprsSettingsResult($success, ${redact(data)})")
    }

    override fun onReturnUpdateTerminalSettingResult(terminalSettingStatus: TerminalSettingStatus) {
        LOGGER.d("onReturnUpdateTerminalSettingsResult($terminalSettingStatus)")
    }

    override fun onReturnUpdateWiFiSettingsResult(
        success: Boolean,
        data: Hashtable<String, TerminalSettingStatus>
    ) {
        LOGGER.d("onReturnUpdateWiFiSettingsResult($success, ${redact(data)})")
    }

    override fun onReturnReadAIDResult(data: Hashtable<String, Any>) {
        LOGGER.d("onReturnReadAIDResult(${redact(data)})")
    }

    override fun onReturnReadGprsSettingsResult(success: Boolean, data: Hashtable<String, Any>) {
        LOGGER.d("onReturnReadGprsSettingsResult($success, ${redact(data)})")
    }

    override fun onReturnReadTerminalSettingResult(data: Hashtable<String, Any>) {
        LOGGER.d("onReturnReadTerminalSettingsResult(${redact(data)})")
    }

    override fun onReturnReadWiFiSettingsResult(success: Boolean, data: Hashtable<String, Any>) {
        LOGGER.d("onReturnReadWiFiSettingsResult($success, ${redact(data)})")
    }

    override fun onReturnEnableAccountSelectionResult(success: Boolean) {
        LOGGER.d("onReturnEnableAccountSelectionResult($success)")
    }

    override fun onReturnEnableInputAmountResult(success: Boolean) {
        LOGGER.d("onReturnEnableInputAmountResult($success)")
    }

    override fun onReturnCAPKList(list: List<CAPK>) {
        LOGGER.d("onReturnCAPKList(${redact(list)})")
    }

    override fun onReturnCAPKDetail(capk: CAPK) {
        LOGGER.d("onReturnCAPKDetail($capk)")
    }

    override fun onReturnCAPKLocation(serverUrl: String) {
        LOGGER.d("onReturnCAPKLocation(${redact(serverUrl)})")
    }

    override fun onReturnUpdateCAPKResult(success: Boolean) {
        LOGGER.d("onReturnUpdateCAPKResult($success)")
    }

    override fun onReturnRemoveCAPKResult(success: Boolean) {
        LOGGER.d("onReturnRemoveCAPKResult($success)")
    }

    override fun onReturnEmvReportList(data: Hashtable<String, String>) {
        LOGGER.d("onReturnEmvReportList(${redact(data)})")
    }

    override fun onReturnEmvReport(report: String) {
        LOGGER.d("onReturnEmvReport(${redact(report)})")
    }

    override fun onReturnDisableAccountSelectionResult(success: Boolean) {
        LOGGER.d("onReturnDisableAccountSelectionResult($success)")
    }

    override fun onReturnDisableInputAmountResult(success: Boolean) {
        LOGGER.d("onReturnDisableInputAmountResult($success)")
    }

    override fun onReturnPhoneNumber(phoneEntryResult: PhoneEntryResult, phoneNumber: String) {
        LOGGER.d("onReturnPhoneNumber($phoneEntryResult, ${redact(phoneNumber)})")
    }

    override fun onReturnEmvCardDataResult(success: Boolean, cardData: String) {
        LOGGER.d("onReturnEmvCardDataResult($success, ${redact(cardData)})")
    }

    override fun onReturnEmvCardNumber(success: Boolean, cardNumber: String) {
        LOGGER.d("onReturnEmvCardNumber($success, ${redact(cardNumber)})")
    }

    override fun onReturnEncryptPinResult(success: Boolean, data: Hashtable<String, String>) {
        LOGGER.d("onReturnEncryptionPinResult($success, ${redact(data)})")
    }

    override fun onReturnEncryptDataResult(success: Boolean, data: Hashtable<String, String>) {
        LOGGER.d("onReturnEncryptDataResult($success, ${redact(data)})")
    }

    override fun onReturnInjectSessionKeyResult(success: Boolean, data: Hashtable<String, String>) {
        LOGGER.d("onReturnInjectSessionKeyResult($success, ${redact(data)})")
    }

    override fun onReturnPowerOnIccResult(
        success: Boolean,
        atr: String,
        response: String,
        rawResponseStatus: Int
    ) {
        // The ATR and APDU response are masked to their lengths, while the numeric status is
        // logged as is.
        LOGGER.d("onReturnPowerOnIccResult($success, ${redact(atr)}, ${redact(response)}, $rawResponseStatus)")
    }

    override fun onReturnPowerOffIccResult(success: Boolean) {
        LOGGER.d("onReturnPowerOffIccResult($success)")
    }

    override fun onReturnApduResult(success: Boolean, data: Hashtable<String, Any>) {
        LOGGER.d("onReturnApduResult($success, ${redact(data)})")
    }

    /**
     * Only the list's contents are logged, through redact. The list itself does not affect the
     * choice.
     */
    override fun onRequestSelectApplication(appList: ArrayList<String>) {
        LOGGER.d("onRequestSelectApplication(${redact(appList)})")
        // The first application is always chosen, without asking the user. An empty list still
        // sends index 0.
        controller.selectApplication(0)
    }

    override fun onRequestSetAmount() {
        LOGGER.d("onRequestSetAmount()")
    }

    override fun onRequestPinEntry(pinEntrySource: PinEntrySource) {
        LOGGER.d("onRequestPinEntry($pinEntrySource)")
    }

    override fun onReturnSetPinPadButtonsResult(success: Boolean) {
        LOGGER.d("onReturnSetPinPadButtonsResult($success)")
    }

    /**
     * The card's EMV data, as a TLV string, arrives here once the reader wants online
     * authorisation.
     */
    override fun onRequestOnlineProcess(tlv: String) {
        LOGGER.d("onRequestOnlineProcess(${redact(tlv)})")
        // The adapter receives the EMV data before the reader gets any reply.
        adapter.onCollectPaymentMethod(PaymentMethodData.newEmvData(tlv))
        // The reader is always answered with the DECLINE result's TLV. That reply is followed by
        // onReturnTransactionResult, where DECLINED produces no failure.
        controller.sendOnlineProcessResult(EmvResult.DECLINE.tlv)
    }

    override fun onRequestTerminalTime() {
        LOGGER.d("onRequestTerminalTime()")
    }

    /**
     * Reader prompts are split three ways: those that may become a user-facing message, those that
     * become card events, and those that are ignored.
     */
    override fun onRequestDisplayText(displayText: DisplayText) {
        LOGGER.d("onRequestDisplayText($displayText)")
        when (displayText) {
            DisplayText.ENTER_PIN,
            DisplayText.APPLICATION_EXPIRED,
            DisplayText.NOT_ACCEPTED,
            DisplayText.DECLINED,
            DisplayText.NO_EMV_APPS,
            DisplayText.NOT_ICC_CARD,
            DisplayText.MULTIPLE_CARDS_DETECTED,
            DisplayText.INSERT_SWIPE_OR_TRY_ANOTHER_CARD,
            DisplayText.CTL_NO_EMV_APPS,
            DisplayText.CTL_APP_NOT_SUPPORTED,
            DisplayText.CTL_TRANSACTION_LIMIT_EXCEEDED,
            DisplayText.INSERT_CARD,
            DisplayText.USE_MAG_STRIPE,
            DisplayText.PRESENT_CARD_AGAIN,
            DisplayText.INSERT_OR_SWIPE_CARD,
            DisplayText.PRESENT_CARD,
            DisplayText.REMOVE_CARD -> {
                // The inner when maps the prompt to a ReaderDisplayMessage. A null result means
                // nothing is displayed. ENTER_PIN, DECLINED and INSERT_SWIPE_OR_TRY_ANOTHER_CARD
                // reach the else branch and show nothing.
                when (displayText) {
                    DisplayText.INSERT_CARD -> INSERT_CARD
                    DisplayText.INSERT_OR_SWIPE_CARD -> INSERT_OR_SWIPE_CARD
                    DisplayText.USE_MAG_STRIPE -> SWIPE_CARD
                    DisplayText.PRESENT_CARD_AGAIN -> RETRY_CARD
                    // Besides asking for another read method, this records EMPTY_CANDIDATE_LIST,
                    // so a following swipe is tagged with that reason.
                    DisplayText.NO_EMV_APPS -> {
                        swipeReason = EMPTY_CANDIDATE_LIST
                        TRY_ANOTHER_READ_METHOD
                    }
                    DisplayText.MULTIPLE_CARDS_DETECTED -> MULTIPLE_CONTACTLESS_CARDS_DETECTED
                    // NOT_ICC_CARD asks for the same other read method as NO_EMV_APPS but leaves
                    // swipeReason unchanged.
                    DisplayText.NOT_ICC_CARD -> TRY_ANOTHER_READ_METHOD
                    DisplayText.APPLICATION_EXPIRED,
                    DisplayText.NOT_ACCEPTED -> TRY_ANOTHER_CARD
                    DisplayText.REMOVE_CARD -> REMOVE_CARD
                    // The contactless cases with no usable application set the same swipe reason
                    // as the contact NO_EMV_APPS case.
                    DisplayText.CTL_APP_NOT_SUPPORTED,
                    DisplayText.CTL_NO_EMV_APPS -> {
                        swipeReason = EMPTY_CANDIDATE_LIST
                        TRY_ANOTHER_READ_METHOD
                    }
                    // Exceeding the contactless limit changes the swipe reason but shows no
                    // message.
                    DisplayText.CTL_TRANSACTION_LIMIT_EXCEEDED -> {
                        swipeReason = EMPTY_CANDIDATE_LIST
                        null
                    }
                    // This is the only place swipeReason is reset to CHIP_ERROR, so each
                    // PRESENT_CARD prompt clears any earlier EMPTY_CANDIDATE_LIST.
                    DisplayText.PRESENT_CARD -> {
                        swipeReason = CHIP_ERROR
                        null
                    }
                    else -> null
                }?.let(adapter::onRequestDisplayReaderMessage)
            }
            // Card insertion and removal prompts are reported as reader events, not as display
            // messages.
            DisplayText.CARD_REMOVED -> adapter.onReportReaderEvent(CARD_REMOVED)
            // TRY_AGAIN is reported as the same CARD_INSERTED event as CARD_INSERTED.
            DisplayText.TRY_AGAIN,
            DisplayText.CARD_INSERTED -> adapter.onReportReaderEvent(CARD_INSERTED)
            // The PIN prompts and the status prompts below deliberately do nothing. The null is
            // only the branch's value and is discarded.
            DisplayText.INCORRECT_PIN,
            DisplayText.LAST_PIN_TRY,
            DisplayText.PIN_TRY_LIMIT_EXCEEDED ->
                null
            DisplayText.CALL_YOUR_BANK,
            DisplayText.PIN_OK,
            DisplayText.FINAL_CONFIRM,
            DisplayText.APPROVED,
            DisplayText.APPROVED_PLEASE_SIGN,
            DisplayText.AUTHORISING,
            DisplayText.TRANSACTION_TERMINATED,
            DisplayText.SHOW_THANK_YOU,
            DisplayText.TIMEOUT,
            DisplayText.SELECT_ACCOUNT,
            DisplayText.PROCESSING,
            DisplayText.ENTER_AMOUNT,
            DisplayText.PLEASE_WAIT,
            DisplayText.REFER_TO_YOUR_PAYMENT_DEVICE ->
                null
        }
    }

    override fun onRequestDisplayAsterisk(numberOfAsterisk: Int) {
        LOGGER.d("onRequestDisplayAsterisk($numberOfAsterisk)")
    }

    override fun onRequestDisplayLEDIndicator(indicatorName: ContactlessStatus) {
        LOGGER.d("onRequestDisplayLEDIndicator($indicatorName)")
    }

    override fun onRequestProduceAudioTone(tone: ContactlessStatusTone) {
        LOGGER.d("onRequestProduceAudioTone($tone)")
    }

    override fun onRequestClearDisplay() {
        LOGGER.d("onRequestClearDisplay()")
    }

    override fun onRequestFinalConfirm() {
        LOGGER.d("onRequestFinalConfirm()")
    }

    override fun onRequestPrintData(index: Int, isReprint: Boolean) {
        LOGGER.d("onRequestPrintData($index, $isReprint)")
    }

    override fun onPrintDataCancelled() {
        LOGGER.d("onPrintDataCancelled()")
    }

    override fun onPrintDataEnd() {
        LOGGER.d("onPrintDataEnd()")
    }

    /**
     * Every battery status sent here produces the same low-battery warning. The status value is
     * only logged.
     */
    override fun onBatteryLow(batteryStatus: BatteryStatus) {
        LOGGER.d("onBatteryLow($batteryStatus)")
        adapter.onReportLowBatteryWarning()
    }

    override fun onAudioDevicePlugged() {
        LOGGER.d("onAudioDevicePlugged()")
    }

    override fun onAudioDeviceUnplugged() {
        LOGGER.d("onAudioDeviceUnplugged()")
    }

    /**
     * Each reader error becomes a TerminalException with the reader's message. The log redacts the
     * message, but the exception carries it in full. Some errors also drop the connection.
     */
    override fun onError(error: Error, message: String) {
        LOGGER.d("onError($error, ${redact(message)}")
        when (error) {
            // Timeout, CRC and communication errors are reported as communication failures without
            // disconnecting.
            Error.TIMEOUT,
            Error.CRC_ERROR,
            Error.COMM_ERROR ->
                fail(TerminalErrorCode.READER_COMMUNICATION_ERROR, message)

            Error.CMD_NOT_AVAILABLE,
            Error.PCI_ERROR,
            Error.INPUT_INVALID_FORMAT,
            Error.INPUT_INVALID,
            Error.INPUT_OUT_OF_RANGE,
            Error.HARDWARE_NOT_SUPPORTED,
            Error.INVALID_FUNCTION_IN_CURRENT_CONNECTION_MODE,
            Error.CASHBACK_NOT_SUPPORTED,
            Error.CHANNEL_BUFFER_FULL,
            Error.TAMPER,
            Error.UNKNOWN ->
                fail(TerminalErrorCode.UNEXPECTED_SDK_ERROR, message)

            // For errors that also disconnect, the failure is reported first and the disconnect
            // notice second, so the adapter learns the cause before losing the reader.
            Error.AUDIO_PERMISSION_DENIED,
            Error.USB_DEVICE_PERMISSION_DENIED,
            Error.SERIAL_PERMISSION_DENIED -> {
                fail(TerminalErrorCode.UNEXPECTED_SDK_ERROR, message)
                adapter.onDisconnectReader()
            }

            // If Bluetooth cannot start or BTv4 is unsupported, the reader is reported as failed
            // and disconnected.
            Error.BTV4_NOT_SUPPORTED,
            Error.FAIL_TO_START_BT -> {
                fail(TerminalErrorCode.BLUETOOTH_ERROR, message)
                adapter.onDisconnectReader()
            }

            // The two permission errors map to their own codes and, unlike the USB, audio and
            // serial permission errors above, leave the connection as it is.
            Error.BLUETOOTH_PERMISSION_DENIED ->
                fail(TerminalErrorCode.BLUETOOTH_PERMISSION_DENIED, message)
            Error.BLUETOOTH_LOCATION_PERMISSION_DENIED ->
                fail(TerminalErrorCode.LOCATION_SERVICES_DISABLED, message)

            // DEVICE_BUSY becomes READER_BUSY and does not disconnect.
            Error.DEVICE_BUSY ->
                fail(TerminalErrorCode.READER_BUSY, message)

            // An uninitialised communication link means no reader is connected, so a disconnect
            // notice follows the failure.
            Error.COMM_LINK_UNINITIALIZED -> {
                fail(TerminalErrorCode.NOT_CONNECTED_TO_READER, message)
                adapter.onDisconnectReader()
            }
            // These startup failures for USB, audio and serial transports are reported as an
            // unexpected error and then disconnect.
            Error.USB_DEVICE_NOT_FOUND,
            Error.USB_NOT_SUPPORTED,
            Error.FAIL_TO_START_AUDIO,
            Error.VOLUME_WARNING_NOT_ACCEPTED,
            Error.FAIL_TO_START_SERIAL -> {
                fail(TerminalErrorCode.UNEXPECTED_SDK_ERROR, message)
                adapter.onDisconnectReader()
            }
            else ->
                fail(TerminalErrorCode.UNEXPECTED_SDK_ERROR, message)
        }
    }

    override fun onSessionInitialized() {
        LOGGER.d("onSessionInitialized()")
    }

    /**
     * Session errors are only logged. They reach neither fail nor the adapter.
     */
    override fun onSessionError(sessionError: SessionError, message: String) {
        LOGGER.d("onSessionError($sessionError, ${redact(message)})")
    }

    override fun onAudioAutoConfigProgressUpdate(percentage: Double) {
        LOGGER.d("onAudioAutoConfigProgressUpdate($percentage)")
    }

    override fun onAudioAutoConfigCompleted(isDefaultSettings: Boolean, language: String) {
        LOGGER.d("onAudioAutoConfigCompleted($isDefaultSettings, ${redact(language)})")
    }

    override fun onAudioAutoConfigError(audioAutoConfigError: AudioAutoConfigError) {
        LOGGER.d("onAudioAutoConfigError($audioAutoConfigError)")
    }

    override fun onNoAudioDeviceDetected() {
        LOGGER.d("onNoAudioDeviceDetected()")
    }

    override fun onDeviceHere(isHere: Boolean) {
        LOGGER.d("onDeviceHere($isHere)")
    }

    override fun onPowerDown() {
        LOGGER.d("onPowerDown()")
    }

    override fun onPowerButtonPressed() {
        LOGGER.d("onPowerButtonPressed()")
    }

    override fun onDeviceReset() {
        LOGGER.d("onDeviceReset()")
    }

    override fun onEnterStandbyMode() {
        LOGGER.d("onEnterStandbyMode()")
    }

    /**
     * From here to the end of the callbacks, every override only logs. Payload contents are masked
     * with redact, and enums and booleans are logged as they are.
     */
    override fun onReturnNfcDataExchangeResult(success: Boolean, data: Hashtable<String, String>) {
        LOGGER.d("onReturnNfcDataExchangeResult($success, ${redact(data)})")
    }

    override fun onReturnNfcDetectCardResult(
        nfcDetectCardResult: NfcDetectCardResult,
        data: Hashtable<String, Any>
    ) {
        LOGGER.d("onReturnNfcDetectCardResult($nfcDetectCardResult, ${redact(data)})")
    }

    override fun onReturnControlLEDResult(success: Boolean, tlv: String) {
        LOGGER.d("onReturnControlLEDResult($success, ${redact(tlv)})")
    }

    override fun onReturnVasResult(vasResult: VASResult, data: Hashtable<String, Any>) {
        LOGGER.d("onReturnVasResult($vasResult, ${redact(data)})")
    }

    override fun onRequestStartEmv() {
        LOGGER.d("onRequestStartEmv()")
    }

    override fun onDeviceDisplayingPrompt() {
        LOGGER.d("onDeviceDisplayingPrompt()")
    }

    override fun onRequestKeypadResponse() {
        LOGGER.d("onRequestKeypadResponse()")
    }

    override fun onReturnDisplayPromptResult(displayPromptResult: DisplayPromptResult) {
        LOGGER.d("onReturnDisplayPromptResult($displayPromptResult)")
    }

    override fun onReturnFunctionKey(functionKey: FunctionKey) {
        LOGGER.d("onReturnFunctionKey($functionKey)")
    }

    override fun onBarcodeReaderConnected() {
        LOGGER.d("onBarcodeReaderConnected()")
    }

    override fun onBarcodeReaderDisconnected() {
        LOGGER.d("onBarcodeReaderDisconnected()")
    }

    override fun onReturnBarcode(contents: String) {
        LOGGER.d("onReturnBarcode(${redact(contents)})")
    }

    /**
     * Wraps a code and message into a TerminalException and hands it to the adapter's failure
     * path. No exception is thrown to the caller.
     */
    private fun fail(errorCode: TerminalErrorCode, errorMessage: String) {
        adapter.onFailure(TerminalException(errorCode, errorMessage))
    }

    /**
     * Logs only the length. For example, a 16-character card number becomes "[String length 16]".
     */
    private fun redact(string: String): String {
        return "[String length ${string.length}]"
    }

    /**
     * BluetoothDevice elements are shown by name, and every other element by its toString. A null
     * element matches no class and prints as "null". For example, two devices named A and B give
     * "[List: {A, B}]".
     */
    private fun redact(list: List<Any?>): String {
        return list.joinToString(separator = ", ", prefix = "[List: {", postfix = "}]") {
            // The match is on the exact runtime class, so only objects whose class is
            // BluetoothDevice itself are shown by name.
            when (it?.javaClass) {
                BluetoothDevice::class.java -> (it as BluetoothDevice).name
                else -> it
            }.toString()
        }
    }

    /**
     * Only the keys are listed, in the Hashtable's iteration order, and values never reach the
     * log. For example, keys a and b give "[Hashtable: {a, b}]".
     */
    private fun redact(hashtable: Hashtable<*, *>): String {
        return hashtable.keys.joinToString(separator = ", ", prefix = "[Hashtable: {", postfix = "}]")
    }

    /**
     * Builds the list of entry methods the reader accepts, always ordered SWIPE, INSERT, TAP. Any
     * mode with no match throws, and onWaitingForCard turns that into a failure.
     */
    @Throws(TerminalException::class)
    private fun translateCheckCardMode(checkCardMode: CheckCardMode): ReaderInputOptions {
        // A mutable list, because each branch adds one to three options.
        val options = Lists.newArrayList<ReaderInputOptions.ReaderInputOption>()

        // For example, SWIPE_OR_TAP adds SWIPE and then TAP, and SWIPE_OR_INSERT_OR_TAP adds all
        // three.
        when (checkCardMode) {
            CheckCardMode.SWIPE_OR_INSERT -> {
                options.add(ReaderInputOptions.ReaderInputOption.SWIPE)
                options.add(ReaderInputOptions.ReaderInputOption.INSERT)
            }
            CheckCardMode.SWIPE -> options.add(ReaderInputOptions.ReaderInputOption.SWIPE)
            CheckCardMode.INSERT -> options.add(ReaderInputOptions.ReaderInputOption.INSERT)
            CheckCardMode.TAP -> options.add(ReaderInputOptions.ReaderInputOption.TAP)
            CheckCardMode.SWIPE_OR_TAP -> {
                options.add(ReaderInputOptions.ReaderInputOption.SWIPE)
                options.add(ReaderInputOptions.ReaderInputOption.TAP)
            }
            CheckCardMode.INSERT_OR_TAP -> {
                options.add(ReaderInputOptions.ReaderInputOption.INSERT)
                options.add(ReaderInputOptions.ReaderInputOption.TAP)
            }
            CheckCardMode.SWIPE_OR_INSERT_OR_TAP -> {
                options.add(ReaderInputOptions.ReaderInputOption.SWIPE)
                options.add(ReaderInputOptions.ReaderInputOption.INSERT)
                options.add(ReaderInputOptions.ReaderInputOption.TAP)
            }
            // Manual PAN entry, QR code and any other mode have no ReaderInputOption, so they end
            // with an UNEXPECTED_SDK_ERROR.
            CheckCardMode.MANUAL_PAN_ENTRY, CheckCardMode.QR_CODE ->
                throw TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "Reader expecting unsupported input mode."
                )
            else ->
                throw TerminalException(
                    TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                    "Reader expecting unsupported input mode."
                )
        }

        // Reached only after a supported mode added at least one option, so the options passed on
        // are never empty.
        return ReaderInputOptions(options)
    }

    /**
     * The logger is created once for the class and shared by every callback.
     */
    companion object {
        private val LOGGER = Log.getLogger(BbposDeviceControllerListener::class.java)
    }
}
