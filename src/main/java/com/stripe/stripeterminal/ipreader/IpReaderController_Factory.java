/*
 * Builds IpReaderController instances from an ApiClient and an ApiRequestFactory drawn from their
 * providers when get() runs; the static newInstance builds one directly from dependencies that are
 * already resolved.
 */
package com.stripe.stripeterminal.ipreader;

import com.stripe.stripeterminal.api.ApiClient;
import com.stripe.stripeterminal.api.ApiRequestFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpReaderController_Factory implements Factory<IpReaderController> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiRequestFactory> apiRequestFactoryProvider;

  public IpReaderController_Factory(Provider<ApiClient> apiClientProvider,
      Provider<ApiRequestFactory> apiRequestFactoryProvider) {
    this.apiClientProvider = apiClientProvider;
    this.apiRequestFactoryProvider = apiRequestFactoryProvider;
  }

  @Override
  public IpReaderController get() {
    // Both providers are queried and a new controller is constructed on every call, so any sharing
    // of a controller must come from scoping outside this class.
    return newInstance(apiClientProvider.get(), apiRequestFactoryProvider.get());
  }

  public static IpReaderController_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<ApiRequestFactory> apiRequestFactoryProvider) {
    return new IpReaderController_Factory(apiClientProvider, apiRequestFactoryProvider);
  }

  public static IpReaderController newInstance(ApiClient apiClient,
      ApiRequestFactory apiRequestFactory) {
    return new IpReaderController(apiClient, apiRequestFactory);
  }
}
