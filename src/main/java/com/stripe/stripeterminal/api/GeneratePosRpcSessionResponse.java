package com.stripe.stripeterminal.api;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to opening an RPC session for the POS: the session's token.
 */
public class GeneratePosRpcSessionResponse {
    /**
     * This is null if the response lacks the key.
     */
    @SerializedName("rpc_session_token")
    private String rpcSessionToken;

    public String getRpcSessionToken() {
        return rpcSessionToken;
    }
}
