/*
 * Supplies LocationServicesValidator from a LocationServicesModule, which can only be constructed
 * with a Context. Each call to the module builds a new validator around the context the module
 * stored.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.LocationServicesValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the LocationServicesValidator binding; the module is asked again on each get().
 */
public final class LocationServicesModule_ProvideLocationServicesValidatorFactory implements Factory<LocationServicesValidator> {
  /**
   * The module stores context.applicationContext, so an Activity passed at construction is not
   * what the validator receives. The validator gets that Activity's application context.
   */
  private final LocationServicesModule module;

  public LocationServicesModule_ProvideLocationServicesValidatorFactory(LocationServicesModule module) {
    this.module = module;
  }

  @Override
  public LocationServicesValidator get() {
    return provideLocationServicesValidator(module);
  }

  public static LocationServicesModule_ProvideLocationServicesValidatorFactory create(LocationServicesModule module) {
    return new LocationServicesModule_ProvideLocationServicesValidatorFactory(module);
  }

  public static LocationServicesValidator provideLocationServicesValidator(LocationServicesModule instance) {
    // A null validator throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLocationServicesValidator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
