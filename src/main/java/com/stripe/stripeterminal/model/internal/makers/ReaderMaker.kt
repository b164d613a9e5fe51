package com.stripe.stripeterminal.model.internal.makers

import com.stripe.stripeterminal.model.external.DeviceType
import com.stripe.stripeterminal.model.external.Reader
import com.stripe.stripeterminal.model.internal.ReaderInfo
import com.stripe.stripeterminal.model.internal.RestReader

/**
 * Turns a reader of the API's reader list into a [Reader]; such readers are reached over IP.
 */
internal object ReaderMaker {
    /**
     * ReaderInfo has no serial number slot, so serialNumber is overridden. The API's software
     * version fills the firmwareVersion slot.
     */
    fun from(rest: RestReader): Reader = object : Reader(
        null, null, DeviceType.VERIFONE_P400,
        ReaderInfo(null, rest.softwareVersion, null, null, null)
    ) {
        override val serialNumber = rest.serialNumber
    }
}
