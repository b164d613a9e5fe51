package com.stripe.stripeterminal;

import com.stripe.stripeterminal.callable.TerminalListener;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TerminalStatusManager around one TerminalListener taken from the provider when get()
 * runs.
 */
public final class TerminalStatusManager_Factory implements Factory<TerminalStatusManager> {
  private final Provider<TerminalListener> listenerProvider;

  public TerminalStatusManager_Factory(Provider<TerminalListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public TerminalStatusManager get() {
    // A new manager is made on every call. Whether the status manager is shared elsewhere depends
    // on the scope applied to this factory.
    return newInstance(listenerProvider.get());
  }

  /**
   * Creates a factory for {@link TerminalStatusManager}.
   *
   * @param listenerProvider provider of the listener
   * @return factory used to construct {@link TerminalStatusManager}
   */
  public static TerminalStatusManager_Factory create(
      Provider<TerminalListener> listenerProvider) {
    return new TerminalStatusManager_Factory(listenerProvider);
  }

  /**
   * Constructs a new instance of {@link TerminalStatusManager}.
   *
   * @param listener the listener
   * @return a new {@link TerminalStatusManager} instance
   */
  public static TerminalStatusManager newInstance(TerminalListener listener) {
    return new TerminalStatusManager(listener);
  }
}
