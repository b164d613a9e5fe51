/*
 * Supplies the CotsProxyAdapter that TerminalModule passes to MasterAdapter, or null. get() reads
 * the status manager and the untyped COTS adapter from their providers. CotsModule wraps the
 * adapter only when it is non-null.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.TerminalStatusManager;
import com.stripe.stripeterminal.adapter.CotsProxyAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the optional COTS proxy adapter. The binding is nullable, so a null from the module
 * is passed on.
 */
public final class CotsModule_ProvideCotsProxyAdapterFactory implements Factory<CotsProxyAdapter> {
  private final CotsModule module;

  private final Provider<TerminalStatusManager> statusManagerProvider;

  /**
   * Typed Object to match the adapter binding, whose concrete class is found only at run time.
   */
  private final Provider<Object> cotsAdapterProvider;

  public CotsModule_ProvideCotsProxyAdapterFactory(CotsModule module, Provider<TerminalStatusManager> statusManagerProvider, Provider<Object> cotsAdapterProvider) {
    this.module = module;
    this.statusManagerProvider = statusManagerProvider;
    this.cotsAdapterProvider = cotsAdapterProvider;
  }

  @Override
  public CotsProxyAdapter get() {
    return provideCotsProxyAdapter(module, statusManagerProvider.get(), cotsAdapterProvider.get());
  }

  public static CotsModule_ProvideCotsProxyAdapterFactory create(CotsModule module, Provider<TerminalStatusManager> statusManagerProvider, Provider<Object> cotsAdapterProvider) {
    return new CotsModule_ProvideCotsProxyAdapterFactory(module, statusManagerProvider, cotsAdapterProvider);
  }

  public static CotsProxyAdapter provideCotsProxyAdapter(CotsModule instance, TerminalStatusManager statusManager, Object cotsAdapter) {
    // Example: when the COTS class is absent, the adapter is null, so the module's let block never
    // runs, and MasterAdapter receives a null CotsProxyAdapter.
    return instance.provideCotsProxyAdapter(statusManager, cotsAdapter);
  }
}
