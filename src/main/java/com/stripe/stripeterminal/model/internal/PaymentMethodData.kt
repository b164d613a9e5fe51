package com.stripe.stripeterminal.model.internal

import java.util.Hashtable

/**
 * The encrypted card data a reader returned, ready for the confirm or payment-method request.
 */
class PaymentMethodData private constructor(
    val readMethod: ReadMethod,
    val swipeReason: SwipeReason = SwipeReason.CHIP_ERROR,
    val track2: String? = null,
    val ksn: String? = null,
    val tlv: String? = null,
    val encryptedTrack2: String? = null,
    val cryptogram: String? = null
) {
    companion object {
        /**
         * A swipe. A service code starting with 2 or 6 marks a chip card, whose swipe is a
         * fallback from the chip.
         */
        fun newMsrData(data: Hashtable<String, String>, swipeReason: SwipeReason): PaymentMethodData {
            // `== true` turns a missing serviceCode into false, so a swipe without one counts as a
            // plain track 2 read. For example, "201" is a fallback and "101" is not.
            val chipCard = data["serviceCode"]?.let { it.startsWith("2") || it.startsWith("6") } == true
            // The encrypted track lands in track2 here, and encryptedTrack2 stays null. The
            // swipeReason is kept even when the card has no chip.
            return PaymentMethodData(
                if (chipCard) ReadMethod.MAGNETIC_STRIPE_FALLBACK else ReadMethod.MAGNETIC_STRIPE_TRACK_2,
                swipeReason, data["encTrack2"], data["ksn"]
            )
        }

        /** A chip read: the reader's TLV data. */
        fun newEmvData(tlv: String) = PaymentMethodData(ReadMethod.CONTACT_EMV, tlv = tlv)

        /** A contactless read on the phone itself, with its own encrypted track 2. */
        fun newEncryptedEmvData(emv: String, encryptedTrack2: String, cryptogram: String) =
            PaymentMethodData(
                ReadMethod.CONTACTLESS_EMV, tlv = emv, encryptedTrack2 = encryptedTrack2,
                cryptogram = cryptogram
            )
    }
}
