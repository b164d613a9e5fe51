package com.stripe.stripeterminal.model.internal

/**
 * What a connected reader reports about itself.
 */
internal class ReaderInfo(
    val batteryLevel: Float?,
    val firmwareVersion: String?,
    val configVersion: String?,
    val keyId: String?,
    val hardwareVersion: String?
)
