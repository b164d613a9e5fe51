/*
 * Supplies the delay that LogFlusher takes as delayMs. TerminalModule always returns
 * FLUSH_DELAY_MS, which is 10_000 milliseconds, so get() yields 10000L every time.
 */
package com.stripe.stripeterminal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the log flush delay; the primitive from the module is boxed here.
 */
public final class TerminalModule_ProvideFlushDelayFactory implements Factory<Long> {
  private final TerminalModule module;

  public TerminalModule_ProvideFlushDelayFactory(TerminalModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return provideFlushDelay(module);
  }

  public static TerminalModule_ProvideFlushDelayFactory create(TerminalModule module) {
    return new TerminalModule_ProvideFlushDelayFactory(module);
  }

  public static Long provideFlushDelay(TerminalModule instance) {
    // The module returns a primitive long, which is boxed before the check, so the check always
    // passes.
    return Preconditions.checkNotNull(instance.provideFlushDelay(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
