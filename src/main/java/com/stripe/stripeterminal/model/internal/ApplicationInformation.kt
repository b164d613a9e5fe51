package com.stripe.stripeterminal.model.internal

/**
 * Who is calling: the app and the device it runs on, and this SDK. Empty strings are not sent.
 */
class ApplicationInformation(
    val appId: String,
    val appVersion: String,
    val deviceUuid: String,
    val deviceName: String,
    val deviceModel: String,
    val deviceOsVersion: String,
    val clientType: String,
    val clientVersion: String
)
