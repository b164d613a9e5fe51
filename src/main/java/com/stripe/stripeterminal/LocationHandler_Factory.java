package com.stripe.stripeterminal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LocationHandler from a Provider of Context, fetching the context only when get() runs.
 */
public final class LocationHandler_Factory implements Factory<LocationHandler> {
  private final Provider<Context> contextProvider;

  public LocationHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationHandler get() {
    // Whichever Context the provider returns is the one the handler keeps; this factory does not
    // choose it.
    return newInstance(contextProvider.get());
  }

  /**
   * Creates a factory for {@link LocationHandler}.
   *
   * @param contextProvider provider of the context
   * @return factory used to construct {@link LocationHandler}
   */
  public static LocationHandler_Factory create(Provider<Context> contextProvider) {
    return new LocationHandler_Factory(contextProvider);
  }

  /**
   * Constructs a new instance of {@link LocationHandler}.
   *
   * @param context the context
   * @return a new {@link LocationHandler} instance
   */
  public static LocationHandler newInstance(Context context) {
    return new LocationHandler(context);
  }
}
