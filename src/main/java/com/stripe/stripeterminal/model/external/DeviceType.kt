package com.stripe.stripeterminal.model.external

/**
 * The kinds of reader the SDK can discover. [deviceName] is the name sent to the API.
 */
enum class DeviceType(val deviceName: String) {
    /**
     * The API receives deviceName, while logs record the constant's name, so a rename affects only
     * the logs.
     */
    CHIPPER_2X("chipper_2x"),
    WISEPAD_3("wisepad_3"),
    COTS_DEVICE("cots_device"),
    VERIFONE_P400("verifone_p400")
}
