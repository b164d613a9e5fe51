package com.stripe.stripeterminal.adapter;

import com.stripe.stripeterminal.TerminalStatusManager;
import com.stripe.stripeterminal.model.internal.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the simulated adapter from a Clock and a TerminalStatusManager, so a test can supply its
 * own clock.
 */
public final class SimulatedBbposAdapter_Factory implements Factory<SimulatedBbposAdapter> {
  private final Provider<Clock> clockProvider;

  private final Provider<TerminalStatusManager> statusManagerProvider;

  public SimulatedBbposAdapter_Factory(
      Provider<Clock> clockProvider,
      Provider<TerminalStatusManager> statusManagerProvider) {

    this.clockProvider = clockProvider;
    this.statusManagerProvider = statusManagerProvider;
  }

  @Override
  public SimulatedBbposAdapter get() {
    // Both providers are called on every get(), so each adapter gets whatever clock and status
    // manager they return at that moment.
    return newInstance(clockProvider.get(), statusManagerProvider.get());
  }

  /**
   * Creates a factory for {@link SimulatedBbposAdapter}.
   *
   * @param clockProvider provider of the clock
   * @param statusManagerProvider provider of the statusManager
   * @return factory used to construct {@link SimulatedBbposAdapter}
   */
  public static SimulatedBbposAdapter_Factory create(
      Provider<Clock> clockProvider,
      Provider<TerminalStatusManager> statusManagerProvider) {

    return new SimulatedBbposAdapter_Factory(clockProvider, statusManagerProvider);
  }

  /**
   * Constructs a new instance of {@link SimulatedBbposAdapter}.
   *
   * @param clock the clock
   * @param statusManager the statusManager
   * @return a new {@link SimulatedBbposAdapter} instance
   */
  public static SimulatedBbposAdapter newInstance(Clock clock, TerminalStatusManager statusManager) {
    return new SimulatedBbposAdapter(clock, statusManager);
  }
}
