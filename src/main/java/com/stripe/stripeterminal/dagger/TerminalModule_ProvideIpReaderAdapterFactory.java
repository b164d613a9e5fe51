/*
 * Builds the IpReaderAdapter from TerminalModule using the shared TerminalStatusManager, the
 * IpReaderController and the ConnectionTokenManager, resolving each provider at call time. Caching
 * is left to the DoubleCheck wrapper that the component places around this factory.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.ConnectionTokenManager;
import com.stripe.stripeterminal.TerminalStatusManager;
import com.stripe.stripeterminal.adapter.IpReaderAdapter;
import com.stripe.stripeterminal.ipreader.IpReaderController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TerminalModule_ProvideIpReaderAdapterFactory implements Factory<IpReaderAdapter> {
  private final TerminalModule module;

  private final Provider<TerminalStatusManager> statusManagerProvider;

  private final Provider<IpReaderController> ipReaderControllerProvider;

  private final Provider<ConnectionTokenManager> connectionTokenManagerProvider;

  public TerminalModule_ProvideIpReaderAdapterFactory(TerminalModule module,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<IpReaderController> ipReaderControllerProvider,
      Provider<ConnectionTokenManager> connectionTokenManagerProvider) {
    this.module = module;
    this.statusManagerProvider = statusManagerProvider;
    this.ipReaderControllerProvider = ipReaderControllerProvider;
    this.connectionTokenManagerProvider = connectionTokenManagerProvider;
  }

  @Override
  public IpReaderAdapter get() {
    // Resolves in argument order: status manager, then the IP reader controller (which the
    // component builds from ApiClient and ApiRequestFactory), then the connection-token manager.
    // Each get() here makes a new call to the module.
    return provideIpReaderAdapter(module, statusManagerProvider.get(), ipReaderControllerProvider.get(), connectionTokenManagerProvider.get());
  }

  public static TerminalModule_ProvideIpReaderAdapterFactory create(TerminalModule module,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<IpReaderController> ipReaderControllerProvider,
      Provider<ConnectionTokenManager> connectionTokenManagerProvider) {
    // This is what DaggerTerminalComponent calls; passing providers lets dependencies stay
    // unresolved until get().
    return new TerminalModule_ProvideIpReaderAdapterFactory(module, statusManagerProvider, ipReaderControllerProvider, connectionTokenManagerProvider);
  }

  /**
   * Rejects a null result from the module with NullPointerException, so the master adapter built
   * from this factory never receives null.
   */
  public static IpReaderAdapter provideIpReaderAdapter(TerminalModule instance,
      TerminalStatusManager statusManager, IpReaderController ipReaderController,
      ConnectionTokenManager connectionTokenManager) {
    return Preconditions.checkNotNull(instance.provideIpReaderAdapter(statusManager, ipReaderController, connectionTokenManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
