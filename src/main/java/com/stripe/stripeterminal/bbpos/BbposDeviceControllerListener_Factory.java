/*
 * Gives Dagger BbposDeviceControllerListener instances: get() and newInstance() build a new one on
 * each call, and create() returns one shared factory.
 */
package com.stripe.stripeterminal.bbpos;

import dagger.internal.Factory;

/**
 * Builds BbposDeviceControllerListener, which has no dependencies; one factory instance serves
 * every caller.
 */
public final class BbposDeviceControllerListener_Factory implements Factory<BbposDeviceControllerListener> {
  @Override
  public BbposDeviceControllerListener get() {
    return newInstance();
  }

  public static BbposDeviceControllerListener_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BbposDeviceControllerListener newInstance() {
    return new BbposDeviceControllerListener();
  }

  /**
   * The JVM initialises this holder once, on the first create(), so the shared factory is built
   * lazily with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final BbposDeviceControllerListener_Factory INSTANCE = new BbposDeviceControllerListener_Factory();
  }
}
