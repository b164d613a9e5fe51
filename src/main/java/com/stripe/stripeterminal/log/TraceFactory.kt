package com.stripe.stripeterminal.log

import com.stripe.stripeterminal.TerminalSession
import com.stripe.stripeterminal.model.internal.Clock
import javax.inject.Inject

/**
 * Holds what building traces of the session needs. Nothing in the SDK builds traces yet.
 */
internal class TraceFactory @Inject constructor(
    private val clock: Clock,
    private val terminalSession: TerminalSession
)
