package com.stripe.stripeterminal.callable

import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate

/**
 * Told the update a check found; null means the reader is up to date.
 */
interface ReaderSoftwareUpdateCallback : ErrorCallback {
    /**
     * A null update means there is nothing to install.
     */
    fun onSuccess(update: ReaderSoftwareUpdate?)
}
