/*
 * Builds the POST that asks for a POS RPC session, filling a form body with point-of-sale device
 * and app details taken from an ApplicationInformation. The body is built once, at construction.
 * device_class is always "POS", and each other field is added only when its string is non-empty,
 * so blank details are left out rather than sent as empty values.
 */
package com.stripe.stripeterminal.api

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.RequestBody
import com.stripe.stripeterminal.model.internal.ApplicationInformation

/**
 * @suppress
 * Intenal class
 */
class GeneratePosRpcSessionRequest(
    appInfo: ApplicationInformation,
    override val headers: Headers
) : PostRequest() {

    override val path = PATH

    override val body: RequestBody = buildBody(appInfo)

    private fun buildBody(appInfo: ApplicationInformation): RequestBody {
        val builder = FormBody.Builder()
        // This field is unconditional, so the body holds at least one field even when every
        // ApplicationInformation value is blank.
        builder.add("pos_device_info[device_class]", "POS")
        // An empty string is treated as unknown and its key is left out altogether.
        if (appInfo.deviceModel.isNotEmpty()) {
            builder.add("pos_device_info[host_hw_version]", appInfo.deviceModel)
        }
        if (appInfo.deviceOsVersion.isNotEmpty()) {
            builder.add("pos_device_info[host_os_version]", appInfo.deviceOsVersion)
        }
        if (appInfo.deviceUuid.isNotEmpty()) {
            builder.add("pos_device_info[device_uuid]", appInfo.deviceUuid)
        }
        if (appInfo.appId.isNotEmpty()) {
            builder.add("pos_device_info[app_model][app_id]", appInfo.appId)
        }
        if (appInfo.appVersion.isNotEmpty()) {
            builder.add("pos_device_info[app_model][app_version]", appInfo.appVersion)
        }
        if (appInfo.deviceName.isNotEmpty()) {
            // The device name goes three levels deep, under hardware_model, then pos_info, then
            // description.
            builder.add("pos_device_info[hardware_model][pos_info][description]",
                appInfo.deviceName)
        }

        return builder.build()
    }

    companion object {
        private const val PATH = "/v1/terminal/connection_tokens/generate_pos_rpc_session"
    }
}
