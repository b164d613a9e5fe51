/*
 * Supplies the IpReaderController that TerminalModule wraps in IpReaderAdapter. get() takes the
 * API client and request factory from their providers and passes them to IpReaderModule, which
 * builds a new controller on each call. This factory keeps no instance, so any sharing of the
 * controller has to come from outside this class.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.api.ApiClient;
import com.stripe.stripeterminal.api.ApiRequestFactory;
import com.stripe.stripeterminal.ipreader.IpReaderController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the IpReaderController; the API client and request factory are resolved in that
 * order on get().
 */
public final class IpReaderModule_ProvideIpReaderControllerFactory implements Factory<IpReaderController> {
  /**
   * IpReaderModule holds no state, so the module instance only serves as the receiver for its
   * method.
   */
  private final IpReaderModule module;

  /**
   * Used by the controller to reach the API.
   */
  private final Provider<ApiClient> apiClientProvider;

  /**
   * Builds the requests the controller sends through the API client.
   */
  private final Provider<ApiRequestFactory> apiRequestFactoryProvider;

  public IpReaderModule_ProvideIpReaderControllerFactory(IpReaderModule module, Provider<ApiClient> apiClientProvider, Provider<ApiRequestFactory> apiRequestFactoryProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.apiRequestFactoryProvider = apiRequestFactoryProvider;
  }

  @Override
  public IpReaderController get() {
    return provideIpReaderController(module, apiClientProvider.get(), apiRequestFactoryProvider.get());
  }

  public static IpReaderModule_ProvideIpReaderControllerFactory create(IpReaderModule module, Provider<ApiClient> apiClientProvider, Provider<ApiRequestFactory> apiRequestFactoryProvider) {
    return new IpReaderModule_ProvideIpReaderControllerFactory(module, apiClientProvider, apiRequestFactoryProvider);
  }

  public static IpReaderController provideIpReaderController(IpReaderModule instance, ApiClient apiClient, ApiRequestFactory apiRequestFactory) {
    // A null controller throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideIpReaderController(apiClient, apiRequestFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
