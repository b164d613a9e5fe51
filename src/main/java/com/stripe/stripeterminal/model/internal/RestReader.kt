package com.stripe.stripeterminal.model.internal

import com.google.gson.annotations.SerializedName

/**
 * A reader registered with the API, as the reader list returns it.
 */
class RestReader(
    val id: String?,
    @SerializedName("serial_number") val serialNumber: String?,
    @SerializedName("device_software_version") val softwareVersion: String?
)
