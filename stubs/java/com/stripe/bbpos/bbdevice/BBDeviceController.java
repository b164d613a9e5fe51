// Stand-in for the card-reader vendor's SDK controller (a device: no reader hardware here).
// It keeps one instance and its listener, and answers the commands its callers wait on through
// that listener, on the caller's thread. A connected reader holds no card: a transaction hands
// the caller's own transaction data (amount, currency, date) to onRequestOnlineProcess. Its
// software versions start at fixed values and change only through the update controller stand-in.
package com.stripe.bbpos.bbdevice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import java.io.PipedInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class BBDeviceController {

    private static BBDeviceController instance;

    private BBDeviceControllerListener listener;
    private ConnectionMode connectionMode = ConnectionMode.NONE;
    private BluetoothDevice device;
    private Hashtable<String, Object> transaction;
    private final Hashtable<String, String> softwareVersions = new Hashtable<String, String>();

    private BBDeviceController() {
        softwareVersions.put("firmwareVersion", "1.0.0");
        softwareVersions.put("configVersion", "1");
        softwareVersions.put("keyId", "1");
    }

    /** One controller per process; each call hands it the given listener. */
    public static synchronized BBDeviceController getInstance(Context context, BBDeviceControllerListener listener) {
        if (instance == null) {
            instance = new BBDeviceController();
        }
        instance.listener = listener;
        return instance;
    }

    public ConnectionMode getConnectionMode() {
        return connectionMode;
    }

    /** For the update controller stand-in: a part's version (firmwareVersion, configVersion, keyId). */
    public String getSoftwareVersion(String part) {
        return softwareVersions.get(part);
    }

    /** For the update controller stand-in: a finished update step installs the part's new version. */
    public void setSoftwareVersion(String part, String version) {
        softwareVersions.put(part, version);
    }

    /** Takes over a classic Bluetooth channel the caller opened. */
    public void internalFunction1(String channelName, UUID channelUuid) {
        connectionMode = ConnectionMode.BLUETOOTH;
    }

    /** Takes over a Bluetooth LE link the caller opened. */
    public void internalFunction2(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
            PipedInputStream inputStream, boolean statusFlag) {
        connectionMode = ConnectionMode.BLUETOOTH;
    }

    /** Reports the bonded devices whose names start with one of the filters. */
    public void startBTScan(String[] deviceNameFilter) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            listener.onError(Error.FAIL_TO_START_BT, "Bluetooth is off");
            return;
        }
        List<BluetoothDevice> found = new ArrayList<BluetoothDevice>();
        try {
            // Only the bonded list is read, and results are reported at once. Unpaired readers are
            // never reported, and this stub never calls onBTScanTimeout, whereas the vendor SDK
            // discovers nearby readers by scanning.
            for (BluetoothDevice d : adapter.getBondedDevices()) {
                for (String prefix : deviceNameFilter) {
                    if (d.getName() != null && d.getName().startsWith(prefix)) {
                        found.add(d);
                        break;
                    }
                }
            }
        } catch (SecurityException e) {
            listener.onError(Error.BLUETOOTH_PERMISSION_DENIED, "" + e.getMessage());
            return;
        }
        listener.onBTReturnScanResults(found);
    }

    public void stopBTScan() {
        listener.onBTScanStopped();
    }

    public void connectBT(BluetoothDevice device) {
        this.device = device;
        connectionMode = ConnectionMode.BLUETOOTH;
        // onBTConnected fires before connectBT returns and without any Bluetooth link being
        // opened. With the vendor SDK, the event comes later, once the reader has answered. State
        // a caller sets after calling connectBT is therefore not yet set when its listener runs
        // here.
        listener.onBTConnected(device);
    }

    public void disconnectBT() {
        if (connected()) {
            connectionMode = ConnectionMode.NONE;
            device = null;
            transaction = null;
            listener.onBTDisconnected();
        }
    }

    private boolean connected() {
        if (connectionMode == ConnectionMode.NONE) {
            listener.onError(Error.COMM_LINK_UNINITIALIZED, "No reader connected");
            return false;
        }
        return true;
    }

    private void unavailable() {
        if (connected()) {
            listener.onError(Error.CMD_NOT_AVAILABLE, "Not available on this reader");
        }
    }

    private static CheckCardMode modeOf(Hashtable<String, Object> params) {
        Object mode = params.get("checkCardMode");
        return mode instanceof CheckCardMode ? (CheckCardMode) mode : CheckCardMode.SWIPE_OR_INSERT_OR_TAP;
    }

    /**
     * Keys: connectionMode, firmwareVersion, configVersion, keyId, and deviceName / bluetoothAddress
     * of a device given to connectBT.
     */
    public void getDeviceInfo() {
        if (connected()) {
            Hashtable<String, String> info = new Hashtable<String, String>(softwareVersions);
            info.put("connectionMode", connectionMode.name());
            if (device != null && device.getName() != null) {
                info.put("deviceName", device.getName());
            }
            if (device != null && device.getAddress() != null) {
                info.put("bluetoothAddress", device.getAddress());
            }
            listener.onReturnDeviceInfo(info);
        }
    }

    public void checkCard(Hashtable<String, Object> params) {
        if (connected()) {
            listener.onWaitingForCard(modeOf(params));
        }
    }

    public void cancelCheckCard() {
        boolean waiting = transaction != null;
        transaction = null;
        listener.onReturnCancelCheckCardResult(waiting);
    }

    /**
     * Keys read: emvOption (required), checkCardMode, amount (a number in minor units, or text in
     * major units), currencyCode, terminalTime (yyMMddHHmmss). Without an amount the reader asks
     * for one (onRequestSetAmount).
     */
    public void startEmv(Hashtable<String, Object> params) {
        if (!connected()) {
            return;
        }
        if (!(params.get("emvOption") instanceof EmvOption)) {
            listener.onError(Error.INPUT_INVALID, "emvOption");
            return;
        }
        transaction = new Hashtable<String, Object>(params);
        if (params.get("amount") == null) {
            listener.onRequestSetAmount();
        } else {
            presentCard();
        }
    }

    /**
     * cashbackAmount, transactionType and currencyCharacters are ignored here, and the amount is
     * confirmed with true at once. The vendor SDK passes them to the reader.
     */
    public boolean setAmount(String amount, String cashbackAmount, String currencyCode,
            TransactionType transactionType, CurrencyCharacter[] currencyCharacters) {
        if (transaction == null) {
            return false;
        }
        transaction.put("amount", amount);
        if (currencyCode != null) {
            transaction.put("currencyCode", currencyCode);
        }
        listener.onReturnAmountConfirmResult(true);
        presentCard();
        return true;
    }

    /** Waits for a card, then asks for online processing with the transaction's own data. */
    private void presentCard() {
        Hashtable<String, Object> t = transaction;
        listener.onWaitingForCard(modeOf(t));
        BigDecimal amount;
        try {
            amount = new BigDecimal(String.valueOf(t.get("amount")));
        } catch (NumberFormatException e) {
            transaction = null;
            listener.onError(Error.INPUT_INVALID, "amount");
            return;
        }
        if (t.get("amount") instanceof String) {
            amount = amount.movePointRight(2);
        }
        // The request holds only the EMV tags 9F02 (amount), 5F2A (currency), 9A (date) and 9F21
        // (time), built from the caller's own data. A real reader's online request also carries
        // the card's data and its application cryptogram, which an issuer needs to authorise.
        StringBuilder tlv = new StringBuilder("9F0206").append(String.format(Locale.ENGLISH, "%012d", amount.longValue()));
        Object currency = t.get("currencyCode");
        if (currency != null) {
            tlv.append("5F2A02").append(String.format("%4s", currency).replace(' ', '0'));
        }
        String time = String.valueOf(t.get("terminalTime"));
        if (time.length() == 12) {
            tlv.append("9A03").append(time, 0, 6).append("9F2103").append(time, 6, 12);
        }
        listener.onRequestOnlineProcess(tlv.toString());
    }

    /** An authorisation response code "00" (tag 8A) approves; any other result declines. */
    public void sendOnlineProcessResult(String tlv) {
        if (transaction == null) {
            return;
        }
        transaction = null;
        // Approval is decided here by searching the response text. A real reader passes the
        // issuer's response to the card, which gives the final result.
        boolean approved = tlv != null && tlv.toUpperCase(Locale.ENGLISH).contains("8A023030");
        listener.onReturnTransactionResult(approved ? TransactionResult.APPROVED : TransactionResult.DECLINED);
    }

    public void cancelSetAmount() {
        if (transaction != null) {
            transaction = null;
            listener.onReturnTransactionResult(TransactionResult.CANCELED);
        }
    }

    /**
     * These four only report success when connected. No keypad or account menu is enabled, so this
     * stub never calls onReturnAmount or onReturnAccountSelectionResult.
     */
    public void enableInputAmount(Hashtable<String, Object> params) {
        if (connected()) {
            listener.onReturnEnableInputAmountResult(true);
        }
    }

    public void disableInputAmount() {
        if (connected()) {
            listener.onReturnDisableInputAmountResult(true);
        }
    }

    public void enableAccountSelection(Hashtable<String, Object> params) {
        if (connected()) {
            listener.onReturnEnableAccountSelectionResult(true);
        }
    }

    public void disableAccountSelection() {
        if (connected()) {
            listener.onReturnDisableAccountSelectionResult(true);
        }
    }

    // The stand-in never asks for these, so there is nothing to answer.
    public void selectApplication(int index) { }
    public void cancelSelectApplication() { }
    public void sendTerminalTime(String terminalTime) { }
    public void sendFinalConfirmResult(boolean isConfirmed) { }
    public void cancelGetPhoneNumber() { }
    public void cancelDisplayPrompt() { }

    // The stand-in has no card data, keypad, display, printer or settings store.
    public void getEmvCardData() { unavailable(); }
    public void getEmvCardNumber() { unavailable(); }
    public void startPinEntry(Hashtable<String, Object> params) { unavailable(); }
    public void startGetPhoneNumber() { unavailable(); }
    public void displayPrompt(Hashtable<String, Object> params) { unavailable(); }
    public void encryptDataWithSettings(Hashtable<String, Object> params) { unavailable(); }
    public void readTerminalSetting(String tag) { unavailable(); }
    public void updateTerminalSetting(String tlv) { unavailable(); }
    public void startPrint(int numOfReceipt, int reprintTimeout) { unavailable(); }
    public void sendPrintData(byte[] data) { unavailable(); }

    public enum ConnectionMode { NONE, BLUETOOTH }
    public enum EmvOption { START, START_WITH_FORCE_ONLINE }
    public enum TransactionType { GOODS, SERVICES, CASHBACK, INQUIRY, TRANSFER, PAYMENT, REFUND, CASH, VOID, REVERSAL }
    public enum CurrencyCharacter { A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, RUPEE, YEN, POUND, EURO, WON, DIRHAM, RIYAL, RIYAL_2, DOLLAR, SPACE, SLASH_AND_DOT, DOT, YUAN, NEW_SHEKEL }
    public enum CheckCardMode { SWIPE, INSERT, TAP, SWIPE_OR_INSERT, SWIPE_OR_TAP, INSERT_OR_TAP, SWIPE_OR_INSERT_OR_TAP, MANUAL_PAN_ENTRY, QR_CODE }
    public enum TransactionResult { APPROVED, DECLINED, TERMINATED, CANCELED, CANCELED_OR_TIMEOUT, TIMEOUT, ICC_CARD_REMOVED, NOT_ICC, NO_EMV_APPS, CARD_BLOCKED, CARD_SCHEME_NOT_MATCHED, CAPK_FAIL, SELECT_APP_FAIL, DEVICE_ERROR, APPLICATION_BLOCKED, CARD_NOT_SUPPORTED, CONDITION_NOT_SATISFIED, INVALID_ICC_DATA, MISSING_MANDATORY_DATA }
    public enum Error { TIMEOUT, CRC_ERROR, COMM_ERROR, CMD_NOT_AVAILABLE, PCI_ERROR, INPUT_INVALID_FORMAT, INPUT_INVALID, INPUT_OUT_OF_RANGE, HARDWARE_NOT_SUPPORTED, INVALID_FUNCTION_IN_CURRENT_CONNECTION_MODE, CASHBACK_NOT_SUPPORTED, CHANNEL_BUFFER_FULL, TAMPER, UNKNOWN, AUDIO_PERMISSION_DENIED, USB_DEVICE_PERMISSION_DENIED, SERIAL_PERMISSION_DENIED, BTV4_NOT_SUPPORTED, FAIL_TO_START_BT, BLUETOOTH_PERMISSION_DENIED, BLUETOOTH_LOCATION_PERMISSION_DENIED, DEVICE_BUSY, COMM_LINK_UNINITIALIZED, USB_DEVICE_NOT_FOUND, USB_NOT_SUPPORTED, FAIL_TO_START_AUDIO, VOLUME_WARNING_NOT_ACCEPTED, FAIL_TO_START_SERIAL }
    public enum DisplayText { ENTER_PIN, APPLICATION_EXPIRED, NOT_ACCEPTED, DECLINED, NO_EMV_APPS, NOT_ICC_CARD, MULTIPLE_CARDS_DETECTED, INSERT_SWIPE_OR_TRY_ANOTHER_CARD, CTL_NO_EMV_APPS, CTL_APP_NOT_SUPPORTED, CTL_TRANSACTION_LIMIT_EXCEEDED, INSERT_CARD, USE_MAG_STRIPE, PRESENT_CARD_AGAIN, INSERT_OR_SWIPE_CARD, PRESENT_CARD, REMOVE_CARD, CARD_REMOVED, TRY_AGAIN, CARD_INSERTED, INCORRECT_PIN, LAST_PIN_TRY, PIN_TRY_LIMIT_EXCEEDED, CALL_YOUR_BANK, PIN_OK, FINAL_CONFIRM, APPROVED, APPROVED_PLEASE_SIGN, AUTHORISING, TRANSACTION_TERMINATED, SHOW_THANK_YOU, TIMEOUT, SELECT_ACCOUNT, PROCESSING, ENTER_AMOUNT, PLEASE_WAIT, REFER_TO_YOUR_PAYMENT_DEVICE }
    // Named in the listener only; the stand-in never reports them.
    public enum CheckCardResult { NO_CARD, ICC, MSR, BAD_SWIPE, MAG_HEAD_FAIL, NOT_ICC }
    public enum AccountSelectionResult { SUCCESS, CANCEL, TIMEOUT }
    public enum AudioAutoConfigError { PHONE_NOT_SUPPORTED, INTERRUPTED }
    public enum BatteryStatus { LOW, CRITICALLY_LOW }
    public enum ContactlessStatus { OFF, IDLE, READY_TO_READ, PROCESSING, CARD_READ_SUCCESS, PROCESSING_ERROR }
    public enum ContactlessStatusTone { NONE, SUCCESS, ALERT }
    public enum DisplayPromptResult { DISPLAY_END, CONFIRM_BUTTON_PRESSED, CANCEL_BUTTON_PRESSED, TIMEOUT }
    public enum FunctionKey { F1, F2, F3 }
    public enum NfcDetectCardResult { DETECTED, TIMEOUT }
    public enum PhoneEntryResult { ENTERED, TIMEOUT, CANCEL }
    public enum PinEntryResult { ENTERED, BYPASS, CANCEL, TIMEOUT }
    public enum PinEntrySource { PHONE, KEYPAD }
    public enum PrintResult { SUCCESS, NO_PAPER_OR_COVER_OPENED, PRINTER_ERROR }
    public enum SessionError { FIRMWARE_NOT_SUPPORTED, INVALID_SESSION, INVALID_VENDOR_TOKEN, SESSION_NOT_INITIALIZED }
    public enum TerminalSettingStatus { SUCCESS, TAG_NOT_FOUND, INVALID_VALUE }
    public enum VASResult { SUCCESS, VAS_DATA_NOT_FOUND, NON_VAS_CARD_DETECTED }

    /** The reader's events. Each has an empty default body, so a listener overrides what it handles. */
    public interface BBDeviceControllerListener {
        default void onWaitingForCard(CheckCardMode checkCardMode) { }
        default void onWaitingReprintOrPrintNext() { }
        default void onBTReturnScanResults(List<BluetoothDevice> devices) { }
        default void onBTScanTimeout() { }
        default void onBTScanStopped() { }
        default void onBTConnected(BluetoothDevice bluetoothDevice) { }
        default void onBTDisconnected() { }
        default void onBTRequestPairing() { }
        default void onUsbConnected() { }
        default void onUsbDisconnected() { }
        default void onSerialConnected() { }
        default void onSerialDisconnected() { }
        default void onReturnCheckCardResult(CheckCardResult checkCardResult, Hashtable<String, String> data) { }
        default void onReturnCancelCheckCardResult(boolean success) { }
        default void onReturnDeviceInfo(Hashtable<String, String> data) { }
        default void onReturnTransactionResult(TransactionResult transactionResult) { }
        default void onReturnBatchData(String batchData) { }
        default void onReturnReversalData(String reversalData) { }
        default void onReturnAmountConfirmResult(boolean success) { }
        default void onReturnPinEntryResult(PinEntryResult pinEntryResult, Hashtable<String, String> data) { }
        default void onReturnPrintResult(PrintResult printResult) { }
        default void onReturnAccountSelectionResult(AccountSelectionResult accountSelectionResult, int accountIndex) { }
        default void onReturnAmount(Hashtable<String, String> data) { }
        default void onReturnUpdateAIDResult(Hashtable<String, TerminalSettingStatus> data) { }
        default void onReturnUpdateGprsSettingsResult(boolean success, Hashtable<String, TerminalSettingStatus> data) { }
        default void onReturnUpdateTerminalSettingResult(TerminalSettingStatus terminalSettingStatus) { }
        default void onReturnUpdateWiFiSettingsResult(boolean success, Hashtable<String, TerminalSettingStatus> data) { }
        default void onReturnReadAIDResult(Hashtable<String, Object> data) { }
        default void onReturnReadGprsSettingsResult(boolean success, Hashtable<String, Object> data) { }
        default void onReturnReadTerminalSettingResult(Hashtable<String, Object> data) { }
        default void onReturnReadWiFiSettingsResult(boolean success, Hashtable<String, Object> data) { }
        default void onReturnEnableAccountSelectionResult(boolean success) { }
        default void onReturnEnableInputAmountResult(boolean success) { }
        default void onReturnCAPKList(List<CAPK> list) { }
        default void onReturnCAPKDetail(CAPK capk) { }
        default void onReturnCAPKLocation(String serverUrl) { }
        default void onReturnUpdateCAPKResult(boolean success) { }
        default void onReturnRemoveCAPKResult(boolean success) { }
        default void onReturnEmvReportList(Hashtable<String, String> data) { }
        default void onReturnEmvReport(String report) { }
        default void onReturnDisableAccountSelectionResult(boolean success) { }
        default void onReturnDisableInputAmountResult(boolean success) { }
        default void onReturnPhoneNumber(PhoneEntryResult phoneEntryResult, String phoneNumber) { }
        default void onReturnEmvCardDataResult(boolean success, String cardData) { }
        default void onReturnEmvCardNumber(boolean success, String cardNumber) { }
        default void onReturnEncryptPinResult(boolean success, Hashtable<String, String> data) { }
        default void onReturnEncryptDataResult(boolean success, Hashtable<String, String> data) { }
        default void onReturnInjectSessionKeyResult(boolean success, Hashtable<String, String> data) { }
        default void onReturnPowerOnIccResult(boolean success, String atr, String response, int rawResponseStatus) { }
        default void onReturnPowerOffIccResult(boolean success) { }
        default void onReturnApduResult(boolean success, Hashtable<String, Object> data) { }
        default void onRequestSelectApplication(ArrayList<String> appList) { }
        default void onRequestSetAmount() { }
        default void onRequestPinEntry(PinEntrySource pinEntrySource) { }
        default void onReturnSetPinPadButtonsResult(boolean success) { }
        default void onRequestOnlineProcess(String tlv) { }
        default void onRequestTerminalTime() { }
        default void onRequestDisplayText(DisplayText displayText) { }
        default void onRequestDisplayAsterisk(int numberOfAsterisk) { }
        default void onRequestDisplayLEDIndicator(ContactlessStatus indicatorName) { }
        default void onRequestProduceAudioTone(ContactlessStatusTone tone) { }
        default void onRequestClearDisplay() { }
        default void onRequestFinalConfirm() { }
        default void onRequestPrintData(int index, boolean isReprint) { }
        default void onPrintDataCancelled() { }
        default void onPrintDataEnd() { }
        default void onBatteryLow(BatteryStatus batteryStatus) { }
        default void onAudioDevicePlugged() { }
        default void onAudioDeviceUnplugged() { }
        default void onError(Error error, String message) { }
        default void onSessionInitialized() { }
        default void onSessionError(SessionError sessionError, String message) { }
        default void onAudioAutoConfigProgressUpdate(double percentage) { }
        default void onAudioAutoConfigCompleted(boolean isDefaultSettings, String language) { }
        default void onAudioAutoConfigError(AudioAutoConfigError audioAutoConfigError) { }
        default void onNoAudioDeviceDetected() { }
        default void onDeviceHere(boolean isHere) { }
        default void onPowerDown() { }
        default void onPowerButtonPressed() { }
        default void onDeviceReset() { }
        default void onEnterStandbyMode() { }
        default void onReturnNfcDataExchangeResult(boolean success, Hashtable<String, String> data) { }
        default void onReturnNfcDetectCardResult(NfcDetectCardResult nfcDetectCardResult, Hashtable<String, Object> data) { }
        default void onReturnControlLEDResult(boolean success, String tlv) { }
        default void onReturnVasResult(VASResult vasResult, Hashtable<String, Object> data) { }
        default void onRequestStartEmv() { }
        default void onDeviceDisplayingPrompt() { }
        default void onRequestKeypadResponse() { }
        default void onReturnDisplayPromptResult(DisplayPromptResult displayPromptResult) { }
        default void onReturnFunctionKey(FunctionKey functionKey) { }
        default void onBarcodeReaderConnected() { }
        default void onBarcodeReaderDisconnected() { }
        default void onReturnBarcode(String contents) { }
    }
}
