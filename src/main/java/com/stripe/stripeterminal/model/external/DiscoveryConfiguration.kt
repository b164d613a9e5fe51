package com.stripe.stripeterminal.model.external

/**
 * What to discover: the [deviceType], whether to use the SDK's simulated readers instead of real
 * ones, and a [timeout] in seconds (0 scans until canceled). [location] filters IP readers.
 */
class DiscoveryConfiguration @JvmOverloads constructor(
    val timeout: Int = 0,
    val deviceType: DeviceType = DeviceType.CHIPPER_2X,
    val isSimulated: Boolean = false,
    val location: String? = null
)
