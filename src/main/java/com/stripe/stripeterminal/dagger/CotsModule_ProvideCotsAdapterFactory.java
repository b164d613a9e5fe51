/*
 * Supplies the COTS adapter, typed only as Object because CotsModule.provideCotsAdapter returns
 * Any?. get() takes the Context and SessionTokenManager from their providers and passes them to
 * the module. The module loads the adapter class by name and calls its (Context,
 * SessionTokenManager) constructor, returning null when the class cannot be found.
 */
package com.stripe.stripeterminal.dagger;

import android.content.Context;
import com.stripe.stripeterminal.SessionTokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for the optional COTS adapter. The binding is nullable, so a null from the module is
 * passed on.
 */
public final class CotsModule_ProvideCotsAdapterFactory implements Factory<Object> {
  private final CotsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionTokenManager> sessionTokenManagerProvider;

  public CotsModule_ProvideCotsAdapterFactory(CotsModule module, Provider<Context> contextProvider, Provider<SessionTokenManager> sessionTokenManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionTokenManagerProvider = sessionTokenManagerProvider;
  }

  @Override
  public Object get() {
    return provideCotsAdapter(module, contextProvider.get(), sessionTokenManagerProvider.get());
  }

  public static CotsModule_ProvideCotsAdapterFactory create(CotsModule module, Provider<Context> contextProvider, Provider<SessionTokenManager> sessionTokenManagerProvider) {
    return new CotsModule_ProvideCotsAdapterFactory(module, contextProvider, sessionTokenManagerProvider);
  }

  public static Object provideCotsAdapter(CotsModule instance, Context context, SessionTokenManager sessionTokenManager) {
    // The module catches only ClassNotFoundException. Other reflection failures, such as a missing
    // constructor or a throwing one, leave get() as exceptions.
    return instance.provideCotsAdapter(context, sessionTokenManager);
  }
}
