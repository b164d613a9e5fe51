/*
 * Produces a TraceFactory that pairs a Clock with a TerminalSession, both resolved from their
 * providers on each get() call.
 */
package com.stripe.stripeterminal.log;

import com.stripe.stripeterminal.TerminalSession;
import com.stripe.stripeterminal.model.internal.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TraceFactory_Factory implements Factory<TraceFactory> {
  private final Provider<Clock> clockProvider;

  private final Provider<TerminalSession> terminalSessionProvider;

  public TraceFactory_Factory(Provider<Clock> clockProvider,
      Provider<TerminalSession> terminalSessionProvider) {
    this.clockProvider = clockProvider;
    this.terminalSessionProvider = terminalSessionProvider;
  }

  @Override
  public TraceFactory get() {
    // A new TraceFactory is built per call with the session the provider returns at that moment;
    // if the provider later returns a different session object, factories built earlier keep the
    // reference they were given.
    return newInstance(clockProvider.get(), terminalSessionProvider.get());
  }

  public static TraceFactory_Factory create(Provider<Clock> clockProvider,
      Provider<TerminalSession> terminalSessionProvider) {
    return new TraceFactory_Factory(clockProvider, terminalSessionProvider);
  }

  public static TraceFactory newInstance(Clock clock, TerminalSession terminalSession) {
    return new TraceFactory(clock, terminalSession);
  }
}
