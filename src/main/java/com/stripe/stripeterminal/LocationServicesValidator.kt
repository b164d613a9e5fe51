package com.stripe.stripeterminal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.stripe.stripeterminal.model.external.TerminalException
import com.stripe.stripeterminal.model.external.TerminalException.TerminalErrorCode

/**
 * Card reads need the device's location: the app must hold a location permission first.
 */
open class LocationServicesValidator(private val context: Context) {

    @Throws(TerminalException::class)
    open fun validateLocationServices() {
        // Either permission is enough, so coarse alone passes. The check runs on each call, so a
        // permission revoked later is caught.
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) {
            throw TerminalException(
                TerminalErrorCode.LOCATION_SERVICES_DISABLED,
                "The app has no location permission."
            )
        }
    }
}
