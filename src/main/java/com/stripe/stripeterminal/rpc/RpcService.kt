package com.stripe.stripeterminal.rpc

import com.stripe.stripeterminal.model.internal.Base64Encoder
import okhttp3.OkHttpClient
import javax.inject.Inject

/**
 * Holds the HTTP client and encoder of the log upload service. Nothing in the SDK calls it yet.
 */
class RpcService @Inject constructor(
    private val client: OkHttpClient,
    private val encoder: Base64Encoder
)
