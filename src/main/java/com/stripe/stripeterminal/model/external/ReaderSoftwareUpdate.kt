package com.stripe.stripeterminal.model.external

import com.stripe.stripeterminal.model.internal.ReaderTargetVersion

/**
 * An update available for the connected reader: which of its keys, config and firmware differ
 * from the versions the update server targets.
 */
class ReaderSoftwareUpdate private constructor(
    private val hasKeyUpdate: Boolean,
    private val hasConfigUpdate: Boolean,
    private val hasFirmwareUpdate: Boolean
) {
    fun hasKeyUpdate() = hasKeyUpdate

    fun hasConfigUpdate() = hasConfigUpdate

    fun hasFirmwareUpdate() = hasFirmwareUpdate

    /**
     * A null target version means no update for that part, even when the reader reports no
     * version. For example, target keyId "2" against reader keyId "1" gives hasKeyUpdate true.
     */
    companion object {
        /**
         * A part needs an update when the server names a target version for it that the reader
         * does not have.
         */
        internal fun create(reader: Reader, target: ReaderTargetVersion) = ReaderSoftwareUpdate(
            target.keyId != null && target.keyId != reader.keyId,
            target.configVersion != null && target.configVersion != reader.configVersion,
            target.firmwareVersion != null && target.firmwareVersion != reader.firmwareVersion
        )
    }
}
