package com.stripe.stripeterminal;

import com.stripe.stripeterminal.callable.ConnectionTokenProvider;
import com.stripe.stripeterminal.model.external.TerminalException;

import javax.inject.Inject;

/**
 * Gets connection tokens from the app's provider. A token is fetched once and kept until the
 * cached credentials are cleared.
 */
public class ConnectionTokenManager {
    private final ConnectionTokenProvider tokenProvider;
    private String token;

    @Inject
    public ConnectionTokenManager(ConnectionTokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    /** Blocks while the provider fetches; called on the SDK's worker thread. */
    public synchronized String getToken() throws TerminalException {
        // Synchronized, so concurrent callers share one fetch. If the provider throws or returns
        // null, nothing is kept and the next call fetches again.
        if (token == null) {
            token = tokenProvider.fetchConnectionToken();
        }
        return token;
    }

    public synchronized void clearToken() {
        token = null;
    }
}
