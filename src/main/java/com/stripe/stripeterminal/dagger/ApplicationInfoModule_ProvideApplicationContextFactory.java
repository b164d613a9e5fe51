/*
 * Dagger factory that hands out the application context kept by ApplicationInfoModule. Each
 * instance wraps a single module, so create() builds a new factory rather than sharing one.
 */
package com.stripe.stripeterminal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the application Context binding; the module is asked again on each get().
 */
public final class ApplicationInfoModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationInfoModule module;

  public ApplicationInfoModule_ProvideApplicationContextFactory(ApplicationInfoModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static ApplicationInfoModule_ProvideApplicationContextFactory create(ApplicationInfoModule module) {
    return new ApplicationInfoModule_ProvideApplicationContextFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException with this message if the module returns null, so
   * callers never receive null.
   */
  public static Context provideApplicationContext(ApplicationInfoModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
