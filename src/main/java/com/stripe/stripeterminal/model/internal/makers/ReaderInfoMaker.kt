package com.stripe.stripeterminal.model.internal.makers

import com.stripe.stripeterminal.model.internal.ReaderInfo
import java.util.Hashtable

/**
 * Reads the device info a reader returns on connect.
 */
internal object ReaderInfoMaker {
    /**
     * A missing or non-numeric batteryLevel gives null rather than throwing. The other values pass
     * through unparsed.
     */
    fun from(data: Hashtable<String, String>) = ReaderInfo(
        data["batteryLevel"]?.toFloatOrNull(),
        data["firmwareVersion"],
        data["configVersion"],
        data["keyId"],
        data["hardwareVersion"]
    )
}
