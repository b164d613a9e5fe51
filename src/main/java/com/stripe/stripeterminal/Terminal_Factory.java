package com.stripe.stripeterminal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Terminal depends on a TerminalSession and a ConnectionTokenManager. If both must share one token
 * manager, the providers have to return the same instance.
 */
public final class Terminal_Factory implements Factory<Terminal> {
  private final Provider<TerminalListenerProxy> terminalListenerProvider;

  private final Provider<TerminalSession> terminalSessionProvider;

  private final Provider<ConnectionTokenManager> tokenManagerProvider;

  public Terminal_Factory(
      Provider<TerminalListenerProxy> terminalListenerProvider,
      Provider<TerminalSession> terminalSessionProvider,
      Provider<ConnectionTokenManager> tokenManagerProvider) {
    this.terminalListenerProvider = terminalListenerProvider;
    this.terminalSessionProvider = terminalSessionProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public Terminal get() {
    // The listener, the session and the token manager are fetched in this order. Building the
    // session may itself build another ConnectionTokenManager.
    return newInstance(
        terminalListenerProvider.get(),
        terminalSessionProvider.get(),
        tokenManagerProvider.get());
  }

  /**
   * Creates a factory for {@link Terminal}.
   *
   * @param terminalListenerProvider provider of the terminalListener
   * @param terminalSessionProvider provider of the terminalSession
   * @param tokenManagerProvider provider of the tokenManager
   * @return factory used to construct {@link Terminal}
   */
  public static Terminal_Factory create(
      Provider<TerminalListenerProxy> terminalListenerProvider,
      Provider<TerminalSession> terminalSessionProvider,
      Provider<ConnectionTokenManager> tokenManagerProvider) {
    return new Terminal_Factory(
        terminalListenerProvider, terminalSessionProvider, tokenManagerProvider);
  }

  /**
   * Constructs a new instance of {@link Terminal}.
   *
   * @param terminalListener the terminalListener
   * @param terminalSession the terminalSession
   * @param tokenManager the tokenManager
   * @return a new {@link Terminal} instance
   */
  public static Terminal newInstance(
      TerminalListenerProxy terminalListener,
      TerminalSession terminalSession,
      ConnectionTokenManager tokenManager) {
    return new Terminal(terminalListener, terminalSession, tokenManager);
  }
}
