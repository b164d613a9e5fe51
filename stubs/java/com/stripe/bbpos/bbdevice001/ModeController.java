// Stand-in for the reader's wire protocol behind DeviceManager (a device: no reader hardware here,
// and no file describes the protocol). It keeps the connection-mode bookkeeping and answers each
// command through DeviceManager's listener events. The stand-in reader holds no card: a
// transaction hands its own amount and currency to onRequestOnlineProcess. Commands needing card
// data, keypad, display, printer or stored settings answer CMD_NOT_AVAILABLE.
package com.stripe.bbpos.bbdevice001;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothSocket;
import android.graphics.Rect;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Locale;

final class ModeController {
    static int legacyFlag;
    static int firmwareFlag;
    static boolean headsetPending;
    static boolean bluetoothPending;
    static boolean serialPending;
    static boolean serialReady;

    final SerialState serialState = new SerialState();
    private final DeviceManager manager;
    private DeviceManager.ConnectionType mode = DeviceManager.ConnectionType.NONE;
    private Hashtable<String, Object> transaction;
    private boolean waitingForCard;

    ModeController(DeviceManager manager) {
        this.manager = manager;
    }

    final class SerialState {
        boolean isReady() {
            return mode == DeviceManager.ConnectionType.SERIAL && serialReady;
        }

        int getFlags() {
            return serialPending ? 1 : 0;
        }
    }

    void init() {
        transaction = null;
        waitingForCard = false;
    }

    DeviceManager.ConnectionType getCurrentMode() {
        return mode;
    }

    void startMode(DeviceManager.ConnectionType type, BluetoothSocket btSocket, BluetoothGatt gatt,
            BluetoothGattCharacteristic chr1, PipedInputStream bleIn, boolean flag, Object obj1,
            Hashtable<String, String> audioSettings, InputStream serialIn, OutputStream serialOut,
            PipedInputStream usbIn, PipedOutputStream usbOut, Object obj2, BluetoothGattCharacteristic chr2) {
        mode = type;
        init();
        if (type == DeviceManager.ConnectionType.SERIAL) {
            serialReady = true;
            manager.postSerialConnected();
        } else if (type == DeviceManager.ConnectionType.USB) {
            manager.postUsbConnected();
        } else if (type != DeviceManager.ConnectionType.AUDIO) {
            manager.postDeviceConnected();
        }
    }

    /** Leaves the given mode if it is the current one. */
    void switchMode(DeviceManager.ConnectionType type) {
        if (mode != type) {
            return;
        }
        mode = DeviceManager.ConnectionType.NONE;
        init();
        if (type == DeviceManager.ConnectionType.SERIAL) {
            serialReady = false;
            manager.postSerialDisconnected();
        } else if (type == DeviceManager.ConnectionType.USB) {
            manager.postUsbDisconnected();
        }
    }

    void stopConnection() {
        switchMode(mode);
    }

    void onHeadsetOut() {
        init();
    }

    private boolean linked() {
        if (mode == DeviceManager.ConnectionType.NONE) {
            manager.postDeviceError(DeviceManager.ErrorCode.COMM_LINK_UNINITIALIZED, "No reader connected");
            return false;
        }
        return true;
    }

    private void unavailable() {
        if (linked()) {
            manager.postDeviceError(DeviceManager.ErrorCode.CMD_NOT_AVAILABLE, "Not available on this reader");
        }
    }

    private static DeviceManager.CheckCardMode modeOf(Hashtable<String, Object> params) {
        Object mode = params.get("checkCardMode");
        return mode instanceof DeviceManager.CheckCardMode
                ? (DeviceManager.CheckCardMode) mode : DeviceManager.CheckCardMode.SWIPE_OR_INSERT_OR_TAP;
    }

    void getDeviceInfo() {
        if (linked()) {
            Hashtable<String, String> info = new Hashtable<String, String>();
            info.put("connectionType", mode.name());
            info.put("sdkVersion", DeviceManager.getBuildVersion());
            manager.postDeviceInfo(info);
        }
    }

    void checkCard(Hashtable<String, Object> params) {
        if (linked()) {
            waitingForCard = true;
            manager.postCheckCardMode(modeOf(params));
        }
    }

    void cancelCheckCard() {
        boolean waiting = waitingForCard || transaction != null;
        init();
        manager.postCancelCheckCardResult(waiting);
    }

    /**
     * Keys read: checkCardMode, amount (a number in minor units, or text in major units),
     * currencyCode. Without an amount the reader asks for one (onRequestSetAmount).
     */
    void startEmv(Hashtable<String, Object> params) {
        if (!linked()) {
            return;
        }
        transaction = new Hashtable<String, Object>(params);
        if (params.get("amount") == null) {
            manager.postRequestSetAmount();
        } else {
            presentCard();
        }
    }

    boolean setAmount(Hashtable<String, Object> params) {
        if (transaction == null || params.get("amount") == null) {
            manager.postDeviceError(DeviceManager.ErrorCode.ILLEGAL_STATE, "No transaction waiting for an amount");
            return false;
        }
        transaction.putAll(params);
        manager.postAmountConfirmResult(true);
        return presentCard();
    }

    /** Waits for a card, then asks for online processing with the transaction's amount and currency. */
    private boolean presentCard() {
        Object amountValue = transaction.get("amount");
        BigDecimal amount;
        try {
            amount = new BigDecimal(String.valueOf(amountValue));
        } catch (NumberFormatException e) {
            transaction = null;
            manager.postDeviceError(DeviceManager.ErrorCode.INPUT_INVALID, "amount");
            return false;
        }
        if (amountValue instanceof String) {
            amount = amount.movePointRight(2);
        }
        waitingForCard = true;
        manager.postCheckCardMode(modeOf(transaction));
        Hashtable<String, String> data = new Hashtable<String, String>();
        data.put("9F02", String.format(Locale.ENGLISH, "%012d", amount.longValue()));
        Object currency = transaction.get("currencyCode");
        if (currency != null) {
            data.put("5F2A", String.format("%4s", currency).replace(' ', '0'));
        }
        manager.postOnlineProcessRequest(DeviceManager.buildTlvString(data));
        return true;
    }

    /** An authorisation response code "00" (tag 8A) approves; any other result declines. */
    void sendOnlineProcessResult(String tlv) {
        if (transaction == null) {
            return;
        }
        Hashtable<String, String> result;
        try {
            result = TlvCodec.parse(tlv);
        } catch (IllegalArgumentException e) {
            manager.postDeviceError(DeviceManager.ErrorCode.INPUT_INVALID, "Not a TLV string");
            return;
        }
        init();
        manager.postEmvResult("3030".equals(result.get("8A"))
                ? DeviceManager.EmvResult2.APPROVED : DeviceManager.EmvResult2.DECLINED);
    }

    void cancelSetAmount() {
        if (transaction != null) {
            init();
            manager.postEmvResult(DeviceManager.EmvResult2.CANCELED);
        }
    }

    void enableInputAmount(Hashtable<String, Object> params) {
        if (linked()) {
            manager.postEnableInputAmountResult(true);
        }
    }

    void disableInputAmount() {
        if (linked()) {
            manager.postDisableInputAmountResult(true);
        }
    }

    void enableAccountSelection(Hashtable<String, Object> params) {
        if (linked()) {
            manager.postEnableAccountSelectionResult(true);
        }
    }

    void disableAccountSelection() {
        if (linked()) {
            manager.postDisableAccountSelectionResult(true);
        }
    }

    // The stand-in reader never asks for these or has nothing running to stop.
    void selectApplication(int index) { }
    void cancelSelectApplication() { }
    void sendTerminalTime(String terminalTime) { }
    void sendFinalConfirmResult(boolean confirmed) { }
    void cancelDisplayPrompt() { }
    void cancelGetPhoneNumber() { }
    void cancelPrint() { }
    void cancelAudioCalibration() { }
    void setEncryptionEnabled(boolean enabled) { }
    void setPromptEnabled(boolean enabled, String text) { }

    // The stand-in reader has no card data, keypad, display, printer, radio or settings store.
    void startAudioCalibration() { unavailable(); }
    void startBarcodeReader() { unavailable(); }
    void enterStandbyMode() { unavailable(); }
    void getCapkList() { unavailable(); }
    void getCapkLocation() { unavailable(); }
    void getBatchData() { unavailable(); }
    void getEmvCardData() { unavailable(); }
    void getEmvCardNumber() { unavailable(); }
    void getEmvReport() { unavailable(); }
    void getEmvReportList() { unavailable(); }
    void getReversalData() { unavailable(); }
    void initSession() { unavailable(); }
    void powerDown() { unavailable(); }
    void checkPrinterStatus() { unavailable(); }
    void powerOffIcc() { unavailable(); }
    void powerOnIcc() { unavailable(); }
    void resetDevice() { unavailable(); }
    void readGprsSettings() { unavailable(); }
    void readWifiSettings() { unavailable(); }
    void startGetPhoneNumber() { unavailable(); }
    void readTerminalSettingInternal(String tag) { unavailable(); }
    void readTerminalSetting(String tag) { unavailable(); }
    void sendAbCommand(String command) { unavailable(); }
    void sendTlvInput(String tlv) { unavailable(); }
    void readAid(String data) { unavailable(); }
    void sendDisplayText(String text) { unavailable(); }
    void updateTerminalSetting(String tlv) { unavailable(); }
    void encryptPin(String pin) { unavailable(); }
    void sendVendorToken(String token) { unavailable(); }
    void injectSessionKey(String key) { unavailable(); }
    void sendRawCommand(String command) { unavailable(); }
    void sendBatchCommand(String command) { unavailable(); }
    void sendApdu(String apdu) { unavailable(); }
    void startSessionFlow(Hashtable<String, Object> params) { unavailable(); }
    void startPinEntry(Hashtable<String, Object> params) { unavailable(); }
    void setConfiguration(Hashtable<String, Object> params) { unavailable(); }
    void startNfcDetection(Hashtable<String, Object> params) { unavailable(); }
    void stopNfcDetection(Hashtable<String, Object> params) { unavailable(); }
    void displayPrompt(Hashtable<String, Object> params) { unavailable(); }
    void encryptData(Hashtable<String, Object> params) { unavailable(); }
    void startVas(Hashtable<String, Object> params) { unavailable(); }
    void startDiagnostics(Hashtable<String, Object> params) { unavailable(); }
    void startPrint(Hashtable<String, Object> params) { unavailable(); }
    void controlLed(Hashtable<String, Object> params) { unavailable(); }
    void updateAid(Hashtable<String, String> params) { unavailable(); }
    void updateGprsSettings(Hashtable<String, String> params) { unavailable(); }
    void updateWifiSettings(Hashtable<String, String> params) { unavailable(); }
    void exchangeNfcData(Hashtable<String, String> params) { unavailable(); }
    void setTerminalParameters(Hashtable<String, String> params) { unavailable(); }
    void setDisplayTexts(Hashtable<Integer, String[]> texts) { unavailable(); }
    void setPinPadButtons(Hashtable<String, Rect> buttons) { unavailable(); }
    void setIdleTimeout(int seconds) { unavailable(); }
    void writeIndexedData(int index, String data) { unavailable(); }
    void displayLine(int line, String text) { unavailable(); }
    void sendPrintData(byte[] data) { unavailable(); }
    void updateCapk(CapkItem item) { unavailable(); }
}
