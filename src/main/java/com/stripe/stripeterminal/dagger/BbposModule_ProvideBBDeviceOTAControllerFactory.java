/*
 * Supplies the vendor OTA controller by passing an already provided BBDeviceController and an OTA
 * listener to BbposModule.provideBBDeviceOTAController. This factory stores no result, so each
 * get() repeats both provider lookups and the module call.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.bbpos.bbdevice.BBDeviceController;
import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController;
import com.stripe.stripeterminal.bbpos.BbposDeviceOtaControllerListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the vendor OTA controller; controller and OTA listener are resolved in that order on
 * get().
 */
public final class BbposModule_ProvideBBDeviceOTAControllerFactory implements Factory<BBDeviceOTAController> {
  private final BbposModule module;

  /**
   * Dagger allows one binding per unqualified type, so this yields whatever
   * BbposModule_ProvideBBDeviceControllerFactory produces. The OTA controller is built around that
   * controller.
   */
  private final Provider<BBDeviceController> controllerProvider;

  /**
   * This is a different listener type from the BbposDeviceControllerListener the plain controller
   * gets. TerminalModule points both listeners at the Bluetooth adapter.
   */
  private final Provider<BbposDeviceOtaControllerListener> listenerProvider;

  public BbposModule_ProvideBBDeviceOTAControllerFactory(BbposModule module, Provider<BBDeviceController> controllerProvider, Provider<BbposDeviceOtaControllerListener> listenerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public BBDeviceOTAController get() {
    return provideBBDeviceOTAController(module, controllerProvider.get(), listenerProvider.get());
  }

  public static BbposModule_ProvideBBDeviceOTAControllerFactory create(BbposModule module, Provider<BBDeviceController> controllerProvider, Provider<BbposDeviceOtaControllerListener> listenerProvider) {
    return new BbposModule_ProvideBBDeviceOTAControllerFactory(module, controllerProvider, listenerProvider);
  }

  public static BBDeviceOTAController provideBBDeviceOTAController(BbposModule instance, BBDeviceController controller, BbposDeviceOtaControllerListener listener) {
    // The controller and listener go to the module unchanged. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBBDeviceOTAController(controller, listener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
