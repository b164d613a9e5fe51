/*
 * Supplies the vendor BBDeviceController by passing a BbposDeviceControllerListener to
 * BbposModule.provideBBDeviceController and rejecting a null result. The static create() and
 * provideBBDeviceController let callers build the factory or get a controller without an instance.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.bbpos.bbdevice.BBDeviceController;
import com.stripe.stripeterminal.bbpos.BbposDeviceControllerListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the vendor BBDeviceController, built around the device listener taken from the
 * provider on get().
 */
public final class BbposModule_ProvideBBDeviceControllerFactory implements Factory<BBDeviceController> {
  private final BbposModule module;

  private final Provider<BbposDeviceControllerListener> listenerProvider;

  public BbposModule_ProvideBBDeviceControllerFactory(BbposModule module, Provider<BbposDeviceControllerListener> listenerProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public BBDeviceController get() {
    // Nothing is cached here, so each get() asks the listener provider again and calls the module
    // again.
    return provideBBDeviceController(module, listenerProvider.get());
  }

  public static BbposModule_ProvideBBDeviceControllerFactory create(BbposModule module, Provider<BbposDeviceControllerListener> listenerProvider) {
    return new BbposModule_ProvideBBDeviceControllerFactory(module, listenerProvider);
  }

  public static BBDeviceController provideBBDeviceController(BbposModule instance, BbposDeviceControllerListener listener) {
    // A null controller from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBBDeviceController(listener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
