package com.stripe.stripeterminal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the API base URL; unscoped in the component, so the module is asked on every get().
 */
public final class ApiUrlModule_ProvideApiUrlFactory implements Factory<String> {
  /**
   * Each get() asks the module again; nothing is cached.
   */
  private final ApiUrlModule module;

  public ApiUrlModule_ProvideApiUrlFactory(ApiUrlModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideApiUrl(module);
  }

  public static ApiUrlModule_ProvideApiUrlFactory create(ApiUrlModule module) {
    return new ApiUrlModule_ProvideApiUrlFactory(module);
  }

  public static String provideApiUrl(ApiUrlModule instance) {
    // A null from the module throws NullPointerException with this message, rather than passing
    // null on.
    return Preconditions.checkNotNull(instance.provideApiUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
