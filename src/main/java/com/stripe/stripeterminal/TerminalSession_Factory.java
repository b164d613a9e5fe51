package com.stripe.stripeterminal;

import com.stripe.stripeterminal.adapter.Adapter;
import com.stripe.stripeterminal.api.ApiClient;
import com.stripe.stripeterminal.api.ApiRequestFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds seven providers and fetches none of them until get(), so building the factory has no side
 * effects.
 */
public final class TerminalSession_Factory implements Factory<TerminalSession> {
  private final Provider<Adapter> adapterProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ApiRequestFactory> apiRequestFactoryProvider;

  private final Provider<LocationServicesValidator> locationValidatorProvider;

  private final Provider<TerminalStatusManager> statusManagerProvider;

  private final Provider<ConnectionTokenManager> connectionTokenManagerProvider;

  private final Provider<SessionTokenManager> sessionTokenManagerProvider;

  /**
   * Arguments must arrive in this order; apart from the two token managers, every parameter has a
   * different type, so the compiler catches most mix-ups.
   */
  public TerminalSession_Factory(
      Provider<Adapter> adapterProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApiRequestFactory> apiRequestFactoryProvider,
      Provider<LocationServicesValidator> locationValidatorProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<ConnectionTokenManager> connectionTokenManagerProvider,
      Provider<SessionTokenManager> sessionTokenManagerProvider) {

    this.adapterProvider = adapterProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiRequestFactoryProvider = apiRequestFactoryProvider;
    this.locationValidatorProvider = locationValidatorProvider;
    this.statusManagerProvider = statusManagerProvider;
    this.connectionTokenManagerProvider = connectionTokenManagerProvider;
    this.sessionTokenManagerProvider = sessionTokenManagerProvider;
  }

  @Override
  public TerminalSession get() {
    // All seven providers are called on each get(), in the order of the constructor parameters.
    // Any scoping, such as one shared status manager, depends on the providers passed in.
    return newInstance(
        adapterProvider.get(),
        apiClientProvider.get(),
        apiRequestFactoryProvider.get(),
        locationValidatorProvider.get(),
        statusManagerProvider.get(),
        connectionTokenManagerProvider.get(),
        sessionTokenManagerProvider.get());
  }

  /**
   * Creates a factory for {@link TerminalSession}.
   *
   * @param adapterProvider provider of the adapter
   * @param apiClientProvider provider of the apiClient
   * @param apiRequestFactoryProvider provider of the apiRequestFactory
   * @param locationValidatorProvider provider of the locationValidator
   * @param statusManagerProvider provider of the statusManager
   * @param connectionTokenManagerProvider provider of the connectionTokenManager
   * @param sessionTokenManagerProvider provider of the sessionTokenManager
   * @return factory used to construct {@link TerminalSession}
   */
  public static TerminalSession_Factory create(
      Provider<Adapter> adapterProvider,
      Provider<ApiClient> apiClientProvider,
      Provider<ApiRequestFactory> apiRequestFactoryProvider,
      Provider<LocationServicesValidator> locationValidatorProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<ConnectionTokenManager> connectionTokenManagerProvider,
      Provider<SessionTokenManager> sessionTokenManagerProvider) {

    return new TerminalSession_Factory(
        adapterProvider,
        apiClientProvider,
        apiRequestFactoryProvider,
        locationValidatorProvider,
        statusManagerProvider,
        connectionTokenManagerProvider,
        sessionTokenManagerProvider);
  }

  /**
   * Constructs a new instance of {@link TerminalSession}.
   *
   * @param adapter the adapter
   * @param apiClient the apiClient
   * @param apiRequestFactory the apiRequestFactory
   * @param locationValidator the locationValidator
   * @param statusManager the statusManager
   * @param connectionTokenManager the connectionTokenManager
   * @param sessionTokenManager the sessionTokenManager
   * @return a new {@link TerminalSession} instance
   */
  public static TerminalSession newInstance(
      Adapter adapter,
      ApiClient apiClient,
      ApiRequestFactory apiRequestFactory,
      LocationServicesValidator locationValidator,
      TerminalStatusManager statusManager,
      ConnectionTokenManager connectionTokenManager,
      SessionTokenManager sessionTokenManager) {

    return new TerminalSession(
        adapter,
        apiClient,
        apiRequestFactory,
        locationValidator,
        statusManager,
        connectionTokenManager,
        sessionTokenManager);
  }
}
