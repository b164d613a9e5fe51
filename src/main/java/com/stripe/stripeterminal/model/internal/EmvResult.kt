package com.stripe.stripeterminal.model.internal

/**
 * Online results handed back to the reader after an EMV read, as TLV: tag 8A (authorisation
 * response code) with "05" in ASCII. The SDK declines on the reader because the API decides the
 * payment, not the reader.
 */
internal enum class EmvResult(val tlv: String) {
    /**
     * DECLINE is the only constant, so every online result handed back to the reader is a decline.
     */
    DECLINE("8A023035")
}
