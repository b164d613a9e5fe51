/*
 * Describes a public SDK call for Log.startOperation, which prints it with a new trace id. Each
 * factory method fixes the call's name and picks one identifying detail, or none, and toString
 * joins them.
 */
package com.stripe.stripeterminal.log

import com.stripe.stripeterminal.model.external.DiscoveryConfiguration
import com.stripe.stripeterminal.model.external.PaymentIntent
import com.stripe.stripeterminal.model.external.PaymentIntentParameters
import com.stripe.stripeterminal.model.external.Reader

/**
 * A public SDK call as the log records it: its name and what it was called on.
 */
class SdkRequest private constructor(private val name: String, private val subject: String?) {

    /**
     * Example: a call with subject "X" prints connectReader(X). disconnectReader has no subject,
     * so it prints just disconnectReader.
     */
    override fun toString() = if (subject == null) name else "$name($subject)"

    companion object {
        /**
         * When the intent's id is null, as for an intent from PaymentIntent.forReusableCard, the
         * subject is null and only the bare name prints.
         */
        fun cancelPaymentIntent(intent: PaymentIntent) = SdkRequest("cancelPaymentIntent", intent.id)
        fun checkForUpdate() = SdkRequest("checkForUpdate", null)
        fun collectPaymentMethod(intent: PaymentIntent) = SdkRequest("collectPaymentMethod", intent.id)
        fun confirmPaymentIntent(intent: PaymentIntent) = SdkRequest("confirmPaymentIntent", intent.id)
        fun connectReader(reader: Reader) = SdkRequest("connectReader", reader.serialNumber)
        /**
         * Amount and currency are joined by a space, so an amount of 1000 in usd prints
         * createPaymentIntent(1000 usd). A null currency prints as the text null.
         */
        fun createPaymentIntent(params: PaymentIntentParameters) =
            SdkRequest("createPaymentIntent", "${params.amount} ${params.currency}")
        fun disconnectReader() = SdkRequest("disconnectReader", null)
        /**
         * Uses the enum constant name, such as CHIPPER_2X, not its deviceName chipper_2x.
         */
        fun discoverReaders(config: DiscoveryConfiguration) =
            SdkRequest("discoverReaders", config.deviceType.name)
        fun installUpdate() = SdkRequest("installUpdate", null)
        fun readReusableCard() = SdkRequest("readReusableCard", null)
        fun retrievePaymentIntent() = SdkRequest("retrievePaymentIntent", null)
    }
}
