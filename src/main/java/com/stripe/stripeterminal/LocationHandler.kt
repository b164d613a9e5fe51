package com.stripe.stripeterminal

import android.content.Context
import android.location.Location
import android.location.LocationManager
import javax.inject.Inject

/**
 * The device's last known location, sent with card data; null when none is known or allowed.
 */
class LocationHandler @Inject constructor(private val context: Context) {

    val location: Location?
        get() = try {
            // Only the network provider's last fix is read. A missing location service or a denied
            // permission gives null.
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            manager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
}
