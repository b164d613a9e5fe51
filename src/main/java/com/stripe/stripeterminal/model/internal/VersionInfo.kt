package com.stripe.stripeterminal.model.internal

import com.google.gson.annotations.SerializedName

/**
 * The SDK's own name and version, as the user agent header gives them.
 */
internal class VersionInfo(appInfo: ApplicationInformation) {
    /**
     * The JSON keys come from SerializedName, so the Kotlin names can change without altering the
     * header.
     */
    @SerializedName("client_type")
    val clientType = appInfo.clientType

    @SerializedName("client_version")
    val clientVersion = appInfo.clientVersion
}
