/*
 * Turns the vendor OTA controller's callbacks into calls on BbposBluetoothAdapter. A version check
 * ends in onReturnTargetVersion or onFailure, progress is rescaled, and the three install steps
 * (key injection, config and firmware) share a single result handler. The adapter field is the
 * listener's only instance state and must be set before the vendor calls back.
 */
package com.stripe.stripeterminal.bbpos

import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController.BBDeviceOTAControllerListener
import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController.OTAResult
import com.stripe.stripeterminal.adapter.BbposBluetoothAdapter
import com.stripe.stripeterminal.log.Log
import com.stripe.stripeterminal.model.external.TerminalException
import com.stripe.stripeterminal.model.external.TerminalException.TerminalErrorCode
import com.stripe.stripeterminal.model.internal.ReaderTargetVersion
import java.util.Hashtable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hands the update server's answers to the Bluetooth adapter: the target versions of an update
 * check, the progress of an install step, and the end of each step.
 */
@Singleton
internal class BbposDeviceOtaControllerListener @Inject constructor() : BBDeviceOTAControllerListener {
    /**
     * Set after construction rather than injected; a callback that arrives before it is set throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: BbposBluetoothAdapter

    override fun onReturnTargetVersionResult(result: OTAResult, data: Hashtable<String, String>) {
        LOGGER.d("onReturnTargetVersionResult($result)")
        // A key missing from data gives null for that field of ReaderTargetVersion;
        // NO_UPDATE_REQUIRED passes null instead of a version.
        when (result) {
            OTAResult.SUCCESS -> adapter.onReturnTargetVersion(
                ReaderTargetVersion(data["firmwareVersion"], data["configVersion"], data["keyId"])
            )
            OTAResult.NO_UPDATE_REQUIRED -> adapter.onReturnTargetVersion(null)
            OTAResult.FAILED -> adapter.onFailure(
                TerminalException(
                    TerminalErrorCode.READER_SOFTWARE_UPDATE_FAILED_SERVER_ERROR,
                    "Checking for an update failed"
                )
            )
        }
    }

    /** The server counts in percent; the adapter in parts of one. */
    override fun onReturnOTAProgress(percentage: Double) {
        // Example: 42.0 percent becomes 0.42f.
        adapter.onReportUpdateProgress((percentage / 100).toFloat())
    }

    override fun onReturnRemoteKeyInjectionResult(result: OTAResult, message: String) = onStepResult(result, message)

    override fun onReturnRemoteConfigUpdateResult(result: OTAResult, message: String) = onStepResult(result, message)

    override fun onReturnRemoteFirmwareUpdateResult(result: OTAResult, message: String) = onStepResult(result, message)

    private fun onStepResult(result: OTAResult, message: String) {
        LOGGER.d("onStepResult($result)")
        // Any result other than FAILED counts as the step finishing; the vendor's message is used
        // only as the failure text.
        if (result == OTAResult.FAILED) {
            adapter.onFailure(TerminalException(TerminalErrorCode.READER_SOFTWARE_UPDATE_FAILED_READER_ERROR, message))
        } else {
            adapter.onCompleteUpdateStep()
        }
    }

    companion object {
        private val LOGGER = Log.getLogger(BbposDeviceOtaControllerListener::class.java)
    }
}
