package com.stripe.stripeterminal.dagger

import android.content.Context
import com.stripe.stripeterminal.LocationServicesValidator
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module that provides the check that card reads may use the device's location.
 *
 * This module is constructable with an app [Context].
 */
@Module
internal class LocationServicesModule(context: Context) {
    /**
     * Only the application context is kept, so the singleton validator does not hold on to a
     * passed Activity.
     */
    private val appContext: Context = context.applicationContext

    @Singleton
    @Provides
    fun provideLocationServicesValidator() = LocationServicesValidator(appContext)
}
