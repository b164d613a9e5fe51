package com.stripe.bbpos.bbdevice001;

import com.stripe.bbpos.bbdevice.BBDeviceController;

/**
 * Maps DeviceManager's enums to the reader controller's constants of the same name. Null stays
 * null.
 */
final class ParamConverter {

    static BBDeviceController.EmvOption convert(DeviceManager.EmvStartMode mode) {
        // Maps by constant name, so renaming a constant in either enum breaks the mapping at run
        // time, not at compile time.
        return mode == null ? null : BBDeviceController.EmvOption.valueOf(mode.name());
    }

    static BBDeviceController.TransactionType convert(DeviceManager.TransactionKind kind) {
        return kind == null ? null : BBDeviceController.TransactionType.valueOf(kind.name());
    }

    static BBDeviceController.CheckCardMode convert(DeviceManager.CheckCardMode mode) {
        return mode == null ? null : BBDeviceController.CheckCardMode.valueOf(mode.name());
    }

    static BBDeviceController.CurrencyCharacter[] convert(DeviceManager.CurrencyCharacter[] characters) {
        if (characters == null) {
            return null;
        }
        // The result has the same length and order as the input, and an empty array gives an empty
        // array.
        BBDeviceController.CurrencyCharacter[] result = new BBDeviceController.CurrencyCharacter[characters.length];
        for (int i = 0; i < characters.length; i++) {
            result[i] = BBDeviceController.CurrencyCharacter.valueOf(characters[i].name());
        }
        return result;
    }
}
