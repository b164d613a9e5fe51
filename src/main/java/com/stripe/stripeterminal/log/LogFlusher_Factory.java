/*
 * Assembles a LogFlusher from application information, a clock, an RpcService, a session token
 * manager and a flush delay, each pulled from its provider when get() runs. The constructor and
 * create only store the providers, so resolving the dependencies waits until a LogFlusher is
 * requested, and every request builds a new one.
 */
package com.stripe.stripeterminal.log;

import com.stripe.stripeterminal.SessionTokenManager;
import com.stripe.stripeterminal.model.internal.ApplicationInformation;
import com.stripe.stripeterminal.model.internal.Clock;
import com.stripe.stripeterminal.rpc.RpcService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogFlusher_Factory implements Factory<LogFlusher> {
  private final Provider<ApplicationInformation> appInfoProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<RpcService> rpcServiceProvider;

  private final Provider<SessionTokenManager> sessionTokenManagerProvider;

  /**
   * Boxed Long provider feeding the primitive delayMs parameter of newInstance; a null from it
   * throws NullPointerException during unboxing in get().
   */
  private final Provider<Long> delayMsProvider;

  public LogFlusher_Factory(Provider<ApplicationInformation> appInfoProvider,
      Provider<Clock> clockProvider, Provider<RpcService> rpcServiceProvider,
      Provider<SessionTokenManager> sessionTokenManagerProvider, Provider<Long> delayMsProvider) {
    this.appInfoProvider = appInfoProvider;
    this.clockProvider = clockProvider;
    this.rpcServiceProvider = rpcServiceProvider;
    this.sessionTokenManagerProvider = sessionTokenManagerProvider;
    this.delayMsProvider = delayMsProvider;
  }

  @Override
  public LogFlusher get() {
    // The Long from delayMsProvider is unboxed to long for newInstance, so a bound value of 5000L
    // arrives as 5000 milliseconds of delay.
    return newInstance(appInfoProvider.get(), clockProvider.get(), rpcServiceProvider.get(), sessionTokenManagerProvider.get(), delayMsProvider.get());
  }

  public static LogFlusher_Factory create(Provider<ApplicationInformation> appInfoProvider,
      Provider<Clock> clockProvider, Provider<RpcService> rpcServiceProvider,
      Provider<SessionTokenManager> sessionTokenManagerProvider, Provider<Long> delayMsProvider) {
    return new LogFlusher_Factory(appInfoProvider, clockProvider, rpcServiceProvider, sessionTokenManagerProvider, delayMsProvider);
  }

  public static LogFlusher newInstance(ApplicationInformation appInfo, Clock clock,
      RpcService rpcService, SessionTokenManager sessionTokenManager, long delayMs) {
    return new LogFlusher(appInfo, clock, rpcService, sessionTokenManager, delayMs);
  }
}
