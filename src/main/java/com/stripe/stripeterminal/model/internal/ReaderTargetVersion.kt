package com.stripe.stripeterminal.model.internal

/**
 * The versions the update server wants a reader to run; null where it names none.
 */
internal class ReaderTargetVersion(
    val firmwareVersion: String?,
    val configVersion: String?,
    val keyId: String?
)
