/*
 * Dagger factory that asks ApplicationInfoModule for the app and device details; it wraps a single
 * module, so create() makes a new factory for each module.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.model.internal.ApplicationInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the ApplicationInformation binding; the module is asked again on each get().
 */
public final class ApplicationInfoModule_ProvideApplicationInformationFactory implements Factory<ApplicationInformation> {
  private final ApplicationInfoModule module;

  public ApplicationInfoModule_ProvideApplicationInformationFactory(ApplicationInfoModule module) {
    this.module = module;
  }

  @Override
  public ApplicationInformation get() {
    // Nothing is cached here; the single instance per component that @Singleton calls for comes
    // from the component wrapping this factory.
    return provideApplicationInformation(module);
  }

  public static ApplicationInfoModule_ProvideApplicationInformationFactory create(ApplicationInfoModule module) {
    return new ApplicationInfoModule_ProvideApplicationInformationFactory(module);
  }

  /**
   * A null from the module is rejected with a NullPointerException.
   */
  public static ApplicationInformation provideApplicationInformation(ApplicationInfoModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationInformation(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
