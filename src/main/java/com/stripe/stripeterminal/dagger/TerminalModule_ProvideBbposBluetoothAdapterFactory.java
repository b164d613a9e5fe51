/*
 * Builds the BbposBluetoothAdapter by resolving five providers and passing the results to
 * TerminalModule.provideBbposBluetoothAdapter. The component wraps this factory in DoubleCheck, so
 * the adapter is created on its first request and then reused. This class itself caches nothing.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController;
import com.stripe.stripeterminal.TerminalStatusManager;
import com.stripe.stripeterminal.adapter.BbposBluetoothAdapter;
import com.stripe.stripeterminal.bbpos.BbposDeviceController;
import com.stripe.stripeterminal.bbpos.BbposDeviceControllerListener;
import com.stripe.stripeterminal.bbpos.BbposDeviceOtaControllerListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TerminalModule_ProvideBbposBluetoothAdapterFactory implements Factory<BbposBluetoothAdapter> {
  /**
   * The same TerminalModule instance is passed to the component's other TerminalModule factories.
   */
  private final TerminalModule module;

  private final Provider<BbposDeviceController> bbDeviceControllerProvider;

  private final Provider<BbposDeviceControllerListener> bbPosListenerProvider;

  private final Provider<BBDeviceOTAController> bbDeviceOtaControllerProvider;

  private final Provider<BbposDeviceOtaControllerListener> otaListenerProvider;

  private final Provider<TerminalStatusManager> statusManagerProvider;

  public TerminalModule_ProvideBbposBluetoothAdapterFactory(TerminalModule module,
      Provider<BbposDeviceController> bbDeviceControllerProvider,
      Provider<BbposDeviceControllerListener> bbPosListenerProvider,
      Provider<BBDeviceOTAController> bbDeviceOtaControllerProvider,
      Provider<BbposDeviceOtaControllerListener> otaListenerProvider,
      Provider<TerminalStatusManager> statusManagerProvider) {
    this.module = module;
    this.bbDeviceControllerProvider = bbDeviceControllerProvider;
    this.bbPosListenerProvider = bbPosListenerProvider;
    this.bbDeviceOtaControllerProvider = bbDeviceOtaControllerProvider;
    this.otaListenerProvider = otaListenerProvider;
    this.statusManagerProvider = statusManagerProvider;
  }

  @Override
  public BbposBluetoothAdapter get() {
    // Providers are resolved left to right, so on a first request the device controller is
    // obtained before its listener, the OTA controller, the OTA listener and the status manager.
    // In the component, both controllers trace back to one BBDeviceController instance.
    return provideBbposBluetoothAdapter(module, bbDeviceControllerProvider.get(), bbPosListenerProvider.get(), bbDeviceOtaControllerProvider.get(), otaListenerProvider.get(), statusManagerProvider.get());
  }

  public static TerminalModule_ProvideBbposBluetoothAdapterFactory create(TerminalModule module,
      Provider<BbposDeviceController> bbDeviceControllerProvider,
      Provider<BbposDeviceControllerListener> bbPosListenerProvider,
      Provider<BBDeviceOTAController> bbDeviceOtaControllerProvider,
      Provider<BbposDeviceOtaControllerListener> otaListenerProvider,
      Provider<TerminalStatusManager> statusManagerProvider) {
    // Called from the component's initialize, where the providers passed in must already be
    // assigned.
    return new TerminalModule_ProvideBbposBluetoothAdapterFactory(module, bbDeviceControllerProvider, bbPosListenerProvider, bbDeviceOtaControllerProvider, otaListenerProvider, statusManagerProvider);
  }

  /**
   * The static form lets callers that already hold instances skip the providers; it throws
   * NullPointerException if the module method returns null.
   */
  public static BbposBluetoothAdapter provideBbposBluetoothAdapter(TerminalModule instance,
      BbposDeviceController bbDeviceController, BbposDeviceControllerListener bbPosListener,
      BBDeviceOTAController bbDeviceOtaController, BbposDeviceOtaControllerListener otaListener,
      TerminalStatusManager statusManager) {
    return Preconditions.checkNotNull(instance.provideBbposBluetoothAdapter(bbDeviceController, bbPosListener, bbDeviceOtaController, otaListener, statusManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
