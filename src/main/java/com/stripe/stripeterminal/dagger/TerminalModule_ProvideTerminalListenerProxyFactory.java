/*
 * Supplies the TerminalListenerProxy binding by delegating each get() to the module's
 * provideTerminalListenerProxy method, which takes no other dependencies.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.TerminalListenerProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TerminalModule_ProvideTerminalListenerProxyFactory implements Factory<TerminalListenerProxy> {
  private final TerminalModule module;

  public TerminalModule_ProvideTerminalListenerProxyFactory(TerminalModule module) {
    this.module = module;
  }

  @Override
  public TerminalListenerProxy get() {
    return provideTerminalListenerProxy(module);
  }

  public static TerminalModule_ProvideTerminalListenerProxyFactory create(TerminalModule module) {
    return new TerminalModule_ProvideTerminalListenerProxyFactory(module);
  }

  public static TerminalListenerProxy provideTerminalListenerProxy(TerminalModule instance) {
    // A null from the module raises NullPointerException with this message, so this binding never
    // yields null.
    return Preconditions.checkNotNull(instance.provideTerminalListenerProxy(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
