package com.stripe.stripeterminal.api;

import com.stripe.stripeterminal.LocationHandler;
import com.stripe.stripeterminal.SessionTokenManager;
import com.stripe.stripeterminal.TerminalStatusManager;
import com.stripe.stripeterminal.model.internal.ApplicationInformation;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Four collaborators are needed; the session token manager and the status manager are also taken
 * by other factories.
 */
public final class ApiRequestFactory_Factory implements Factory<ApiRequestFactory> {
  private final Provider<ApplicationInformation> appInfoProvider;

  private final Provider<LocationHandler> locationHandlerProvider;

  private final Provider<SessionTokenManager> sessionTokenManagerProvider;

  private final Provider<TerminalStatusManager> statusManagerProvider;

  public ApiRequestFactory_Factory(
      Provider<ApplicationInformation> appInfoProvider,
      Provider<LocationHandler> locationHandlerProvider,
      Provider<SessionTokenManager> sessionTokenManagerProvider,
      Provider<TerminalStatusManager> statusManagerProvider) {

    this.appInfoProvider = appInfoProvider;
    this.locationHandlerProvider = locationHandlerProvider;
    this.sessionTokenManagerProvider = sessionTokenManagerProvider;
    this.statusManagerProvider = statusManagerProvider;
  }

  @Override
  public ApiRequestFactory get() {
    // The app info, the location handler, the session token manager and the status manager are
    // fetched in this order on every call.
    return newInstance(
        appInfoProvider.get(),
        locationHandlerProvider.get(),
        sessionTokenManagerProvider.get(),
        statusManagerProvider.get());
  }

  /**
   * Creates a factory for {@link ApiRequestFactory}.
   *
   * @param appInfoProvider provider of the appInfo
   * @param locationHandlerProvider provider of the locationHandler
   * @param sessionTokenManagerProvider provider of the sessionTokenManager
   * @param statusManagerProvider provider of the statusManager
   * @return factory used to construct {@link ApiRequestFactory}
   */
  public static ApiRequestFactory_Factory create(
      Provider<ApplicationInformation> appInfoProvider,
      Provider<LocationHandler> locationHandlerProvider,
      Provider<SessionTokenManager> sessionTokenManagerProvider,
      Provider<TerminalStatusManager> statusManagerProvider) {

    return new ApiRequestFactory_Factory(
        appInfoProvider,
        locationHandlerProvider,
        sessionTokenManagerProvider,
        statusManagerProvider);
  }

  /**
   * Constructs a new instance of {@link ApiRequestFactory}.
   *
   * @param appInfo the appInfo
   * @param locationHandler the locationHandler
   * @param sessionTokenManager the sessionTokenManager
   * @param statusManager the statusManager
   * @return a new {@link ApiRequestFactory} instance
   */
  public static ApiRequestFactory newInstance(
      ApplicationInformation appInfo,
      LocationHandler locationHandler,
      SessionTokenManager sessionTokenManager,
      TerminalStatusManager statusManager) {

    return new ApiRequestFactory(
        appInfo,
        locationHandler,
        sessionTokenManager,
        statusManager);
  }
}
