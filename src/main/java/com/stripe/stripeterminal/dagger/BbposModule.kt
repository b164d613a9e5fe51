/*
 * Builds the card reader controllers for the dependency graph: one BBDeviceController tied to the
 * shared BbposDeviceControllerListener, a BbposDeviceController wrapping it, and an OTA controller
 * attached to that same device controller. Every provider here is a singleton, so the listener's
 * controller is assigned once, when the wrapper is first requested.
 */
package com.stripe.stripeterminal.dagger

import android.content.Context
import com.stripe.bbpos.bbdevice.BBDeviceController
import com.stripe.bbpos.bbdevice.ota.BBDeviceControllerNotSupportOTAException
import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController
import com.stripe.stripeterminal.bbpos.BbposDeviceController
import com.stripe.stripeterminal.bbpos.BbposDeviceControllerImpl
import com.stripe.stripeterminal.bbpos.BbposDeviceControllerListener
import com.stripe.stripeterminal.bbpos.BbposDeviceOtaControllerListener
import com.stripe.stripeterminal.log.Log
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module that provides components used to interact with readers via the BBPOS controller.
 *
 * This module is constructable with an app [Context].
 */
@Module
internal class BbposModule(context: Context) {
    /**
     * Both getInstance calls receive this application context, whatever context the module was
     * built with.
     */
    private val appContext: Context = context.applicationContext

    @Singleton
    @Provides
    fun provideBBDeviceController(listener: BbposDeviceControllerListener): BBDeviceController {
        return BBDeviceController.getInstance(appContext, listener)
    }

    @Singleton
    @Provides
    fun provideBbposDeviceController(
        controller: BBDeviceController,
        listener: BbposDeviceControllerListener
    ): BbposDeviceController {
        // The wrapper is stored on the listener and that same object is returned, so the listener
        // can reach it only after this provider has run.
        listener.controller = BbposDeviceControllerImpl(controller)
        return listener.controller
    }

    @Singleton
    @Provides
    fun provideBBDeviceOTAController(
        controller: BBDeviceController,
        listener: BbposDeviceOtaControllerListener
    ): BBDeviceOTAController {
        return BBDeviceOTAController.getInstance(appContext, listener).apply {
            setOTAServerURL(TMS_URL)
            try {
                // If the device controller lacks OTA support, the error is only logged and the OTA
                // controller is still returned with its server URL set.
                setBBDeviceController(controller)
            } catch (e: BBDeviceControllerNotSupportOTAException) {
                LOGGER.e(e)
            }
        }
    }

    companion object {
        private const val TMS_URL = "https://tms.bbpos.com:63357/HSMKeyWebService.svc/"

        private val LOGGER = Log.getLogger(BbposModule::class.java)
    }
}
