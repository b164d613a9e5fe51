/*
 * Hands out SessionTokenManager instances for dependency injection: create() returns one shared
 * factory, built lazily when InstanceHolder is first loaded, while get() and newInstance() make a
 * fresh manager on every call.
 */
package com.stripe.stripeterminal;

import dagger.internal.Factory;

/**
 * Builds SessionTokenManager, which has no dependencies; one factory instance serves every caller.
 */
public final class SessionTokenManager_Factory implements Factory<SessionTokenManager> {
  @Override
  public SessionTokenManager get() {
    return newInstance();
  }

  public static SessionTokenManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionTokenManager newInstance() {
    return new SessionTokenManager();
  }

  private static final class InstanceHolder {
    private static final SessionTokenManager_Factory INSTANCE = new SessionTokenManager_Factory();
  }
}
