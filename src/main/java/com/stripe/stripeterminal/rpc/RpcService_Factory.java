/*
 * Wires an RpcService to an OkHttpClient and a Base64Encoder, obtained from their providers each
 * time get() is called.
 */
package com.stripe.stripeterminal.rpc;

import okhttp3.OkHttpClient;
import com.stripe.stripeterminal.model.internal.Base64Encoder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RpcService per get() call; the OkHttpClient is the standard okhttp3 one (the
 * renamed com.stripe.okhttp3 copy is not used).
 */
public final class RpcService_Factory implements Factory<RpcService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Base64Encoder> encoderProvider;

  public RpcService_Factory(Provider<OkHttpClient> clientProvider,
      Provider<Base64Encoder> encoderProvider) {
    this.clientProvider = clientProvider;
    this.encoderProvider = encoderProvider;
  }

  @Override
  public RpcService get() {
    // Each call asks both providers again, so whether services share one client depends on how the
    // OkHttpClient binding is scoped, not on this factory.
    return newInstance(clientProvider.get(), encoderProvider.get());
  }

  public static RpcService_Factory create(Provider<OkHttpClient> clientProvider,
      Provider<Base64Encoder> encoderProvider) {
    return new RpcService_Factory(clientProvider, encoderProvider);
  }

  /**
   * Builds an RpcService from dependencies that are already resolved, without the providers; get()
   * routes through here, so both paths construct the service the same way.
   */
  public static RpcService newInstance(OkHttpClient client, Base64Encoder encoder) {
    return new RpcService(client, encoder);
  }
}
