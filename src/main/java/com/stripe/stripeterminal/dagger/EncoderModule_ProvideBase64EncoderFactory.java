/*
 * Supplies the Base64Encoder from EncoderModule to the component's scoped provider.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.stripeterminal.model.internal.Base64Encoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EncoderModule_ProvideBase64EncoderFactory implements Factory<Base64Encoder> {
  private final EncoderModule module;

  public EncoderModule_ProvideBase64EncoderFactory(EncoderModule module) {
    this.module = module;
  }

  /**
   * No caching here; each call asks the module again, and reuse comes from the DoubleCheck wrapper
   * in DaggerTerminalComponent.
   */
  @Override
  public Base64Encoder get() {
    return provideBase64Encoder(module);
  }

  public static EncoderModule_ProvideBase64EncoderFactory create(EncoderModule module) {
    return new EncoderModule_ProvideBase64EncoderFactory(module);
  }

  public static Base64Encoder provideBase64Encoder(EncoderModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBase64Encoder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
