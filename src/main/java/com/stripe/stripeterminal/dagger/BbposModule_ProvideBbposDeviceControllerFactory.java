/*
 * Builds the SDK's BbposDeviceController from the vendor controller and the device listener by
 * calling BbposModule.provideBbposDeviceController. The vendor controller's own factory also takes
 * a BbposDeviceControllerListener. TerminalModule later sets that listener's adapter field, so the
 * reader's callbacks reach the Bluetooth adapter.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.bbpos.bbdevice.BBDeviceController;
import com.stripe.stripeterminal.bbpos.BbposDeviceController;
import com.stripe.stripeterminal.bbpos.BbposDeviceControllerListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the BbposDeviceController wrapper; controller and listener are resolved in that
 * order on get().
 */
public final class BbposModule_ProvideBbposDeviceControllerFactory implements Factory<BbposDeviceController> {
  private final BbposModule module;

  /**
   * Dagger allows one binding per unqualified type, so this is the binding
   * BbposModule_ProvideBBDeviceControllerFactory supplies.
   */
  private final Provider<BBDeviceController> controllerProvider;

  /**
   * The same listener type the vendor controller factory receives.
   */
  private final Provider<BbposDeviceControllerListener> listenerProvider;

  public BbposModule_ProvideBbposDeviceControllerFactory(BbposModule module, Provider<BBDeviceController> controllerProvider, Provider<BbposDeviceControllerListener> listenerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public BbposDeviceController get() {
    return provideBbposDeviceController(module, controllerProvider.get(), listenerProvider.get());
  }

  public static BbposModule_ProvideBbposDeviceControllerFactory create(BbposModule module, Provider<BBDeviceController> controllerProvider, Provider<BbposDeviceControllerListener> listenerProvider) {
    return new BbposModule_ProvideBbposDeviceControllerFactory(module, controllerProvider, listenerProvider);
  }

  public static BbposDeviceController provideBbposDeviceController(BbposModule instance, BBDeviceController controller, BbposDeviceControllerListener listener) {
    // A null wrapper from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBbposDeviceController(controller, listener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
