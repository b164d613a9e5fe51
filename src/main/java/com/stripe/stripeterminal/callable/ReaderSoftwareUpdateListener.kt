package com.stripe.stripeterminal.callable

/**
 * Told the progress of an update install, from 0 to 1.
 */
interface ReaderSoftwareUpdateListener {
    /**
     * Progress 1 means the install is complete.
     */
    fun onReportReaderSoftwareUpdateProgress(progress: Float)
}
