/*
 * Supplies the graph's Clock by calling ApplicationInfoModule.provideClock(). The instance get()
 * and the static provideClock(module) share one path, so both apply the same null check.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.model.internal.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Clock binding; the module is asked again on each get().
 */
public final class ApplicationInfoModule_ProvideClockFactory implements Factory<Clock> {
  private final ApplicationInfoModule module;

  public ApplicationInfoModule_ProvideClockFactory(ApplicationInfoModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provideClock(module);
  }

  public static ApplicationInfoModule_ProvideClockFactory create(ApplicationInfoModule module) {
    return new ApplicationInfoModule_ProvideClockFactory(module);
  }

  public static Clock provideClock(ApplicationInfoModule instance) {
    // If the module returns null, this throws NullPointerException with the message instead of
    // handing null to the class being injected.
    return Preconditions.checkNotNull(instance.provideClock(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
