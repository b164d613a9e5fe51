package com.stripe.bbpos.bbdevice001;

import com.stripe.bbpos.bbdevice.BBDeviceController;

import java.util.Hashtable;

/**
 * Passes the Bluetooth reader controller's answers to the commands DeviceManager forwards to it
 * on to DeviceManager's listener events. Enum values map by constant name. Link events are left
 * to BluetoothLink, which owns the link.
 */
final class ControllerCallback implements BBDeviceController.BBDeviceControllerListener {
    /**
     * Every callback forwards to this manager's post methods, and nothing is handled here.
     */
    private final DeviceManager manager;

    ControllerCallback(DeviceManager manager) {
        this.manager = manager;
    }

    /**
     * Maps by constant name. A name the target enum lacks gives otherwise instead of an
     * IllegalArgumentException, so an unmatched controller value still reaches the listener.
     */
    private static <E extends Enum<E>> E byName(Class<E> type, Enum<?> value, E otherwise) {
        try {
            return Enum.valueOf(type, value.name());
        } catch (IllegalArgumentException e) {
            return otherwise;
        }
    }

    @Override
    public void onWaitingForCard(BBDeviceController.CheckCardMode checkCardMode) {
        // Maps by name with no fallback, unlike the transaction result and error mappings below.
        manager.postCheckCardMode(DeviceManager.CheckCardMode.valueOf(checkCardMode.name()));
    }

    @Override
    public void onReturnCancelCheckCardResult(boolean success) {
        manager.postCancelCheckCardResult(success);
    }

    @Override
    public void onReturnDeviceInfo(Hashtable<String, String> data) {
        manager.postDeviceInfo(data);
    }

    @Override
    public void onRequestSetAmount() {
        manager.postRequestSetAmount();
    }

    @Override
    public void onReturnAmountConfirmResult(boolean success) {
        manager.postAmountConfirmResult(success);
    }

    @Override
    public void onRequestOnlineProcess(String tlv) {
        manager.postOnlineProcessRequest(tlv);
    }

    @Override
    public void onRequestTerminalTime() {
        manager.postRequestTerminalTime();
    }

    @Override
    public void onRequestFinalConfirm() {
        manager.postRequestFinalConfirm();
    }

    @Override
    public void onReturnTransactionResult(BBDeviceController.TransactionResult transactionResult) {
        // A transaction result with no EmvResult2 constant of the same name is reported as
        // NOT_ACCEPTED.
        manager.postEmvResult(byName(DeviceManager.EmvResult2.class, transactionResult,
                DeviceManager.EmvResult2.NOT_ACCEPTED));
    }

    @Override
    public void onReturnEmvCardDataResult(boolean success, String cardData) {
        manager.postEmvCardDataResult(success, cardData);
    }

    @Override
    public void onReturnEmvCardNumber(boolean success, String cardNumber) {
        manager.postEmvCardNumberResult(success, cardNumber);
    }

    @Override
    public void onReturnEnableInputAmountResult(boolean success) {
        manager.postEnableInputAmountResult(success);
    }

    @Override
    public void onReturnDisableInputAmountResult(boolean success) {
        manager.postDisableInputAmountResult(success);
    }

    @Override
    public void onReturnEnableAccountSelectionResult(boolean success) {
        manager.postEnableAccountSelectionResult(success);
    }

    @Override
    public void onReturnDisableAccountSelectionResult(boolean success) {
        manager.postDisableAccountSelectionResult(success);
    }

    @Override
    public void onError(BBDeviceController.Error error, String message) {
        // An error with no ErrorCode constant of the same name is reported as UNKNOWN, and the
        // message is kept.
        manager.postDeviceError(byName(DeviceManager.ErrorCode.class, error, DeviceManager.ErrorCode.UNKNOWN), message);
    }
}
