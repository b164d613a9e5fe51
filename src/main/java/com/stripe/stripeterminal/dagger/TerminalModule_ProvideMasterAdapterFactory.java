/*
 * Supplies the Adapter binding by resolving four concrete reader adapters from their providers and
 * passing them to the module's provideMasterAdapter method, whose result is null-checked before it
 * is returned. The constructor and create only store the module and providers, so no adapter is
 * requested until get() runs. Each get() asks every provider again, so whether adapter instances
 * are shared depends on how those providers are bound.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.adapter.Adapter;
import com.stripe.stripeterminal.adapter.BbposBluetoothAdapter;
import com.stripe.stripeterminal.adapter.CotsProxyAdapter;
import com.stripe.stripeterminal.adapter.IpReaderAdapter;
import com.stripe.stripeterminal.adapter.SimulatedBbposAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TerminalModule_ProvideMasterAdapterFactory implements Factory<Adapter> {
  private final TerminalModule module;

  private final Provider<BbposBluetoothAdapter> bbposAdapterProvider;

  private final Provider<CotsProxyAdapter> cotsProxyAdapterProvider;

  private final Provider<IpReaderAdapter> ipReaderAdapterProvider;

  private final Provider<SimulatedBbposAdapter> simulatedBbposAdapterProvider;

  public TerminalModule_ProvideMasterAdapterFactory(
      TerminalModule module, Provider<BbposBluetoothAdapter> bbposAdapterProvider,
      Provider<CotsProxyAdapter> cotsProxyAdapterProvider,
      Provider<IpReaderAdapter> ipReaderAdapterProvider,
      Provider<SimulatedBbposAdapter> simulatedBbposAdapterProvider) {
    this.module = module;
    this.bbposAdapterProvider = bbposAdapterProvider;
    this.cotsProxyAdapterProvider = cotsProxyAdapterProvider;
    this.ipReaderAdapterProvider = ipReaderAdapterProvider;
    this.simulatedBbposAdapterProvider = simulatedBbposAdapterProvider;
  }

  @Override
  public Adapter get() {
    // All four providers are resolved on each call, whichever one the module's method ends up
    // using, so every adapter type must be constructible whenever the master adapter is requested.
    return provideMasterAdapter(module, bbposAdapterProvider.get(), cotsProxyAdapterProvider.get(), ipReaderAdapterProvider.get(), simulatedBbposAdapterProvider.get());
  }

  /**
   * Same as the constructor: it requests nothing from the providers.
   */
  public static TerminalModule_ProvideMasterAdapterFactory create(
      TerminalModule module, Provider<BbposBluetoothAdapter> bbposAdapterProvider,
      Provider<CotsProxyAdapter> cotsProxyAdapterProvider,
      Provider<IpReaderAdapter> ipReaderAdapterProvider,
      Provider<SimulatedBbposAdapter> simulatedBbposAdapterProvider) {
    return new TerminalModule_ProvideMasterAdapterFactory(module, bbposAdapterProvider, cotsProxyAdapterProvider, ipReaderAdapterProvider, simulatedBbposAdapterProvider);
  }

  /**
   * Static, so a caller already holding the four adapters can build the master adapter without a
   * factory instance; a null from the module throws NullPointerException with this message instead
   * of being returned.
   */
  public static Adapter provideMasterAdapter(TerminalModule instance, BbposBluetoothAdapter bbposAdapter, CotsProxyAdapter cotsProxyAdapter, IpReaderAdapter ipReaderAdapter, SimulatedBbposAdapter simulatedBbposAdapter) {
    return Preconditions.checkNotNull(instance.provideMasterAdapter(bbposAdapter, cotsProxyAdapter, ipReaderAdapter, simulatedBbposAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
