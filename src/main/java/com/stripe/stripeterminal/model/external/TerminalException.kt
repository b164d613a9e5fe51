package com.stripe.stripeterminal.model.external

import com.stripe.stripeterminal.api.ApiError

/**
 * The one exception every SDK failure is reported as. [errorCode] says what went wrong; [apiError]
 * holds the API's own error when the failure came back from the API.
 */
class TerminalException @JvmOverloads constructor(
    val errorCode: TerminalErrorCode,
    val errorMessage: String?,
    val apiError: ApiError? = null
) : Exception(errorMessage) {

    /**
     * These names are public. Adding a constant breaks exhaustive `when` blocks in callers, and
     * renaming one breaks any code that matches on it. errorMessage may be null and is also the
     * Exception message.
     */
    enum class TerminalErrorCode {
        ALREADY_CONNECTED_TO_READER,
        BLUETOOTH_DISCONNECTED,
        BLUETOOTH_ERROR,
        BLUETOOTH_PERMISSION_DENIED,
        BLUETOOTH_SCAN_TIMED_OUT,
        CANCELED,
        CANCEL_FAILED,
        CARD_INSERT_NOT_READ,
        CARD_READ_TIMED_OUT,
        CARD_REMOVED,
        CARD_SWIPE_NOT_READ,
        LOCATION_SERVICES_DISABLED,
        NOT_CONNECTED_TO_READER,
        PAYMENT_DECLINED_BY_READER,
        PAYMENT_DECLINED_BY_STRIPE_API,
        PROCESS_INVALID_PAYMENT_INTENT,
        READER_BUSY,
        READER_COMMUNICATION_ERROR,
        READER_SOFTWARE_UPDATE_FAILED,
        READER_SOFTWARE_UPDATE_FAILED_READER_ERROR,
        READER_SOFTWARE_UPDATE_FAILED_SERVER_ERROR,
        REQUEST_TIMED_OUT,
        SESSION_EXPIRED,
        STRIPE_API_ERROR,
        STRIPE_API_RESPONSE_DECODING_ERROR,
        UNEXPECTED_SDK_ERROR,
        UNSUPPORTED_OPERATION,
        UNSUPPORTED_READER_VERSION,
        UNSUPPORTED_SDK
    }
}
