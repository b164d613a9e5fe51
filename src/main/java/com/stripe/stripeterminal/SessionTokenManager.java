package com.stripe.stripeterminal;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The tokens of the current session: the RPC session token of the POS, and the session token that
 * every payment request carries. Both are null until a reader is connected and after clear().
 */
@Singleton
public class SessionTokenManager {
    /**
     * Volatile, so a token set on one thread is seen by the others.
     */
    private volatile String rpcSessionToken;
    private volatile String stripeSessionToken;

    @Inject
    public SessionTokenManager() {
    }

    public String getRpcSessionToken() {
        return rpcSessionToken;
    }

    public void setRpcSessionToken(String rpcSessionToken) {
        this.rpcSessionToken = rpcSessionToken;
    }

    public String getStripeSessionToken() {
        return stripeSessionToken;
    }

    public void setStripeSessionToken(String stripeSessionToken) {
        this.stripeSessionToken = stripeSessionToken;
    }

    /**
     * The two fields are cleared in turn, so a concurrent getter can briefly see one set and one
     * null.
     */
    public void clear() {
        rpcSessionToken = null;
        stripeSessionToken = null;
    }
}
