package com.stripe.stripeterminal.model.external

/**
 * Where the SDK is in connecting to a reader.
 */
enum class ConnectionStatus {
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED
}
