package com.stripe.stripeterminal.api;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The base URL is injected as a plain String, so any String binding the graph provides is used
 * without a check here.
 */
public final class ApiClient_Factory implements Factory<ApiClient> {
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiClient_Factory(
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider) {

    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiClient get() {
    // Each call builds a new ApiClient with the current base URL and OkHttpClient.
    return newInstance(baseUrlProvider.get(), clientProvider.get());
  }

  /**
   * Creates a factory for {@link ApiClient}.
   *
   * @param baseUrlProvider provider of the baseUrl
   * @param clientProvider provider of the client
   * @return factory used to construct {@link ApiClient}
   */
  public static ApiClient_Factory create(
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider) {

    return new ApiClient_Factory(baseUrlProvider, clientProvider);
  }

  /**
   * Constructs a new instance of {@link ApiClient}.
   *
   * @param baseUrl the baseUrl
   * @param client the client
   * @return a new {@link ApiClient} instance
   */
  public static ApiClient newInstance(String baseUrl, OkHttpClient client) {
    return new ApiClient(baseUrl, client);
  }
}
