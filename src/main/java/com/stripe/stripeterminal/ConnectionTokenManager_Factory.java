package com.stripe.stripeterminal;

import com.stripe.stripeterminal.callable.ConnectionTokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ConnectionTokenManager from a Provider, so the token provider is fetched only when get()
 * runs.
 */
public final class ConnectionTokenManager_Factory implements Factory<ConnectionTokenManager> {
  private final Provider<ConnectionTokenProvider> tokenProvider;

  public ConnectionTokenManager_Factory(Provider<ConnectionTokenProvider> tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  @Override
  public ConnectionTokenManager get() {
    // Each call fetches a fresh token provider and builds a new manager; this factory never caches
    // one.
    return newInstance(tokenProvider.get());
  }

  /**
   * Creates a factory for {@link ConnectionTokenManager}.
   *
   * @param tokenProvider provider of the token provider
   * @return factory used to construct {@link ConnectionTokenManager}
   */
  public static ConnectionTokenManager_Factory create(
      Provider<ConnectionTokenProvider> tokenProvider) {
    return new ConnectionTokenManager_Factory(tokenProvider);
  }

  /**
   * Constructs a new instance of {@link ConnectionTokenManager}.
   *
   * @param tokenProvider the token provider
   * @return a new {@link ConnectionTokenManager} instance
   */
  public static ConnectionTokenManager newInstance(ConnectionTokenProvider tokenProvider) {
    return new ConnectionTokenManager(tokenProvider);
  }
}
