/*
 * Builds the GET for listing readers. Its query parameters are built once, at construction:
 * device_type is always set from the device type's deviceName, and location is added only when it
 * is non-null. GetRequest appends these parameters to the base URL plus path.
 */
package com.stripe.stripeterminal.api

import okhttp3.Headers
import com.stripe.stripeterminal.model.external.DeviceType

/**
 * @suppress
 * Intenal class
 */
class ListAllReadersRequest(
    override val headers: Headers,
    private val deviceType: DeviceType,
    private val location: String?
) : GetRequest() {

    override val path: String = PATH
    override val queryParameters: HashMap<String, String> = buildQueryParameters()

    private fun buildQueryParameters(): HashMap<String, String> {
        val queryParams = hashMapOf(
            DEVICE_TYPE to deviceType.deviceName
        )

        location?.let {
            // A location of "tml_1" gives {device_type=…, location=tml_1}. A null location leaves
            // only device_type.
            queryParams[LOCATION] = location
        }

        return queryParams
    }

    companion object {
        private const val PATH = "/v1/terminal/readers"

        private const val DEVICE_TYPE = "device_type"
        private const val LOCATION = "location"
    }
}
