/*
 * Supplies a clock, the application context, and the app and device details, all from the one
 * stored application context. The clock and the details are built once per component, while the
 * context is returned as stored.
 */
package com.stripe.stripeterminal.dagger

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.stripe.stripeterminal.model.internal.ApplicationInformation
import com.stripe.stripeterminal.model.internal.Clock
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module that provides what the SDK knows of the app and the device it runs on.
 *
 * This module is constructable with an app [Context].
 */
@Module
internal class ApplicationInfoModule(context: Context) {
    /**
     * Only the application context is kept, so building the module from an Activity does not hold
     * on to that Activity.
     */
    private val appContext: Context = context.applicationContext

    @Singleton
    @Provides
    fun provideClock(): Clock = Clock()

    @Provides
    fun provideApplicationContext(): Context = appContext

    @Singleton
    @Provides
    fun provideApplicationInformation(): ApplicationInformation {
        val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        // Values the platform leaves null become empty strings; the package info is read for the
        // app's own package with no extra flags.
        return ApplicationInformation(
            appId = appContext.packageName,
            appVersion = packageInfo.versionName ?: "",
            deviceUuid = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
            deviceName = "${Build.MANUFACTURER} ${Build.MODEL}",
            deviceModel = Build.MODEL ?: "",
            deviceOsVersion = Build.VERSION.RELEASE ?: "",
            clientType = CLIENT_TYPE,
            clientVersion = CLIENT_VERSION
        )
    }

    companion object {
        private const val CLIENT_TYPE = "android"
        private const val CLIENT_VERSION = "1.0.0"
    }
}
