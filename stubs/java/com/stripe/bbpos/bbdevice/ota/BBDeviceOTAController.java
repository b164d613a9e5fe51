// Stand-in for the card-reader vendor's over-the-air update controller (a device and its update
// server: neither is here). It keeps one instance, its listener, server URL and device controller,
// checks them as the callers expect, and reports that no update is available.
package com.stripe.bbpos.bbdevice.ota;

import android.content.Context;

import com.stripe.bbpos.bbdevice.BBDeviceController;

import java.util.Hashtable;

public class BBDeviceOTAController {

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

    public void getTargetVersionWithData(Hashtable<String, String> data) throws BBDeviceControllerNotSetException,
            OTAServerURLNotSetException, BBDeviceNotConnectedException, NoInternetConnectionException {
        checkReady();
        listener.onReturnTargetVersionResult(OTAResult.NO_UPDATE_REQUIRED, new Hashtable<String, String>());
    }

    public void startRemoteKeyInjection(Hashtable<String, Object> data) throws BBDeviceControllerNotSetException,
            OTAServerURLNotSetException, BBDeviceNotConnectedException, NoInternetConnectionException {
        checkReady();
        listener.onReturnRemoteKeyInjectionResult(OTAResult.NO_UPDATE_REQUIRED, "No update available");
    }

    public void startRemoteConfigUpdate(Hashtable<String, Object> data) throws BBDeviceControllerNotSetException,
            OTAServerURLNotSetException, BBDeviceNotConnectedException, NoInternetConnectionException {
        checkReady();
        listener.onReturnRemoteConfigUpdateResult(OTAResult.NO_UPDATE_REQUIRED, "No update available");
    }

    public void startRemoteFirmwareUpdate(Hashtable<String, Object> data) throws BBDeviceControllerNotSetException,
            OTAServerURLNotSetException, BBDeviceNotConnectedException, NoInternetConnectionException {
        checkReady();
        listener.onReturnRemoteFirmwareUpdateResult(OTAResult.NO_UPDATE_REQUIRED, "No update available");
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
