/*
 * Hands out the ConnectionTokenProvider the app passed to TerminalModule's constructor. Nothing is
 * created here: every get() returns that one stored object through provideConnectionTokenProvider.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.callable.ConnectionTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the app's ConnectionTokenProvider, held by the module.
 */
public final class TerminalModule_ProvideConnectionTokenProviderFactory implements Factory<ConnectionTokenProvider> {
  private final TerminalModule module;

  public TerminalModule_ProvideConnectionTokenProviderFactory(TerminalModule module) {
    this.module = module;
  }

  @Override
  public ConnectionTokenProvider get() {
    return provideConnectionTokenProvider(module);
  }

  public static TerminalModule_ProvideConnectionTokenProviderFactory create(TerminalModule module) {
    return new TerminalModule_ProvideConnectionTokenProviderFactory(module);
  }

  public static ConnectionTokenProvider provideConnectionTokenProvider(TerminalModule instance) {
    // If a null provider reaches the module, this throws NullPointerException carrying the
    // message.
    return Preconditions.checkNotNull(instance.provideConnectionTokenProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
