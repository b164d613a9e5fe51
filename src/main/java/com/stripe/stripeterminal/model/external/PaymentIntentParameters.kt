package com.stripe.stripeterminal.model.external

/**
 * The fields of a PaymentIntent to create. Null fields are not sent. [amount] is in the smallest
 * currency unit (e.g. cents).
 */
class PaymentIntentParameters @JvmOverloads constructor(
    val amount: Long?,
    val currency: String?,
    val allowedPaymentMethodTypes: List<String>? = listOf("card_present"),
    val captureMethod: String? = null,
    val customer: String? = null,
    val description: String? = null,
    val receiptEmail: String? = null,
    val statementDescriptor: String? = null,
    val metadata: Map<String, String?>? = null,
    val applicationFeeAmount: Long? = null,
    val transferDataDestination: String? = null,
    val transferGroup: String? = null,
    val onBehalfOf: String? = null
)
