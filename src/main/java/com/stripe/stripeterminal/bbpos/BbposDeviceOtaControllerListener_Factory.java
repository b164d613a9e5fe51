/*
 * Gives Dagger BbposDeviceOtaControllerListener instances. The listener is @Singleton, so its one
 * instance per component comes from the component caching this factory's result; get() itself
 * never reuses an instance.
 */
package com.stripe.stripeterminal.bbpos;

import dagger.internal.Factory;

/**
 * Builds BbposDeviceOtaControllerListener, which has no dependencies; one factory instance serves
 * every caller.
 */
public final class BbposDeviceOtaControllerListener_Factory implements Factory<BbposDeviceOtaControllerListener> {
  @Override
  public BbposDeviceOtaControllerListener get() {
    return newInstance();
  }

  public static BbposDeviceOtaControllerListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BbposDeviceOtaControllerListener newInstance() {
    return new BbposDeviceOtaControllerListener();
  }

  private static final class InstanceHolder {
    private static final BbposDeviceOtaControllerListener_Factory INSTANCE = new BbposDeviceOtaControllerListener_Factory();
  }
}
