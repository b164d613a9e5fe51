package com.stripe.stripeterminal.model.internal

import com.google.gson.annotations.SerializedName
import com.stripe.stripeterminal.model.external.Reader

/**
 * One device of a payment, the POS or the reader, as the user agent header describes it.
 */
internal class DeviceInfo private constructor(
    @SerializedName("device_class") val deviceClass: String,
    @SerializedName("device_uuid") val deviceUuid: String?,
    @SerializedName("host_hw_version") val hostHwVersion: String?,
    @SerializedName("host_os_version") val hostOsVersion: String?,
    @SerializedName("app_version") val appVersion: String?
) {
    companion object {
        /**
         * deviceModel fills host_hw_version. The POS and the reader share this one shape.
         */
        fun posInfo(appInfo: ApplicationInformation) = DeviceInfo(
            "POS", appInfo.deviceUuid, appInfo.deviceModel, appInfo.deviceOsVersion,
            appInfo.appVersion
        )

        /**
         * Null while no reader is connected, so the header then has no reader part.
         */
        fun readerInfo(reader: Reader?) = reader?.let {
            // A reader reports no OS version, so host_os_version is always null for the reader
            // part.
            DeviceInfo("READER", it.serialNumber, it.hardwareVersion, null, it.softwareVersion)
        }
    }
}
