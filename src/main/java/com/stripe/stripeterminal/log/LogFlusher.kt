package com.stripe.stripeterminal.log

import com.stripe.stripeterminal.SessionTokenManager
import com.stripe.stripeterminal.model.internal.ApplicationInformation
import com.stripe.stripeterminal.model.internal.Clock
import com.stripe.stripeterminal.rpc.RpcService
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds what uploading collected log events needs: who is calling, the time, the upload service,
 * the session to upload under and the delay between uploads. Nothing in the SDK flushes yet.
 */
@Singleton
internal class LogFlusher @Inject constructor(
    private val appInfo: ApplicationInformation,
    private val clock: Clock,
    private val rpcService: RpcService,
    private val sessionTokenManager: SessionTokenManager,
    private val delayMs: Long
)
