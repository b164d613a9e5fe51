/*
 * Supplies TerminalListener as the TerminalListenerProxy the module built around the app's
 * listener, not as the app's listener itself. Every get() returns that one proxy.
 * provideTerminalListenerProxy returns the same proxy, so both bindings share its state.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.callable.TerminalListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the TerminalListener binding; the module is asked again on each get().
 */
public final class TerminalModule_ProvideTerminalListenerFactory implements Factory<TerminalListener> {
  private final TerminalModule module;

  public TerminalModule_ProvideTerminalListenerFactory(TerminalModule module) {
    this.module = module;
  }

  @Override
  public TerminalListener get() {
    return provideTerminalListener(module);
  }

  public static TerminalModule_ProvideTerminalListenerFactory create(TerminalModule module) {
    return new TerminalModule_ProvideTerminalListenerFactory(module);
  }

  public static TerminalListener provideTerminalListener(TerminalModule instance) {
    // Throws NullPointerException with the message if the module returns null.
    return Preconditions.checkNotNull(instance.provideTerminalListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
