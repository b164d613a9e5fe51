package com.stripe.stripeterminal.log

/**
 * How severe a log point is.
 */
internal enum class LogLevel {
    /**
     * The levels are declared from least to most severe, so ordinal order follows severity.
     */
    DEBUG,
    INFO,
    WARN,
    ERROR
}
