package com.stripe.stripeterminal.model.internal

/**
 * The encoder the log upload service is built with. Nothing in the SDK encodes through it yet.
 */
class Base64Encoder
