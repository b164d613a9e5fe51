package com.welvotec.allmyfans.utils

import java.util.UUID

/**
 * Makes channel names for live streams and video calls; each read gives a new one.
 */
object RandomStringGenerator {
    /**
     * These are the first 16 of the UUID's 32 hex digits. The 13th is always the version digit 4,
     * so 60 bits vary.
     */
    val virtualId: String
        get() = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
}
