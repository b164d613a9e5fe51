/*
 * Builds the form-encoded POST body that activates a reader, combining fields about the
 * point-of-sale app and host device with fields about the reader itself. The body is computed
 * once, at construction, from the given reader and application information, and is sent to the
 * fixed activation path with the supplied headers.
 */
package com.stripe.stripeterminal.api

import okhttp3.FormBody
import okhttp3.Headers
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.internal.ApplicationInformation

/**
 * Request to activate the given Reader.
 */
internal class ActivateReaderRequest(
    val reader: Reader,
    appInfo: ApplicationInformation,
    override val headers: Headers
) : PostRequest() {
    override val path: String = PATH
    /**
     * Evaluated during construction, so a missing software version fails when this request is
     * created, not when it is sent.
     */
    override val body: FormBody = buildBody(reader, appInfo)

    /**
     * Each optional POS string is added only when non-empty, so a blank value leaves its key out
     * entirely, while the device class entries and the reader's app id are always sent.
     */
    private fun buildBody(reader: Reader, appInfo: ApplicationInformation): FormBody =
        FormBody.Builder().apply {
            // A present serial number is sent twice, here and again below as the reader's device
            // uuid; when it is null, both keys are omitted.
            reader.serialNumber?.let { add("device_serial_number", it) }
            add("device_type", reader.deviceType.deviceName)

            // POS info
            if (appInfo.appId.isNotEmpty()) {
                add("pos_device_info[app_model][app_id]", appInfo.appId)
            }

            if (appInfo.appVersion.isNotEmpty()) {
                add("pos_device_info[app_model][app_version]", appInfo.appVersion)
            }

            add("pos_device_info[device_class]", POS)

            if (appInfo.deviceUuid.isNotEmpty()) {
                add("pos_device_info[device_uuid]", appInfo.deviceUuid)
            }

            if (appInfo.deviceName.isNotEmpty()) {
                add("pos_device_info[hardware_model][pos_info][description]", appInfo.deviceName)
            }

            if (appInfo.deviceModel.isNotEmpty()) {
                add("pos_device_info[host_hw_version]", appInfo.deviceModel)
            }

            if (appInfo.deviceOsVersion.isNotEmpty()) {
                add("pos_device_info[host_os_version]", appInfo.deviceOsVersion)
            }

            if (appInfo.clientType.isNotEmpty()) {
                add("pos_version_info[client_type]", appInfo.clientType)
            }

            if (appInfo.clientVersion.isNotEmpty()) {
                add("pos_version_info[client_version]", appInfo.clientVersion)
            }

            // Reader info
            add("reader[app_model][app_id]", FIRMWARE_CONFIG_KEY)
            // Requires a non-null software version; null throws NullPointerException while the
            // body is built.
            add("reader[app_model][app_version]", reader.softwareVersion!!)
            add("reader[device_class]", READER)
            reader.serialNumber?.let { add("reader[device_uuid]", it) }

            // Simulated readers nest the hardware model under simulated_hardware and report a
            // fixed host hardware version; physical readers report their own hardware version only
            // when it is known.
            if (reader.isSimulated) {
                add("reader[hardware_model][simulated_hardware][bbpos_hardware]", CHIPPER2X)
                add("reader[host_hw_version]", SIMULATED)
            } else {
                add("reader[hardware_model][bbpos_hardware]", CHIPPER2X)
                reader.hardwareVersion?.let { add("reader[host_hw_version]", it) }
            }

            add("reader[pos_device_id]", "")

            // Reported reader config
            reader.keyId?.let { add("reported_reader_config[key_id]", it) }
        }.build()

    private companion object {
        const val PATH = "/v1/terminal/connection_tokens/activate"
        const val CHIPPER2X = "CHIPPER2X"
        const val FIRMWARE_CONFIG_KEY = "firmware-config-key"
        const val SIMULATED = "simulated"
        const val POS = "POS"
        const val READER = "READER"
    }
}
