// Stand-in for the card-reader vendor's over-the-air update controller (a device and its update
// server: neither is here). It keeps one instance, its listener, server URL and device controller,
// and checks them as the callers expect. The update server's target versions are the settings
// bbpos.ota.firmwareVersion, bbpos.ota.configVersion and bbpos.ota.keyId (system properties; an
// unset one names no update); each install step moves the reader stand-in to its target version.
package com.stripe.bbpos.bbdevice.ota;

import android.content.Context;

import com.stripe.bbpos.bbdevice.BBDeviceController;

import java.util.Hashtable;
import java.util.function.BiConsumer;

public class BBDeviceOTAController {

    private static final String SETTING = "bbpos.ota.";
    private static final String[] PARTS = {"firmwareVersion", "configVersion", "keyId"};

    private static BBDeviceOTAController instance;

    private BBDeviceOTAControllerListener listener;
    private String serverUrl;
    private BBDeviceController controller;

    /** One controller per process; a null listener keeps the one set before. */
    public static synchronized BBDeviceOTAController getInstance(Context context, BBDeviceOTAControllerListener listener) {
        if (instance == null) {
            instance = new BBDeviceOTAController();
        }
        if (listener != null) {
            instance.listener = listener;
        }
        return instance;
    }

    /** Told when the reader link drops; returns whether an update was stopped (none runs here). */
    public boolean internalFunction1(boolean linkLost, String reason) {
        return false;
    }

    public void setOTAServerURL(String url) {
        serverUrl = url;
    }

    public void setBBDeviceController(BBDeviceController controller) throws BBDeviceControllerNotSupportOTAException {
        if (controller == null) {
            throw new BBDeviceControllerNotSupportOTAException();
        }
        this.controller = controller;
    }

    private void checkReady() throws BBDeviceControllerNotSetException, OTAServerURLNotSetException,
            BBDeviceNotConnectedException {
        if (controller == null) {
            throw new BBDeviceControllerNotSetException();
        }
        if (serverUrl == null || serverUrl.isEmpty()) {
            throw new OTAServerURLNotSetException();
        }
        if (controller.getConnectionMode() == BBDeviceController.ConnectionMode.NONE) {
            throw new BBDeviceNotConnectedException();
        }
    }

    /** SUCCESS with the target versions when any differs from the connected reader's. */
    public void getTargetVersionWithData(Hashtable<String, String> data) throws BBDeviceControllerNotSetException,
            OTAServerURLNotSetException, BBDeviceNotConnectedException, NoInternetConnectionException {
        checkReady();
        Hashtable<String, String> targets = new Hashtable<String, String>();
        boolean differs = false;
        for (String part : PARTS) {
            if (target(part) != null) {
                targets.put(part, target(part));
                differs |= needsUpdate(part);
            }
        }
        if (differs) {
            listener.onReturnTargetVersionResult(OTAResult.SUCCESS, targets);
        } else {
            listener.onReturnTargetVersionResult(OTAResult.NO_UPDATE_REQUIRED, new Hashtable<String, String>());
        }
    }

    public void startRemoteKeyInjection(Hashtable<String, Object> data) throws BBDeviceControllerNotSetException,
            OTAServerURLNotSetException, BBDeviceNotConnectedException, NoInternetConnectionException {
        checkReady();
        install("keyId", listener::onReturnRemoteKeyInjectionResult);
    }

    public void startRemoteConfigUpdate(Hashtable<String, Object> data) throws BBDeviceControllerNotSetException,
            OTAServerURLNotSetException, BBDeviceNotConnectedException, NoInternetConnectionException {
        checkReady();
        install("configVersion", listener::onReturnRemoteConfigUpdateResult);
    }

    public void startRemoteFirmwareUpdate(Hashtable<String, Object> data) throws BBDeviceControllerNotSetException,
            OTAServerURLNotSetException, BBDeviceNotConnectedException, NoInternetConnectionException {
        checkReady();
        install("firmwareVersion", listener::onReturnRemoteFirmwareUpdateResult);
    }

    /** The update server's target version of a part (a setting), or null when it names none. */
    private static String target(String part) {
        return System.getProperty(SETTING + part);
    }

    /** Whether the server names a version of the part that the connected reader does not run. */
    private boolean needsUpdate(String part) {
        return target(part) != null && !target(part).equals(controller.getSoftwareVersion(part));
    }

    /** Reports the step's progress in percent, then installs the part's target version. */
    private void install(String part, BiConsumer<OTAResult, String> result) {
        if (!needsUpdate(part)) {
            result.accept(OTAResult.NO_UPDATE_REQUIRED, "No update available");
            return;
        }
        for (int percent = 25; percent <= 100; percent += 25) {
            listener.onReturnOTAProgress(percent);
        }
        controller.setSoftwareVersion(part, target(part));
        result.accept(OTAResult.SUCCESS, "Installed " + part + " " + target(part));
    }

    public enum OTAResult { SUCCESS, FAILED, NO_UPDATE_REQUIRED }

    /** Update events. Each has an empty default body, so a listener overrides what it handles. */
    public interface BBDeviceOTAControllerListener {
        default void onReturnTargetVersionResult(OTAResult result, Hashtable<String, String> data) { }
        default void onReturnOTAProgress(double percentage) { }
        default void onReturnRemoteKeyInjectionResult(OTAResult result, String message) { }
        default void onReturnRemoteConfigUpdateResult(OTAResult result, String message) { }
        default void onReturnRemoteFirmwareUpdateResult(OTAResult result, String message) { }
    }
}
