/*
 * Bridges an app to a card-reading terminal over one of five links: audio jack, Bluetooth 2.0,
 * Bluetooth LE, serial or USB. Most public commands first check the shared static controller. When
 * it exists, the call is forwarded to it, converting argument types where needed, or refused with
 * CMD_NOT_SUPPORT. Otherwise the call passes assertReceiverActive and goes to modeController,
 * which also holds the current connection mode. Connections start only from mode NONE, through the
 * package-private start*Session methods, and end through switchMode or stopConnection. Results
 * return through the package-private post* methods, which queue each listener callback on the
 * Handler; some first clear the session, reset flags or re-enable the power key.
 */
package com.stripe.bbpos.bbdevice001;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import com.stripe.bbpos.audio.AudioSession;
import com.stripe.bbpos.bbdevice.BBDeviceController;
import com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

public final class DeviceManager {

    // ==================== Static constants ====================

    public static final String BUILD_VERSION = "1.0.0-beta99 Build : 1197";

    // ==================== Static state ====================

    static SerialPortWrapper serialPort;
    /**
     * No-op callback handed to SerialPortWrapper. It is recreated together with serialPort
     * whenever serialPort is null, so the two are always replaced as a pair.
     */
    static NoOpSerialCallback serialListener;
    /**
     * Shared by every instance. Once connectBluetoothDevice sets it, each gated command checks it
     * before anything else and either forwards to it or answers CMD_NOT_SUPPORT. The Bluetooth
     * disconnect handlers clear it, but only when its connection mode is BLUETOOTH.
     */
    static BBDeviceController controller;
    /**
     * Created on the handler thread by postBytesFinal. stopAudio and onAudioUnplugged release it
     * and set it back to null. postAmountEvent reads it to decide whether to remember an amount,
     * and postAudioFailure uses it to stop playback.
     */
    static AudioSession audioSession;
    /**
     * Created only when detectPosModel returns WisePOS1, in loadNativeLater and startSerial.
     * powerOffDevice and powerOnAndReset touch it only for that model, so on the other four models
     * it stays null.
     */
    static PosPort posPort;
    static IdleCallback powerListener;
    /**
     * Built lazily by initMcuUart and used only when the model is WisePOS_SEVEN.
     */
    static UartSwitch uartSwitch;
    static PeripheralControl peripheralControl;
    /**
     * Raised by postBytesFinal when SdkConfig.audioEnabled forces an audio reset before a new
     * session is created. The next postAudioFailure consumes it: playback is stopped instead of
     * the failure being reported to the listener.
     */
    static boolean pendingAudioStop;
    /**
     * Written by postAmountEvent, but only while no audio session exists. startAudioCalibration
     * sets it back to 0.0 before each calibration run.
     */
    static double pendingAmount;
    /**
     * Recomputed in every constructor from whether the OTA controller class can be loaded. When
     * false, all OTA notifications in the disconnect, unplug and error paths are skipped.
     */
    static boolean otaAvailable;
    static DeviceFlavor deviceFlavor = DeviceFlavor.Generic;

    // ==================== Fields ====================

    private HeadsetPlugReceiver headsetReceiver;
    /**
     * Music-stream volume captured when the headset receiver is registered.
     * unregisterHeadsetReceiver writes it back, so stopAll restores the level the stream had
     * before this manager changed it.
     */
    private int savedVolume = 0;
    /**
     * Changed only through setHeadsetConnected. The headset receiver forwards plug and unplug
     * events to onAudioHeadsetIn and onAudioUnplugged only while it is true.
     */
    private boolean headsetConnected = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this manager;
     * Android throws if that thread has no Looper. Every listener callback, and the creation of
     * the controller and the audio session, runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Records which settings group the most recent read or update request was for. Each settings
     * command sets it before dispatching to modeController; the controller path leaves it
     * untouched.
     */
    ConfigTarget configTarget = ConfigTarget.GENERAL;
    /**
     * Cleared together with the session key by resetSession. That runs at construction, on serial
     * and USB connect and disconnect, on Bluetooth disconnect and on Bluetooth device-found
     * events.
     */
    private String pendingTerminalData = "";
    /**
     * Hex text of the active session key. hasSessionKey treats null or empty as no key.
     * setSessionKey mirrors the decoded bytes into SessionKeyStore, so the two must change
     * together.
     */
    private String sessionKeyHex = "";
    DisplayMode displayMode = DisplayMode.DISPLAY_ONLY;
    /**
     * Holds the application context rather than the one passed in. Receiver registration,
     * power-key broadcasts, system services and UART switching all go through it.
     */
    Context context;
    private DeviceListener listener;
    /**
     * Receives every gated command when no controller exists. It also owns the current connection
     * mode that getConnectionType reports.
     */
    private ModeController modeController;
    BluetoothLink bluetoothLink;
    private SerialManager serialManager;
    private UsbManager usbManager;

    // ==================== Constructor ====================

    public DeviceManager(Context context, DeviceListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        modeController = new ModeController(this);
        bluetoothLink = new BluetoothLink(context, this);
        serialManager = new SerialManager(context, this);
        usbManager = new UsbManager(context, this);
        SdkConfig.manager = this;
        // Order matters here. The headset receiver must exist before initModeController runs,
        // because its assertReceiverActive would otherwise throw. SdkConfig.manager is static, so
        // constructing another manager replaces this reference.
        registerHeadsetReceiver();
        initModeController();
        // Starts with no session key. This also clears the static SessionKeyStore, which may still
        // hold a key from an earlier instance.
        resetSession();
        // Decided per construction. Because the field is static, the latest constructor's answer
        // applies to all instances.
        otaAvailable = isClassPresent("com.stripe.bbpos.bbdevice.ota.BBDeviceOTAController");
    }

    // ==================== Static utility methods ====================

    static boolean isClassPresent(String className) {
        // Class.forName also initializes the class, so its static initializers run here. Only
        // ClassNotFoundException maps to false; linkage or initializer errors propagate to the
        // constructor.
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static String buildTlvString(Hashtable<String, String> data) {
        // Keys are sorted in natural String order, so digits come before uppercase and uppercase
        // before lowercase; uppercasing happens only after this ordering is fixed. A pair is
        // emitted only if both key and value pass HexUtil.isHex, as key, then HexUtil.lengthHex of
        // the value's byte count, then value. Example: {"9F02":"000000001000", "5A":v}. "5A" sorts
        // first, but is dropped if isHex rejects v. "9F02" has 12 hex characters, so 6 bytes, and
        // yields "9F02" + lengthHex(6) + "000000001000". An empty table gives an empty string.
        Object[] keys = data.keySet().toArray();
        Arrays.sort(keys);
        int length = keys.length;
        String result = "";
        for (int i = 0; i < length; i++) {
            String key = (String) keys[i];
            if (HexUtil.isHex(key)) {
                String value = data.get(key);
                if (HexUtil.isHex(value)) {
                    result = result + key + HexUtil.lengthHex(value.length() / 2) + value;
                }
            }
        }
        // Locale.ENGLISH keeps locale-specific case rules, such as the Turkish dotted i, from
        // changing hex letters.
        return result.toUpperCase(Locale.ENGLISH);
    }

    public static Hashtable<String, String> parseTlvString(String tlvString) {
        // Decoding is delegated entirely to TlvCodec.parse, the counterpart of buildTlvString
        // above.
        return TlvCodec.parse(tlvString);
    }

    public static String getBuildVersion() {
        return BUILD_VERSION;
    }

    public static synchronized void setDeviceFlavor(int type) {
        // Only 1 selects the non-Generic flavor; every other value, including 0 and negatives,
        // falls back to Generic. The field is static and this method locks on the class, so the
        // choice applies to all instances.
        if (type == 1) {
            deviceFlavor = DeviceFlavor.Payfun;
        } else {
            deviceFlavor = DeviceFlavor.Generic;
        }
    }

    static PosModel detectPosModel() {
        // Decision order: any API level below Lollipop is WisePOS1 regardless of model. Next, four
        // model names compared case-insensitively give WisePOSPlus. Otherwise two hardware strings
        // give WisePOS2 and WisePOS_SEVEN, and anything else is WisePOS1_1. Example: a Lollipop
        // device whose model matches none of the four and whose hardware matches neither string
        // ends as WisePOS1_1. The result depends only on Build constants, so the many repeated
        // calls elsewhere always agree.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return PosModel.WisePOS1;
        }
        if (!Build.MODEL.equalsIgnoreCase("P1000") && !Build.MODEL.equalsIgnoreCase("WiseposPlus")
                && !Build.MODEL.equalsIgnoreCase("WiseposNeo") && !Build.MODEL.equalsIgnoreCase("WiseposTouch")) {
            if (Build.HARDWARE.equalsIgnoreCase("mt6735")) {
                return PosModel.WisePOS2;
            }
            if (Build.HARDWARE.equalsIgnoreCase("MT6771")) {
                return PosModel.WisePOS_SEVEN;
            }
            return PosModel.WisePOS1_1;
        }
        return PosModel.WisePOSPlus;
    }

    // ==================== Lifecycle ====================

    private void logDebug(String message) {
    }

    private void applyHeadsetVolume() {
        // Targets the music stream at its maximum minus SdkConfig.volumeOffset; with a maximum of
        // 15 and an offset of 2, the target is 13. If the value read back differs, a second set is
        // posted with FLAG_SHOW_UI, which also shows the system volume panel.
        final AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        // For this one model string the volume is first forced to zero, and then still passes
        // through whichever branch below applies.
        if (Build.MODEL.equalsIgnoreCase("MI 1SC")) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        }
        // In aggressive mode the whole set-and-verify step is deferred 300 ms on the handler
        // instead of running immediately on the caller's thread.
        if (SdkConfig.aggressiveVolume) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - SdkConfig.volumeOffset, 0);
                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                            != audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - SdkConfig.volumeOffset) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                                                - SdkConfig.volumeOffset, AudioManager.FLAG_SHOW_UI);
                            }
                        });
                    }
                }
            }, 300);
        } else if (Build.MODEL.equalsIgnoreCase("vivo S11t")) {
            // This model string is driven to zero rather than near maximum, with the same posted
            // FLAG_SHOW_UI retry if the value reads back non-zero.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_SHOW_UI);
                    }
                });
            }
        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - SdkConfig.volumeOffset, 0);
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    != audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - SdkConfig.volumeOffset) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) - SdkConfig.volumeOffset, AudioManager.FLAG_SHOW_UI);
                    }
                });
            }
        }
    }

    private void assertReceiverActive() {
        // headsetReceiver becomes null only in unregisterHeadsetReceiver, so any use after stopAll
        // fails with IllegalStateException. getConnectionType calls this too, so every path
        // through it fails the same way.
        if (headsetReceiver == null) {
            throw new IllegalStateException("BBDeviceController has been deleted already");
        }
    }

    private void disablePowerKey() {
        // A broadcast is sent only in SERIAL mode; other modes do nothing. The catch also absorbs
        // the IllegalStateException that getConnectionType throws after stopAll, so posts that
        // call enablePowerKey still reach the listener.
        try {
            if (getConnectionType() == ConnectionType.SERIAL) {
                Intent intent = new Intent("com.stripe.bbpos.powerkey.disable");
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {
        }
    }

    private void enablePowerKey() {
        // Counterpart of disablePowerKey. Started card, EMV, PIN and session flows disable the
        // key. Errors, card status, card-end events, EMV, PIN-table, VAS and OTA results,
        // cancel-check-card results, device info and serial disconnect re-enable it.
        try {
            if (getConnectionType() == ConnectionType.SERIAL) {
                Intent intent = new Intent("com.stripe.bbpos.powerkey.enable");
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {
        }
    }

    private void powerOffDevice() {
        logDebug("[powerOffK21]");
        // The serial side is always powered off. The condition excludes the other four models, so
        // the posPort power and serial lines are cut only for WisePOS1, the one model that has a
        // posPort.
        serialPort.powerOff();
        if (detectPosModel() != PosModel.WisePOS2 && detectPosModel() != PosModel.WisePOS1_1
                && detectPosModel() != PosModel.WisePOSPlus && detectPosModel() != PosModel.WisePOS_SEVEN) {
            posPort.disablePower();
            posPort.disableSerial();
        }
    }

    private void powerOnAndReset() {
        logDebug("[powerOnAndResetK21]");
        serialPort.powerOn();
        // Per model: WisePOS2 and WisePOS1_1 need only the serial power-on. WisePOSPlus switches
        // power through ioctrl and logs any failure. WisePOS_SEVEN does nothing more here, because
        // its UART was switched by initMcuUart earlier in startSerial. WisePOS1 runs the full
        // posPort sequence and waits one second before the port is used.
        if (detectPosModel() != PosModel.WisePOS2 && detectPosModel() != PosModel.WisePOS1_1) {
            if (detectPosModel() == PosModel.WisePOSPlus) {
                try {
                    new ioctrl().P1000PowerOnOff(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (detectPosModel() != PosModel.WisePOS_SEVEN) {
                posPort.enablePower();
                posPort.enableSerial();
                // Reset is asserted and then released, in that order, so the hardware sees a reset
                // pulse before the wake-up.
                posPort.assertReset();
                posPort.releaseReset();
                posPort.wakeUp();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // With legacyFlag set (WisePOS1, or firmware reporting v1.1; see startSerial), six wake-up
        // pulses are sent and the serial port is then reset. Without the flag, neither step
        // happens.
        if (ModeController.legacyFlag == 1) {
            serialPort.sendWakeupPulse();
            serialPort.sendWakeupPulse();
            serialPort.sendWakeupPulse();
            serialPort.sendWakeupPulse();
            serialPort.sendWakeupPulse();
            serialPort.sendWakeupPulse();
        }
        if (ModeController.legacyFlag == 1) {
            serialPort.reset();
        }
        logDebug("[powerOnAndResetK21] End");
    }

    private void registerHeadsetReceiver() {
        // The receiver created here is the one assertReceiverActive checks. It must therefore
        // exist before any gated public method runs, which is why the constructor calls this
        // before initModeController.
        savedVolume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        headsetReceiver = new HeadsetPlugReceiver();
        context.registerReceiver(headsetReceiver, filter);
    }

    private void initMcuUart() {
        // Only WisePOS_SEVEN switches its UART to the MCU. The 500 ms sleep blocks the calling
        // thread, which inside startSerial is still holding the manager's lock, before the port is
        // opened.
        if (detectPosModel() == PosModel.WisePOS_SEVEN) {
            if (uartSwitch == null) {
                uartSwitch = new UartSwitch(context);
            }
            uartSwitch.select(UartSwitch.Target.UART_FOR_MCU);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void unregisterHeadsetReceiver() {
        // Any exception from unregistering is swallowed, so the saved volume is still restored.
        // headsetReceiver is nulled last; from then on, every method that asserts the receiver
        // throws.
        try {
            context.unregisterReceiver(headsetReceiver);
        } catch (Exception e) {
        }
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                .setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        headsetReceiver = null;
    }

    Context getContext() {
        return context;
    }

    // ==================== Session state ====================

    synchronized void setSessionKey(String sessionKeyHex) {
        // The hex string and its decoded bytes are stored together. SessionKeyStore.active is
        // raised and keyBytes holds HexUtil.hexToBytes of the same text, so readers of the store
        // and hasSessionKey see the same key.
        this.sessionKeyHex = sessionKeyHex;
        SessionKeyStore.active = true;
        SessionKeyStore.keyBytes = HexUtil.hexToBytes(this.sessionKeyHex);
    }

    synchronized String getSessionKey() {
        return sessionKeyHex;
    }

    public synchronized boolean hasSessionKey() {
        // Null and empty both count as no key; equalsIgnoreCase with an empty string is simply an
        // emptiness test.
        String key = this.sessionKeyHex;
        return key != null && !key.equalsIgnoreCase("");
    }

    synchronized void setPendingTerminalData(String pendingTerminalData) {
        this.pendingTerminalData = pendingTerminalData;
    }

    synchronized String getPendingTerminalData() {
        return pendingTerminalData;
    }

    public synchronized void initModeController() {
        // Public, so it can be called again after construction. It throws IllegalStateException
        // once stopAll has run.
        assertReceiverActive();
        modeController.init();
    }

    public synchronized void clearSession() {
        // Public entry to resetSession, clearing both the pending terminal data and the session
        // key.
        resetSession();
    }

    synchronized void clearSessionKey() {
        // Resets the hex text, the static active flag and the key bytes together, so
        // SessionKeyStore stays consistent with hasSessionKey.
        sessionKeyHex = "";
        SessionKeyStore.active = false;
        SessionKeyStore.keyBytes = null;
    }

    synchronized void resetSession() {
        pendingTerminalData = "";
        clearSessionKey();
    }

    // ==================== Connection Management ====================

    public ConnectionType getConnectionType() {
        // Reports modeController's current mode. Start and connect methods compare it with NONE to
        // decide whether a new link may begin.
        assertReceiverActive();
        return modeController.getCurrentMode();
    }

    public synchronized int getConnectionStatusBits() {
        // Bit 0 is the serial ready flag, and the remaining bits are serialState's flags shifted
        // up by one; shift binds tighter than OR. With ready true and flags 3: 1 | (3 << 1) = 1 |
        // 6 = 7. With ready false and flags 2 the result is 4.
        return (modeController.serialState.isReady() ? 1 : 0) | modeController.serialState.getFlags() << 1;
    }

    public boolean isConnectionActive() {
        assertReceiverActive();
        // Only audio depends on live state: the headset receiver's last plug event with a
        // microphone. BLUETOOTH_2, BLUETOOTH_4, SERIAL and USB count as active whenever they are
        // the mode, while NONE or a null mode give false.
        if (getConnectionType() == ConnectionType.AUDIO) {
            return headsetReceiver.isHeadsetPlugged();
        }
        if (getConnectionType() == ConnectionType.BLUETOOTH_2) {
            return true;
        }
        if (getConnectionType() == ConnectionType.BLUETOOTH_4) {
            return true;
        }
        if (getConnectionType() == ConnectionType.SERIAL) {
            return true;
        }
        return getConnectionType() == ConnectionType.USB;
    }

    public synchronized void setHeadsetConnected(boolean enabled) {
        assertReceiverActive();
        // Volume is applied only on a false-to-true change, and only if all of these hold: the
        // receiver has seen at least one plug event, that event reported a headset with a
        // microphone, and the mode is AUDIO. Turning the flag off, or setting it to its current
        // value, never touches the volume.
        if (this.headsetConnected != enabled && enabled && headsetReceiver.plugEventSeen
                && headsetReceiver.headsetConnectedFlag && getConnectionType() != null
                && getConnectionType() == ConnectionType.AUDIO) {
            applyHeadsetVolume();
        }
        this.headsetConnected = enabled;
    }

    public InitResult loadNativeLater() {
        // Each native library is tried under a primary name and then a fallback name. Only when
        // both names fail is the matching NOT_FOUND result returned, with the serial library
        // checked before the POS library. Loading an already-loaded library again returns without
        // error, so the repeated calls from startSerial and stopSerial simply pass through.
        try {
            System.loadLibrary("SmartPOS_SerialPort");
        } catch (UnsatisfiedLinkError e) {
            try {
                System.loadLibrary("serial_port");
            } catch (UnsatisfiedLinkError e1) {
                return InitResult.SERIAL_PORT_LIB_NOT_FOUND;
            }
        }
        try {
            System.loadLibrary("SmartPOS");
        } catch (UnsatisfiedLinkError e) {
            try {
                System.loadLibrary("pos");
            } catch (UnsatisfiedLinkError e1) {
                return InitResult.POS_LIB_NOT_FOUND;
            }
        }
        // The serial wrapper is created once and shared statically. posPort is created only for
        // WisePOS1, because the condition excludes the other four models.
        if (serialPort == null) {
            serialListener = new NoOpSerialCallback();
            serialPort = new SerialPortWrapper(serialListener);
        }
        if (detectPosModel() != PosModel.WisePOS2 && detectPosModel() != PosModel.WisePOS1_1
                && detectPosModel() != PosModel.WisePOSPlus && detectPosModel() != PosModel.WisePOS_SEVEN
                && posPort == null) {
            powerListener = new IdleCallback();
            posPort = new PosPort(context, powerListener);
        }
        try {
            // The four newer models return OK without calling initialize on either port. Only
            // WisePOS1 continues to native initialization.
            if (detectPosModel() == PosModel.WisePOS2) {
                return InitResult.OK;
            }
            if (detectPosModel() == PosModel.WisePOS1_1) {
                return InitResult.OK;
            }
            if (detectPosModel() == PosModel.WisePOSPlus) {
                return InitResult.OK;
            }
            if (detectPosModel() == PosModel.WisePOS_SEVEN) {
                return InitResult.OK;
            }
            // Both initialize calls run before either result is checked, and 1 means success.
            // serialResult 1 with posResult 0 gives POS_LIB_ERROR. serialResult 0 gives
            // SERIAL_PORT_LIB_ERROR whatever posResult is.
            int serialResult = serialPort.initialize();
            int posResult = posPort.initialize();
            if (serialResult == 1 && posResult == 1) {
                return InitResult.OK;
            }
            if (serialResult != 1) {
                return InitResult.SERIAL_PORT_LIB_ERROR;
            }
            return InitResult.POS_LIB_ERROR;
        } catch (UnsatisfiedLinkError e) {
            // An UnsatisfiedLinkError raised at call time, meaning a native method was not found
            // in the loaded libraries, is reported as POS_LIB_NOT_FOUND even if the serial side
            // raised it.
            return InitResult.POS_LIB_NOT_FOUND;
        }
    }

    public synchronized void startAudio() {
        // Starting is allowed only from NONE. If already in AUDIO, the call silently does nothing;
        // any other mode reports INVALID_FUNCTION_IN_CURRENT_MODE. startMode's fourteen arguments
        // are positional, and audio fills only the mode and the false flag.
        assertReceiverActive();
        if (modeController.getCurrentMode() == ConnectionType.NONE) {
            try {
                modeController.startMode(ConnectionType.AUDIO, null, null, null, null, false, null, null, null, null,
                        null, null, null, null);
                // Volume is raised here only if a microphone headset is already plugged. Otherwise
                // the headset receiver applies it when the plug event arrives in AUDIO mode.
                if (isConnectionActive()) {
                    applyHeadsetVolume();
                }
            } catch (Exception e) {
                // Any exception from startMode or the volume step becomes FAIL_TO_START_AUDIO with
                // an empty message.
                postDeviceError(ErrorCode.FAIL_TO_START_AUDIO, "");
            }
        } else if (modeController.getCurrentMode() != ConnectionType.AUDIO) {
            postDeviceError(ErrorCode.INVALID_FUNCTION_IN_CURRENT_MODE, "");
        }
    }

    public synchronized void startAudio(Hashtable<String, String> settings) {
        assertReceiverActive();
        if (modeController.getCurrentMode() == ConnectionType.NONE) {
            try {
                // This overload passes the settings table in the eighth startMode slot. It does
                // not adjust the volume after starting, even when a headset is already plugged.
                modeController.startMode(ConnectionType.AUDIO, null, null, null, null, false, null, settings, null,
                        null, null, null, null, null);
            } catch (Exception e) {
                postDeviceError(ErrorCode.FAIL_TO_START_AUDIO, "");
            }
        } else if (modeController.getCurrentMode() != ConnectionType.AUDIO) {
            postDeviceError(ErrorCode.INVALID_FUNCTION_IN_CURRENT_MODE, "");
        }
    }

    public synchronized void startAudioCalibration() {
        // The USB check comes before the controller check, so in USB mode the error is
        // INVALID_FUNCTION_IN_CURRENT_MODE even when a controller is attached. pendingAmount is
        // zeroed before modeController starts calibrating, so a value left from earlier events
        // does not carry over.
        if (getConnectionType() == ConnectionType.USB) {
            postDeviceError(ErrorCode.INVALID_FUNCTION_IN_CURRENT_MODE, "");
            return;
        }
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        pendingAmount = 0.0;
        modeController.startAudioCalibration();
    }

    public synchronized void cancelAudioCalibration() {
        // Same gate order as startAudioCalibration, but pendingAmount is left unchanged.
        if (getConnectionType() == ConnectionType.USB) {
            postDeviceError(ErrorCode.INVALID_FUNCTION_IN_CURRENT_MODE, "");
            return;
        }
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.cancelAudioCalibration();
    }

    public synchronized void stopAudio() {
        // In AUDIO mode the session is paused and released before switchMode runs, so playback has
        // stopped before the mode changes. Called in NONE it reports an error; in any other mode
        // it does nothing.
        assertReceiverActive();
        if (modeController.getCurrentMode() == ConnectionType.AUDIO) {
            if (audioSession != null) {
                audioSession.pausePlayback();
                audioSession.release();
                audioSession = null;
            }
            modeController.switchMode(ConnectionType.AUDIO);
            // SdkConfig.resetAudio runs only when SdkConfig.audioEnabled is set. The same guard
            // appears in stopAll, postBytesFinal and the headset-unplug path.
            if (SdkConfig.audioEnabled) {
                SdkConfig.resetAudio();
            }
        } else if (modeController.getCurrentMode() == ConnectionType.NONE) {
            postDeviceError(ErrorCode.INVALID_FUNCTION_IN_CURRENT_MODE, "");
        }
    }

    public synchronized void startSerial() {
        assertReceiverActive();
        // Native libraries are loaded, and for WisePOS1 both ports initialized, before the mode
        // check. A library failure therefore reports FAIL_TO_START_SERIAL even when the mode is
        // not NONE.
        if (loadNativeLater() != InitResult.OK) {
            postDeviceError(ErrorCode.FAIL_TO_START_SERIAL, "");
            return;
        }
        if (modeController.getCurrentMode() == ConnectionType.NONE) {
            try {
                if (serialPort == null) {
                    serialListener = new NoOpSerialCallback();
                    serialPort = new SerialPortWrapper(serialListener);
                }
                // Model-specific setup: WisePOS_SEVEN switches its UART to the MCU, and WisePOS1
                // gets a posPort if none exists. WisePOS2, WisePOS1_1 and WisePOSPlus need nothing
                // here.
                if (detectPosModel() != PosModel.WisePOS2
                        && detectPosModel() != PosModel.WisePOS1_1
                        && detectPosModel() != PosModel.WisePOSPlus) {
                    if (detectPosModel() == PosModel.WisePOS_SEVEN) {
                        initMcuUart();
                    } else if (posPort == null) {
                        powerListener = new IdleCallback();
                        posPort = new PosPort(context, powerListener);
                    }
                }
                // legacyFlag is static, and this method only raises it to 1, never clears it. It
                // selects the wake-up pulses in powerOnAndReset and, together with firmwareFlag,
                // decides whether stopSerial powers the device off.
                if (detectPosModel() == PosModel.WisePOS1) {
                    ModeController.legacyFlag = 1;
                } else if (serialPort.firmwareVersion.equalsIgnoreCase("v1.1")) {
                    ModeController.legacyFlag = 1;
                }
                // Sequence: open the port, power on and reset the hardware, then start the
                // session. A failed open returns before any power is applied.
                if (!serialManager.openPort()) {
                    postDeviceError(ErrorCode.FAIL_TO_START_SERIAL, "Open serial port failed");
                    return;
                }
                powerOnAndReset();
                serialManager.startSession();
            } catch (Exception e) {
                // Any exception in the sequence is reported with its toString text appended to an
                // empty message.
                postDeviceError(ErrorCode.FAIL_TO_START_SERIAL, "" + e.toString());
            }
        } else {
            postDeviceError(ErrorCode.INVALID_FUNCTION_IN_CURRENT_MODE, "");
        }
    }

    public synchronized void stopSerial() {
        assertReceiverActive();
        // Power-off is skipped only when firmwareFlag and legacyFlag are both 1. Any other
        // combination, such as legacyFlag 1 with firmwareFlag 0, powers the device off.
        // switchMode(SERIAL) runs even when the native libraries fail to load and the session is
        // not stopped.
        if (loadNativeLater() == InitResult.OK) {
            serialManager.stopSession();
            if (ModeController.firmwareFlag != 1 || ModeController.legacyFlag != 1) {
                powerOffDevice();
            }
        }
        modeController.switchMode(ConnectionType.SERIAL);
    }

    public synchronized void startUsb(String deviceName) {
        // USB host needs API level ICE_CREAM_SANDWICH_MR1 or later and the usb.host system
        // feature. Without either, USB_NOT_SUPPORTED is reported before the receiver is even
        // checked. A false return from usbManager.start becomes USB_DEVICE_NOT_FOUND.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
                && context.getPackageManager().hasSystemFeature("android.hardware.usb.host")) {
            assertReceiverActive();
            if (modeController.getCurrentMode() == ConnectionType.NONE) {
                if (!usbManager.start(deviceName)) {
                    postDeviceError(ErrorCode.USB_DEVICE_NOT_FOUND, "");
                }
            } else {
                postDeviceError(ErrorCode.INVALID_FUNCTION_IN_CURRENT_MODE, "");
            }
            return;
        }
        postDeviceError(ErrorCode.USB_NOT_SUPPORTED, "");
    }

    public synchronized void stopUsb() {
        // Uses the same capability test as startUsb. There is no mode check: usbManager.stop and
        // switchMode(USB) run whatever the current mode is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 || !context.getPackageManager().hasSystemFeature("android.hardware.usb.host")) {
            postDeviceError(ErrorCode.USB_NOT_SUPPORTED, "");
            return;
        }
        assertReceiverActive();
        usbManager.stop();
        modeController.switchMode(ConnectionType.USB);
    }

    public synchronized void stopConnection() {
        assertReceiverActive();
        modeController.stopConnection();
    }

    public synchronized void disconnectBluetooth() {
        assertReceiverActive();
        // The link is torn down first, then switchMode is given BLUETOOTH_2 whatever the current
        // mode is. disconnectBluetoothLowEnergy below follows the same order with BLUETOOTH_4.
        bluetoothLink.disconnect();
        modeController.switchMode(ConnectionType.BLUETOOTH_2);
    }

    public synchronized void disconnectBluetoothLowEnergy() {
        assertReceiverActive();
        bluetoothLink.disconnectLowEnergy();
        modeController.switchMode(ConnectionType.BLUETOOTH_4);
    }

    public synchronized void stopAll() {
        // switchMode runs for AUDIO, both Bluetooth modes and USB, but not for SERIAL or NONE. It
        // must come before unregisterHeadsetReceiver, because getConnectionType throws once the
        // receiver is gone. After this call, every method that asserts the receiver throws
        // IllegalStateException.
        if (getConnectionType() == ConnectionType.AUDIO
                || getConnectionType() == ConnectionType.BLUETOOTH_2
                || getConnectionType() == ConnectionType.BLUETOOTH_4
                || getConnectionType() == ConnectionType.USB) {
            modeController.switchMode(getConnectionType());
        }
        unregisterHeadsetReceiver();
        if (SdkConfig.audioEnabled) {
            SdkConfig.resetAudio();
        }
    }

    public synchronized void connectBluetoothSocket(BluetoothDevice device, BluetoothSocket socket) {
        assertReceiverActive();
        // A socket is accepted only from NONE. In any other mode it is refused with
        // INVALID_FUNCTION_IN_CURRENT_MODE and never reaches bluetoothLink.
        if (modeController.getCurrentMode() == ConnectionType.NONE) {
            bluetoothLink.connectSocket(device, socket);
        } else {
            postDeviceError(ErrorCode.INVALID_FUNCTION_IN_CURRENT_MODE, "");
        }
    }

    public synchronized void connectGatt(BluetoothGatt gatt, BluetoothGattCharacteristic chr1,
            PipedInputStream inputStream, Object param4, Object param5, BluetoothGattCharacteristic chr2) {
        assertReceiverActive();
        if (modeController.getCurrentMode() == ConnectionType.NONE) {
            bluetoothLink.connectGatt(gatt, chr1, inputStream, param4, param5, chr2);
        } else {
            postDeviceError(ErrorCode.INVALID_FUNCTION_IN_CURRENT_MODE, "");
        }
    }

    void startUsbSession(PipedInputStream inputStream, PipedOutputStream outputStream) {
        // Package-private entry points for the link managers. startMode takes fourteen positional
        // arguments, and each link fills its own slots. USB uses slots eleven and twelve for its
        // piped streams, and serial uses nine and ten. Bluetooth 2.0 puts the socket in slot two
        // and the flag in slot six, and Bluetooth LE uses slots three to seven plus thirteen and
        // fourteen.
        modeController.startMode(ConnectionType.USB, null, null, null, null, false, null, null, null, null,
                inputStream, outputStream, null, null);
    }

    void startSerialSession(InputStream inputStream, OutputStream outputStream) {
        modeController.startMode(ConnectionType.SERIAL, null, null, null, null, false, null, null, inputStream,
                outputStream, null, null, null, null);
    }

    void startBluetooth2Session(BluetoothSocket btSocket, boolean flag) {
        modeController.startMode(ConnectionType.BLUETOOTH_2, btSocket, null, null, null, flag, null, null, null, null,
                null, null, null, null);
    }

    void startBluetooth4Session(BluetoothGatt gatt, BluetoothGattCharacteristic chr1, PipedInputStream inputStream,
            boolean flag, Object obj1, Object obj2, BluetoothGattCharacteristic chr2) {
        modeController.startMode(ConnectionType.BLUETOOTH_4, null, gatt, chr1, inputStream, flag, obj1, null, null,
                null, null, null, obj2, chr2);
    }

    // Creates the controller on the handler thread and blocks until it exists.
    void connectBluetoothDevice() {
        // The caller polls while the Runnable runs on the handler's Looper thread, so calling this
        // from that thread would wait forever. The loop ends as soon as controller is non-null,
        // which includes a controller left over from an earlier connection.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // BLUETOOTH_2 hands the new controller the link's channel name and UUID. For
                // BLUETOOTH_4 the controller is assigned before the stream is opened, so the
                // waiting loop still ends when openStream returns null, even though the GATT
                // details are then never passed.
                if (getConnectionType() == ConnectionType.BLUETOOTH_2) {
                    DeviceManager.controller = BBDeviceController.getInstance(context,
                            new ControllerCallback(DeviceManager.this));
                    DeviceManager.controller.internalFunction1(bluetoothLink.channelName, bluetoothLink.channelUuid);
                } else if (getConnectionType() == ConnectionType.BLUETOOTH_4) {
                    DeviceManager.controller = BBDeviceController.getInstance(context,
                            new ControllerCallback(DeviceManager.this));
                    PipedInputStream inputStream = bluetoothLink.openStream();
                    if (inputStream == null) {
                        return;
                    }
                    DeviceManager.controller.internalFunction2(bluetoothLink.gattService,
                            bluetoothLink.gattCharacteristic, inputStream, BluetoothLink.statusFlag);
                }
            }
        });
        // Polls every 10 ms; an interruption is logged and polling simply continues.
        while (controller == null) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    // ==================== Device commands ====================

    public synchronized void startBarcodeReader() {
        // Every gated command follows this shape. With a controller attached, the call is either
        // forwarded, translating argument types where they differ, or answered with
        // CMD_NOT_SUPPORT. That branch runs before assertReceiverActive, so it does not throw
        // after stopAll. Otherwise the receiver is asserted and the call goes to modeController.
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.startBarcodeReader();
    }

    public synchronized void cancelCheckCard() {
        // Forwarded when a controller exists. On the modeController path, the power key disabled
        // by checkCard is re-enabled when postCancelCheckCardResult delivers the outcome.
        if (controller != null) {
            controller.cancelCheckCard();
            return;
        }
        assertReceiverActive();
        modeController.cancelCheckCard();
    }

    public synchronized void cancelDisplayPrompt() {
        if (controller != null) {
            controller.cancelDisplayPrompt();
            return;
        }
        assertReceiverActive();
        modeController.cancelDisplayPrompt();
    }

    public synchronized void cancelGetPhoneNumber() {
        if (controller != null) {
            controller.cancelGetPhoneNumber();
            return;
        }
        assertReceiverActive();
        modeController.cancelGetPhoneNumber();
    }

    public synchronized void cancelPrint() {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.cancelPrint();
    }

    public synchronized void cancelSelectApplication() {
        if (controller != null) {
            controller.cancelSelectApplication();
            return;
        }
        assertReceiverActive();
        modeController.cancelSelectApplication();
    }

    public synchronized void cancelSetAmount() {
        if (controller != null) {
            controller.cancelSetAmount();
            return;
        }
        assertReceiverActive();
        modeController.cancelSetAmount();
    }

    public synchronized void disableAccountSelection() {
        if (controller != null) {
            controller.disableAccountSelection();
            return;
        }
        assertReceiverActive();
        modeController.disableAccountSelection();
    }

    public synchronized void disableInputAmount() {
        if (controller != null) {
            controller.disableInputAmount();
            return;
        }
        assertReceiverActive();
        modeController.disableInputAmount();
    }

    public synchronized void enterStandbyMode() {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.enterStandbyMode();
    }

    public synchronized void getCapkList() {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.getCapkList();
    }

    public synchronized void getCapkLocation() {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.getCapkLocation();
    }

    public synchronized void getBatchData() {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.getBatchData();
    }

    synchronized void readTerminalSettingInternal(String tag) {
        // Package-private twin of readTerminalSetting. The controller path is identical; only the
        // modeController method differs.
        if (controller != null) {
            controller.readTerminalSetting(tag);
            return;
        }
        assertReceiverActive();
        // configTarget is set before the request goes out. readGprsSettings, readWifiSettings,
        // readAid and the update methods do the same with their own group, so the field always
        // names the last settings request sent through modeController.
        configTarget = ConfigTarget.GENERAL;
        modeController.readTerminalSettingInternal(tag);
    }

    public synchronized void readTerminalSetting(String tag) {
        if (controller != null) {
            controller.readTerminalSetting(tag);
            return;
        }
        assertReceiverActive();
        configTarget = ConfigTarget.GENERAL;
        modeController.readTerminalSetting(tag);
    }

    public synchronized void getDeviceInfo() {
        if (controller != null) {
            controller.getDeviceInfo();
            return;
        }
        assertReceiverActive();
        modeController.getDeviceInfo();
    }

    public synchronized void getEmvCardData() {
        if (controller != null) {
            controller.getEmvCardData();
            return;
        }
        assertReceiverActive();
        modeController.getEmvCardData();
    }

    public synchronized void getEmvCardNumber() {
        if (controller != null) {
            controller.getEmvCardNumber();
            return;
        }
        assertReceiverActive();
        modeController.getEmvCardNumber();
    }

    public synchronized void getEmvReport() {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.getEmvReport();
    }

    public synchronized void getEmvReportList() {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.getEmvReportList();
    }

    public synchronized void getReversalData() {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.getReversalData();
    }

    public synchronized void initSession() {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.initSession();
    }

    public synchronized void powerDown() {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.powerDown();
    }

    public synchronized void checkPrinterStatus() {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.checkPrinterStatus();
    }

    public synchronized void powerOffIcc() {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.powerOffIcc();
    }

    public synchronized void powerOnIcc() {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.powerOnIcc();
    }

    public synchronized void resetDevice() {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.resetDevice();
    }

    public synchronized void readGprsSettings() {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        configTarget = ConfigTarget.GPRS;
        modeController.readGprsSettings();
    }

    public synchronized void readWifiSettings() {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        configTarget = ConfigTarget.WIFI;
        modeController.readWifiSettings();
    }

    public synchronized void startGetPhoneNumber() {
        if (controller != null) {
            controller.startGetPhoneNumber();
            return;
        }
        assertReceiverActive();
        modeController.startGetPhoneNumber();
    }

    public synchronized void startSessionFlow(Hashtable<String, Object> params) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        // The power key is disabled, in SERIAL mode only, before the flow starts, and is
        // re-enabled by the result and error posts. The controller path neither disables it nor
        // supports this command.
        disablePowerKey();
        modeController.startSessionFlow(params);
    }

    public synchronized void startPinEntry(Hashtable<String, Object> params) {
        if (controller != null) {
            // With a controller, the parameters are forwarded unchanged and the power key is left
            // alone; only the modeController path disables it.
            controller.startPinEntry(params);
            return;
        }
        assertReceiverActive();
        disablePowerKey();
        modeController.startPinEntry(params);
    }

    public synchronized void setConfiguration(Hashtable<String, Object> params) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.setConfiguration(params);
    }

    public synchronized void updateAid(Hashtable<String, String> params) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        configTarget = ConfigTarget.AID;
        modeController.updateAid(params);
    }

    public synchronized void updateGprsSettings(Hashtable<String, String> params) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        configTarget = ConfigTarget.GPRS;
        modeController.updateGprsSettings(params);
    }

    public synchronized void updateWifiSettings(Hashtable<String, String> params) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        configTarget = ConfigTarget.WIFI;
        modeController.updateWifiSettings(params);
    }

    public synchronized void setDisplayTexts(Hashtable<Integer, String[]> texts) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.setDisplayTexts(texts);
    }

    public synchronized void setPinPadButtons(Hashtable<String, Rect> rects) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.setPinPadButtons(rects);
    }

    public synchronized void startEmv(Hashtable<String, Object> params) {
        if (controller != null) {
            // The controller expects its own start-mode type, so emvOption is converted with
            // ParamConverter and written back into the caller's table before forwarding. A missing
            // option reads as null and fails instanceof, so it, like any other type, is reported
            // as INPUT_INVALID.
            Object option = params.get("emvOption");
            if (option instanceof EmvStartMode) {
                params.put("emvOption", ParamConverter.convert((EmvStartMode) option));
                controller.startEmv(params);
                return;
            }
            postDeviceError(ErrorCode.INPUT_INVALID, "");
            return;
        }
        assertReceiverActive();
        disablePowerKey();
        modeController.startEmv(params);
    }

    public synchronized void startNfcDetection(Hashtable<String, Object> params) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.startNfcDetection(params);
    }

    public synchronized void stopNfcDetection(Hashtable<String, Object> params) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.stopNfcDetection(params);
    }

    public synchronized boolean setAmount(Hashtable<String, Object> params) {
        if (controller != null) {
            String amount;
            String cashbackAmount;
            String currencyCode;
            BBDeviceController.TransactionType txType;
            BBDeviceController.CurrencyCharacter[] charSet;
            // Any failure while extracting, including a wrong type in the table or a null table,
            // is caught, reported as INPUT_INVALID, and returns false. Amounts become text by
            // concatenation, so a Double 12.5 becomes "12.5" and a missing entry becomes the text
            // "null".
            try {
                amount = "" + params.get("amount");
                cashbackAmount = "" + params.get("cashbackAmount");
                currencyCode = (String) params.get("currencyCode");
                txType = ParamConverter.convert((TransactionKind) params.get("transactionType"));
                charSet = ParamConverter.convert((CurrencyCharacter[]) params.get("currencyCharacters"));
            } catch (Exception e) {
                postDeviceError(ErrorCode.INPUT_INVALID, "");
                return false;
            }
            // The controller's own boolean is returned. On the modeController path, that path's
            // result is returned unchanged.
            return controller.setAmount(amount, cashbackAmount, currencyCode, txType, charSet);
        }
        assertReceiverActive();
        return modeController.setAmount(params);
    }

    public synchronized void processTlvCommand(String tlvData) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        // The input is parsed only to detect one special case: a zero status whose decoded payload
        // carries a DF2F entry equal to the fixed value sends modeController's AB command instead.
        // Any exception while parsing or looking up the tag leaves the flag false, and the
        // original text is sent unchanged.
        boolean isBatchBTv49 = false;
        try {
            TlvBuffer buffer = new TlvBuffer(HexUtil.hexToBytes(tlvData));
            if (buffer.getStatus() == 0
                    && TlvCodec.find(TlvCodec.decode(buffer.getPayload()), "DF2F").value.equalsIgnoreCase("8ED6")) {
                isBatchBTv49 = true;
            }
        } catch (Exception ex) {
        }
        if (isBatchBTv49) {
            modeController.sendAbCommand("AB");
        } else {
            modeController.sendTlvInput(tlvData);
        }
    }

    public synchronized void sendOnlineProcessResult(String tlv) {
        if (controller != null) {
            controller.sendOnlineProcessResult(tlv);
            return;
        }
        assertReceiverActive();
        modeController.sendOnlineProcessResult(tlv);
    }

    public synchronized void readAid(String data) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        configTarget = ConfigTarget.AID;
        modeController.readAid(data);
    }

    public synchronized void sendFinalConfirmResult(boolean value) {
        if (controller != null) {
            controller.sendFinalConfirmResult(value);
            return;
        }
        assertReceiverActive();
        modeController.sendFinalConfirmResult(value);
    }

    public synchronized void displayPrompt(Hashtable<String, Object> params) {
        if (controller != null) {
            controller.displayPrompt(params);
            return;
        }
        assertReceiverActive();
        modeController.displayPrompt(params);
    }

    public synchronized void enableAccountSelection(Hashtable<String, Object> params) {
        if (controller != null) {
            controller.enableAccountSelection(params);
            return;
        }
        assertReceiverActive();
        modeController.enableAccountSelection(params);
    }

    public synchronized void enableInputAmount(Hashtable<String, Object> params) {
        if (controller != null) {
            // currencyCharacters must be a CurrencyCharacter array. It is replaced in the caller's
            // table by its converted form before forwarding; a missing or differently typed entry
            // is reported as INPUT_INVALID.
            Object charObj = params.get("currencyCharacters");
            if (charObj instanceof CurrencyCharacter[]) {
                params.put("currencyCharacters", ParamConverter.convert((CurrencyCharacter[]) charObj));
                controller.enableInputAmount(params);
                return;
            }
            postDeviceError(ErrorCode.INPUT_INVALID, "");
            return;
        }
        assertReceiverActive();
        modeController.enableInputAmount(params);
    }

    public synchronized void encryptData(Hashtable<String, Object> params) {
        if (controller != null) {
            // The controller path requires a data key and turns any exception from
            // encryptDataWithSettings into INPUT_INVALID. Other keys pass through unchecked.
            if (params.containsKey("data")) {
                try {
                    controller.encryptDataWithSettings(params);
                } catch (Exception e) {
                    postDeviceError(ErrorCode.INPUT_INVALID, "");
                }
            } else {
                postDeviceError(ErrorCode.INPUT_INVALID, "");
            }
            return;
        }
        assertReceiverActive();
        modeController.encryptData(params);
    }

    public synchronized void startVas(Hashtable<String, Object> params) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.startVas(params);
    }

    public synchronized void exchangeNfcData(Hashtable<String, String> params) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.exchangeNfcData(params);
    }

    public synchronized void setTerminalParameters(Hashtable<String, String> params) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.setTerminalParameters(params);
    }

    public synchronized void startDiagnostics(Hashtable<String, Object> params) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.startDiagnostics(params);
    }

    public synchronized void sendDisplayText(String text) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.sendDisplayText(text);
    }

    public synchronized void sendTerminalTime(String terminalTime) {
        if (controller != null) {
            controller.sendTerminalTime(terminalTime);
            return;
        }
        assertReceiverActive();
        modeController.sendTerminalTime(terminalTime);
    }

    public synchronized void updateTerminalSetting(String tlv) {
        if (controller != null) {
            controller.updateTerminalSetting(tlv);
            return;
        }
        assertReceiverActive();
        configTarget = ConfigTarget.GENERAL;
        modeController.updateTerminalSetting(tlv);
    }

    public synchronized void encryptPin(String data) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.encryptPin(data);
    }

    public synchronized void sendVendorToken(String data) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.sendVendorToken(data);
    }

    public synchronized void startPrint(Hashtable<String, Object> params) {
        if (controller != null) {
            int numOfReceipt;
            int reprintTimeout;
            // Both values must be Integers that are present. A missing one fails on unboxing with
            // NullPointerException and another type fails the cast; either way INPUT_INVALID is
            // reported before anything is sent. For example, numOfReceipt 2 and reprintTimeout 30
            // forward startPrint(2, 30).
            try {
                numOfReceipt = (Integer) params.get("numOfReceipt");
                reprintTimeout = (Integer) params.get("reprintTimeout");
            } catch (Exception e) {
                postDeviceError(ErrorCode.INPUT_INVALID, "");
                return;
            }
            controller.startPrint(numOfReceipt, reprintTimeout);
            return;
        }
        assertReceiverActive();
        modeController.startPrint(params);
    }

    public synchronized void setPromptEnabled(boolean enabled, String text) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.setPromptEnabled(enabled, text);
    }

    public synchronized void selectApplication(int index) {
        if (controller != null) {
            controller.selectApplication(index);
            return;
        }
        assertReceiverActive();
        modeController.selectApplication(index);
    }

    public synchronized void injectSessionKey(String data) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.injectSessionKey(data);
    }

    public synchronized void sendPrintData(byte[] data) {
        if (controller != null) {
            controller.sendPrintData(data);
            return;
        }
        assertReceiverActive();
        modeController.sendPrintData(data);
    }

    public synchronized void sendRawCommand(String data) {
        // Unlike the gated commands, there is no controller check here, so raw commands always go
        // to modeController, even while a controller is attached.
        assertReceiverActive();
        modeController.sendRawCommand(data);
    }

    public synchronized void writeIndexedData(int index, String data) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.writeIndexedData(index, data);
    }

    public synchronized void sendBatchCommand(String data) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.sendBatchCommand(data);
    }

    public synchronized void updateCapk(CapkItem item) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.updateCapk(item);
    }

    public synchronized void controlLed(Hashtable<String, Object> params) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.controlLed(params);
    }

    public synchronized void checkCard(Hashtable<String, Object> params) {
        if (controller != null) {
            // Converted the same way as emvOption in startEmv: checkCardMode is replaced in the
            // caller's table, and a missing or differently typed value reports INPUT_INVALID.
            Object modeObj = params.get("checkCardMode");
            if (modeObj instanceof CheckCardMode) {
                params.put("checkCardMode", ParamConverter.convert((CheckCardMode) modeObj));
                controller.checkCard(params);
                return;
            }
            postDeviceError(ErrorCode.INPUT_INVALID, "");
            return;
        }
        assertReceiverActive();
        // Only this modeController path disables the power key. CARD_REMOVED, TIMEOUT and
        // CARD_NOT_SUPPORTED events, card status results, cancel results and errors re-enable it.
        disablePowerKey();
        modeController.checkCard(params);
    }

    public synchronized void sendApdu(String apdu) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.sendApdu(apdu);
    }

    public synchronized void setIdleTimeout(int value) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.setIdleTimeout(value);
    }

    public synchronized void displayLine(int index, String text) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.displayLine(index, text);
    }

    public synchronized void setEncryptionEnabled(boolean enabled) {
        if (controller != null) {
            postDeviceError(ErrorCode.CMD_NOT_SUPPORT, "");
            return;
        }
        assertReceiverActive();
        modeController.setEncryptionEnabled(enabled);
    }

    // ==================== Event Posting ====================

    void postDisableAccountSelectionResult(boolean status) {
        // Every post method defers the listener call to the handler. Callbacks therefore run on
        // the constructing thread's Looper, in the order they were posted, whichever thread
        // reported the event.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnDisableAccountSelectionResult(status);
            }
        });
    }

    void postOnlineProcessRequest(String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestOnlineProcess(message);
            }
        });
    }

    void postDisplayText(String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDisplayText(message);
            }
        });
    }

    void postBatchData(String data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnBatchData(data);
            }
        });
    }

    void postCapkLocation(String location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnCAPKLocation(location);
            }
        });
    }

    void postEnableInputAmountResult(boolean status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnEnableInputAmountResult(status);
            }
        });
    }

    void postAmount(Hashtable<String, String> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnAmount(data);
            }
        });
    }

    void postEmvReport(String report) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnEmvReport(report);
            }
        });
    }

    void postDeviceInfo(Hashtable<String, String> data) {
        // enablePowerKey runs synchronously on the reporting thread before the callback is queued,
        // as in the other posts that re-enable the key.
        enablePowerKey();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnDeviceInfo(data);
            }
        });
    }

    void postSerialSettings(Hashtable<String, String> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSerialSettings(data);
            }
        });
    }

    void postSetPinPadButtonsResult(boolean status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnSetPinPadButtonsResult(status);
            }
        });
    }

    void postReportTable(Hashtable<String, String> table) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReportTable(table);
            }
        });
    }

    void postReadAidResult(Hashtable<String, Object> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnReadAIDResult(data);
            }
        });
    }

    void postUpdateAidResult(Hashtable<String, TlvUpdateResult> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnUpdateAIDResult(data);
            }
        });
    }

    void postIndexedData(Hashtable<Integer, String> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onIndexedData(data);
            }
        });
    }

    void onBluetooth2Disconnected() {
        if (otaAvailable) {
            try {
                // The OTA controller is told first, guarded by otaAvailable and a catch of
                // Throwable, so a failing OTA call cannot stop the rest. The shared controller is
                // then disconnected and dropped only if it uses BLUETOOTH, and the session is
                // cleared before the listener hears of the disconnect.
                BBDeviceOTAController.getInstance(null, null).internalFunction1(true, "Bluetooth 2.0 Disconnected");
            } catch (Throwable e) {
            }
        }
        if (controller != null && controller.getConnectionMode() == BBDeviceController.ConnectionMode.BLUETOOTH) {
            controller.disconnectBT();
            controller = null;
        }
        resetSession();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBluetooth2Disconnected();
            }
        });
    }

    /**
     * Same order as onBluetooth2Disconnected, with a different OTA message. Both check the
     * controller's mode against BLUETOOTH for either Bluetooth kind.
     */
    void onBleDisconnected() {
        if (otaAvailable) {
            try {
                BBDeviceOTAController.getInstance(null, null)
                        .internalFunction1(true, "Bluetooth Low Energy disconnected");
            } catch (Throwable e) {
            }
        }
        if (controller != null && controller.getConnectionMode() == BBDeviceController.ConnectionMode.BLUETOOTH) {
            controller.disconnectBT();
            controller = null;
        }
        resetSession();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBleDisconnected();
            }
        });
    }

    void postDeviceConnected() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDeviceConnected();
            }
        });
    }

    void postDeviceDisplayingPrompt() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDeviceDisplayingPrompt();
            }
        });
    }

    void onAudioHeadsetIn() {
        // Clears ModeController's pending headset and Bluetooth flags before the callback is
        // queued.
        ModeController.headsetPending = false;
        ModeController.bluetoothPending = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAudioHeadsetIn();
            }
        });
    }

    void postDeviceReset() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDeviceReset();
            }
        });
    }

    void onAudioUnplugged() {
        if (otaAvailable) {
            try {
                BBDeviceOTAController.getInstance(null, null).internalFunction1(true, "Audio device unplugged");
            } catch (Throwable e) {
            }
        }
        ModeController.headsetPending = false;
        // The session is released only if one exists. If the mode is still AUDIO, switchMode
        // leaves it and startAudio is called again. That restart proceeds only if the mode is then
        // NONE; if it is still AUDIO nothing happens, and any other mode posts an error.
        if (audioSession != null) {
            audioSession.pausePlayback();
            audioSession.release();
            audioSession = null;
            if (getConnectionType() == ConnectionType.AUDIO) {
                modeController.switchMode(ConnectionType.AUDIO);
                startAudio();
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAudioUnplugged();
            }
        });
    }

    void postEnterStandbyMode() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onEnterStandbyMode();
            }
        });
    }

    void postWakeUp() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onWakeUp();
            }
        });
    }

    void postSleep() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSleep();
            }
        });
    }

    void postPowerButtonPressed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPowerButtonPressed();
            }
        });
    }

    void postPowerDown() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPowerDown();
            }
        });
    }

    void postPrintDataCancelled() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPrintDataCancelled();
            }
        });
    }

    void postPrintDataEnd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPrintDataEnd();
            }
        });
    }

    void postRequestClearDisplay() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestClearDisplay();
            }
        });
    }

    void postRequestPinCode() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestPinCode();
            }
        });
    }

    void postRequestFinalConfirm() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestFinalConfirm();
            }
        });
    }

    void postRequestKeypadResponse() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestKeypadResponse();
            }
        });
    }

    void postRequestAmountConfirm() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestAmountConfirm();
            }
        });
    }

    void postRequestSetAmount() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestSetAmount();
            }
        });
    }

    void postRequestStartEmv() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestStartEmv();
            }
        });
    }

    void postRequestTerminalTime() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestTerminalTime();
            }
        });
    }

    void postRequestDisplay() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestDisplay();
            }
        });
    }

    void postSerialConnected() {
        // Serial connect and disconnect both reset the session and clear ModeController's
        // serialPending and serialReady flags before queuing. Disconnect also re-enables the power
        // key.
        resetSession();
        ModeController.serialPending = false;
        ModeController.serialReady = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSerialConnected();
            }
        });
    }

    void postSerialDisconnected() {
        enablePowerKey();
        resetSession();
        ModeController.serialPending = false;
        ModeController.serialReady = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSerialDisconnected();
            }
        });
    }

    void postSessionInitialized() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSessionInitialized();
            }
        });
    }

    void postUsbConnected() {
        // USB connect and disconnect only reset the session; unlike serial, no ModeController
        // flags are touched.
        resetSession();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onUsbConnected();
            }
        });
    }

    void postUsbDisconnected() {
        resetSession();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onUsbDisconnected();
            }
        });
    }

    void postWaitingReprintOrPrintNext() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onWaitingReprintOrPrintNext();
            }
        });
    }

    void postBluetoothDeviceFound(BluetoothDevice device) {
        // Clears bluetoothPending and the session synchronously. postBluetoothDevice below does
        // the same before its own callback.
        ModeController.bluetoothPending = false;
        resetSession();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBluetoothDeviceFound(device);
            }
        });
    }

    void postBluetoothDevice(BluetoothDevice device) {
        ModeController.bluetoothPending = false;
        resetSession();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBluetoothDevice(device);
            }
        });
    }

    void postAmountConfirmResult(boolean status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnAmountConfirmResult(status);
            }
        });
    }

    void postEmvCardDataResult(boolean status, String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnEmvCardDataResult(status, message);
            }
        });
    }

    void postCancelCheckCardResult(boolean status) {
        enablePowerKey();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnCancelCheckCardResult(status);
            }
        });
    }

    void postStatusTable(boolean status, Hashtable<String, String> table) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStatusTable(status, table);
            }
        });
    }

    void postAccountSelectionResult(boolean status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAccountSelectionResult(status);
            }
        });
    }

    void postDisableInputAmountResult(boolean status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnDisableInputAmountResult(status);
            }
        });
    }

    void postEnableAccountSelectionResult(boolean status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnEnableAccountSelectionResult(status);
            }
        });
    }

    void postUpdateEmvConfigResult(boolean success) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onUpdateEmvConfigResult(success);
            }
        });
    }

    void postUpdateGprsTable(boolean success, Hashtable<String, TlvUpdateResult> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnUpdateGprsSettingsResult(success, data);
            }
        });
    }

    void postUpdateSettingsResult(boolean success, Hashtable<String, TlvUpdateResult> data) {
    }

    void postStringEvent(String value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStringEvent(value);
            }
        });
    }

    void postWifiSettingsResult(boolean success, Hashtable<String, TlvUpdateResult> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnUpdateWiFiSettingsResult(success, data);
            }
        });
    }

    void postPowerOffIccResult(boolean success) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnPowerOffIccResult(success);
            }
        });
    }

    void postEmvReportList(Hashtable<String, String> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnEmvReportList(data);
            }
        });
    }

    void postUpdateCapkResult(boolean success) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnUpdateCAPKResult(success);
            }
        });
    }

    void postTableLater(Hashtable<String, Object> table) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTableLater(table);
            }
        });
    }

    // Creates the audio session on the handler thread and blocks until it is ready.
    void postBytesFinal(byte[] bytes) {
        // The waiter is passed to AudioSession.create, and its ready field ends the wait. As with
        // connectBluetoothDevice, calling this on the handler's thread would stop the Runnable
        // from ever running.
        LoadWaiter waiter = new LoadWaiter(this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // When audio is enabled, the reset happens first and pendingAudioStop is raised,
                // so the next postAudioFailure stops playback instead of notifying the listener.
                if (SdkConfig.audioEnabled) {
                    pendingAudioStop = true;
                    SdkConfig.resetAudio();
                }
                audioSession = AudioSession.create(context, waiter);
                audioSession.write(bytes);
                audioSession.setActive(true);
                if (!SdkConfig.audioTag.equals("")) {
                    audioSession.setTag(SdkConfig.audioTag);
                }
            }
        });
        // Waits until the session is assigned and the waiter reports ready, polling every 10 ms. A
        // fixed 500 ms pause follows, so each call takes at least half a second.
        while (audioSession == null || !waiter.ready) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    void postPrintBytes(byte[] bytes) {
        // The copy is made on the calling thread before posting, so later changes to the caller's
        // array do not reach the listener. After the callback returns, the copy is passed to
        // ByteArrays.release. postRawBytes, postBluetoothBytes and postCardStatusBytes follow the
        // same pattern.
        byte[] copy = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            copy[i] = bytes[i];
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPrintBytes(copy);
                ByteArrays.release(copy);
            }
        });
    }

    void postTableResult(boolean status, Hashtable<String, String> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTableResult(status, data);
            }
        });
    }

    void postStatusLine(String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStatusLine(message);
            }
        });
    }

    void postNfcResult(boolean success, Hashtable<String, String> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnNfcDataExchangeResult(success, data);
            }
        });
    }

    void postResultTable(boolean status, Hashtable<String, String> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResultTable(status, data);
            }
        });
    }

    void postGprsReadResult(boolean success, Hashtable<String, Object> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnReadGprsSettingsResult(success, data);
            }
        });
    }

    void postWifiReadResult(boolean success, Hashtable<String, Object> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnReadWiFiSettingsResult(success, data);
            }
        });
    }

    void postWaitingForDevice(String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onWaitingForDevice(message);
            }
        });
    }

    void postBoolFinal(boolean value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBoolFinal(value);
            }
        });
    }

    void postSettingsReport(Hashtable<String, String> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSettingsReport(data);
            }
        });
    }

    void postStatusFlag(boolean value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStatusFlag(value);
            }
        });
    }

    void postReversalData(String data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnReversalData(data);
            }
        });
    }

    void postStringValue(String value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStringValue(value);
            }
        });
    }

    void postRawBytes(byte[] bytes) {
        byte[] copy = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            copy[i] = bytes[i];
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRawBytes(copy);
                ByteArrays.release(copy);
            }
        });
    }

    void postEmvCardNumberResult(boolean status, String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnEmvCardNumber(status, message);
            }
        });
    }

    void postSelectionDone(boolean completed) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSelectionDone(completed);
            }
        });
    }

    void postCapkLocationText(String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCapkLocationText(message);
            }
        });
    }

    void postIntEvent(int value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onIntEvent(value);
            }
        });
    }

    void postSessionKeyResult(boolean status, Hashtable<String, String> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnInjectSessionKeyResult(status, data);
            }
        });
    }

    void postBluetoothBytes(byte[] bytes) {
        byte[] copy = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            copy[i] = bytes[i];
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBluetoothBytes(copy);
                ByteArrays.release(copy);
            }
        });
    }

    void postDisableInputAmount(boolean status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDisableInputAmount(status);
            }
        });
    }

    void postAudioStatus(boolean status, String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAudioStatus(status, message);
            }
        });
    }

    void postEncryptPinResult(boolean success, Hashtable<String, String> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnEncryptPinResult(success, data);
            }
        });
    }

    /**
     * Unlike postDeviceError, this integer form has no side effects: no power-key, OTA or flag
     * handling happens before the callback.
     */
    void postErrorCode(int errorCode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onErrorCode(errorCode);
            }
        });
    }

    void postCapkList(List<CapkItem> list) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnCAPKList(list);
            }
        });
    }

    void postArrayEvent(String[] items) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onArrayEvent(items);
            }
        });
    }

    void postEncryptDataResult(boolean success, Hashtable<String, String> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnEncryptDataResult(success, data);
            }
        });
    }

    void postDeviceHere(boolean status) {
        // Clears the headset pending flag before queuing, as onAudioHeadsetIn and postDeviceError
        // also do.
        ModeController.headsetPending = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDeviceHere(status);
            }
        });
    }

    void postControlLed(boolean success, String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnControlLEDResult(success, message);
            }
        });
    }

    void postTextEvent(String name, String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTextEvent(name, message);
            }
        });
    }

    void postBluetoothDeviceList(List<BluetoothDevice> list) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBluetoothDeviceList(list);
            }
        });
    }

    void postCheckCardMode(CheckCardMode mode) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCheckCardMode(mode);
            }
        });
    }

    void postDisplayMessage(DisplayMessage message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDisplayMessage(message);
            }
        });
    }

    void postCardReaderState(CardReaderState result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCardReaderState(result);
            }
        });
    }

    void postAlertStatus(AlertStatus result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAlertStatus(result);
            }
        });
    }

    void postInputSource(InputSource source) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInputSource(source);
            }
        });
    }

    void postRequestPrintData(int index, boolean isLast) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestPrintData(index, isLast);
            }
        });
    }

    void postPrintLines(List<String> content, boolean supportChinese) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPrintLines(content, supportChinese);
            }
        });
    }

    void postApduEvent(boolean status, Hashtable<String, String> data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onReturnApduResult(status, data);
            }
        });
    }

    void postCapkItem(CapkItem item) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCapkItem(item);
            }
        });
    }

    void postCardStatusData(CardStatus result, Hashtable<String, String> data) {
        enablePowerKey();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCardStatusData(result, data);
            }
        });
    }

    void postCardStatusBytes(CardStatus result, byte[] bytes) {
        enablePowerKey();
        byte[] copy = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            copy[i] = bytes[i];
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCardStatusBytes(result, copy);
                ByteArrays.release(copy);
            }
        });
    }

    void postStringArray(String[] items) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStringArray(items);
            }
        });
    }

    void postPromptResult(PromptResult result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPromptResult(result);
            }
        });
    }

    void postFunctionKey(FunctionKey key) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFunctionKey(key);
            }
        });
    }

    void postSelectionEvent(SelectionResult result, int selectedIndex) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSelectionEvent(result, selectedIndex);
            }
        });
    }

    void postCardStatusFinal(CardStatus result, String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCardStatusFinal(result, message);
            }
        });
    }

    void postCardEvent(CardEvent event, Hashtable<String, Object> data) {
        // Only these three ending events re-enable the power key. WAITING_FOR_CARD, CARD_DETECTED,
        // WAITING_CARD_REMOVAL and MULTIPLE_CARD_DETECTED leave it as it is.
        if (event == CardEvent.CARD_REMOVED || event == CardEvent.TIMEOUT || event == CardEvent.CARD_NOT_SUPPORTED) {
            enablePowerKey();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCardEvent(event, data);
            }
        });
    }

    void postPinEntryEvent(PinEntryResult result, String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPinEntryEvent(result, message);
            }
        });
    }

    /**
     * The PIN result table re-enables the power key, while postPinEntryEvent above does not.
     */
    void postPinEntryTable(PinResult result, Hashtable<String, String> table) {
        enablePowerKey();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPinEntryTable(result, table);
            }
        });
    }

    void postPrinterEvent(PrinterStatus result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPrinterEvent(result);
            }
        });
    }

    void postTlvFinal(TlvUpdateResult result, String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTlvFinal(result, message);
            }
        });
    }

    /**
     * EMV results re-enable the power key disabled by startEmv, whatever the result value is.
     */
    void postEmvResult(EmvResult2 result) {
        enablePowerKey();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onEmvResult(result);
            }
        });
    }

    void postTlvStatus(TlvUpdateResult result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTlvStatus(result);
            }
        });
    }

    void postBooleanText(boolean value, String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBooleanText(value, message);
            }
        });
    }

    void postAudioFailure(AudioFailure failure) {
        // A raised pendingAudioStop turns one failure report into a playback stop on the current
        // session. The flag is cleared and the method returns without notifying the listener; the
        // next failure is reported normally.
        if (pendingAudioStop) {
            pendingAudioStop = false;
            audioSession.stopPlayback();
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAudioFailure(failure);
            }
        });
    }

    void postAmountEvent(double amount) {
        // The amount is remembered in pendingAmount only while no audio session exists; the
        // listener receives every amount either way.
        if (audioSession == null) {
            pendingAmount = amount;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAmountEvent(amount);
            }
        });
    }

    void postBatteryLevel(BatteryLevel level) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBatteryLater(level);
            }
        });
    }

    void postOtaError(OtaSessionError error, String message) {
        // Re-enables the power key as postDeviceError does, but sends no OTA notification and
        // leaves ModeController's flags untouched.
        enablePowerKey();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onOtaError(error, message);
            }
        });
    }

    void postDeviceError(ErrorCode errorCode, String message) {
        // The power key is re-enabled first. Then, if the OTA class exists, the codes fall into
        // three notifications. The first group is COMM_ERROR, CRC_ERROR, DEVICE_BUSY,
        // INPUT_INVALID, WAITING_FOR_DEVICE and UNKNOWN. The second is CMD_NOT_AVAILABLE,
        // CMD_NOT_SUPPORT and FIRMWARE_NOT_SUPPORTED, and the third is TIMEOUT. Any other code,
        // such as INVALID_FUNCTION_IN_CURRENT_MODE, sends no OTA notification.
        enablePowerKey();
        if (otaAvailable) {
            if (errorCode == ErrorCode.COMM_ERROR || errorCode == ErrorCode.CRC_ERROR
                    || errorCode == ErrorCode.DEVICE_BUSY || errorCode == ErrorCode.INPUT_INVALID
                    || errorCode == ErrorCode.WAITING_FOR_DEVICE || errorCode == ErrorCode.UNKNOWN) {
                try {
                    BBDeviceOTAController.getInstance(null, null).internalFunction1(true, "Device error");
                } catch (Throwable e) {
                }
            }
            if (errorCode == ErrorCode.CMD_NOT_AVAILABLE || errorCode == ErrorCode.CMD_NOT_SUPPORT
                    || errorCode == ErrorCode.FIRMWARE_NOT_SUPPORTED) {
                try {
                    BBDeviceOTAController.getInstance(null, null).internalFunction1(true, "Device cannot support OTA");
                } catch (Throwable e) {
                }
            }
            if (errorCode == ErrorCode.TIMEOUT) {
                try {
                    BBDeviceOTAController.getInstance(null, null).internalFunction1(true, "Device timeout");
                } catch (Throwable e) {
                }
            }
        }
        // These flags are cleared before the listener is queued, so code running inside
        // onDeviceError already sees them false.
        ModeController.headsetPending = false;
        ModeController.serialPending = false;
        ModeController.serialReady = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDeviceError(errorCode, message);
            }
        });
    }

    /**
     * VAS results also re-enable the power key, although startVas itself never disables it.
     */
    void postVasData(VasResult result, Hashtable<String, Object> data) {
        enablePowerKey();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onVasData(result, data);
            }
        });
    }

    void postDiagnosticEvent(DiagnosticTest test, String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDiagnosticEvent(test, message);
            }
        });
    }

    void postDiagnosticResult(DiagnosticTest test, ResultCode result, String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDiagnosticResult(test, result, message);
            }
        });
    }

    void postDiagnosticFlag(DiagnosticTest test, boolean started) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDiagnosticFlag(test, started);
            }
        });
    }

    void postFlagTextEvent(String message, boolean value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFlagTextEvent(message, value);
            }
        });
    }

    void postStatusText(String tag, String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStatusText(tag, message);
            }
        });
    }

    // ==================== Inner classes ====================

    private class IdleCallback implements PosCallback {
        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }
    }

    private class NoOpSerialCallback implements SerialCallback {
        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onReturnBarcode(String data) {
        }
    }

    private class HeadsetPlugReceiver extends BroadcastReceiver {
        /**
         * True only while the last plug intent reported a headset with a microphone. It is read by
         * isHeadsetPlugged and setHeadsetConnected, and it starts false, so audio counts as
         * inactive until an intent arrives.
         */
        private boolean headsetConnectedFlag = false;
        /**
         * Becomes true at the first plug intent and never goes back. setHeadsetConnected requires
         * it before changing the volume.
         */
        private boolean plugEventSeen = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            logDebug("[HeadsetPlugReceiver][onReceive]" + intent.getAction());

            // The filter admits only ACTION_HEADSET_PLUG, but the action is checked again before
            // the extras are read.
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                plugEventSeen = true;
                int state = intent.getExtras().getInt("state");
                int microphone = intent.getExtras().getInt("microphone");
                // Both state and microphone must be non-zero. A headset with state 1 and
                // microphone 0 counts as unplugged and takes the branch below, and a missing extra
                // reads as 0 from getInt.
                this.headsetConnectedFlag = state != 0 && microphone != 0;

                final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                if (this.headsetConnectedFlag) {
                    // Listener notifications happen only while headsetConnected is enabled,
                    // whereas the volume changes depend only on the mode being AUDIO.
                    if (DeviceManager.this.headsetConnected) {
                        onAudioHeadsetIn();
                    }
                    try {
                        if (DeviceManager.this.getConnectionType() != null
                                && getConnectionType() == ConnectionType.AUDIO) {
                            applyHeadsetVolume();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    if (DeviceManager.this.headsetConnected) {
                        onAudioUnplugged();
                    }
                    // Each step of the unplug path has its own try, so a failure in one, including
                    // the IllegalStateException getConnectionType raises after stopAll, does not
                    // skip the next.
                    try {
                        if (DeviceManager.this.getConnectionType() != null
                                && getConnectionType() == ConnectionType.AUDIO) {
                            modeController.onHeadsetOut();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (DeviceManager.this.getConnectionType() != null
                                && getConnectionType() == ConnectionType.AUDIO) {
                            // On unplug the volume goes to zero, after 300 ms on a new thread in
                            // aggressive mode. For one model string it is instead set to the
                            // stream maximum, the mirror of applyHeadsetVolume, which zeroes that
                            // model while a headset is in.
                            if (SdkConfig.aggressiveVolume) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(300);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                                    }
                                }).start();
                            } else {
                                if (Build.MODEL.equalsIgnoreCase("vivo S11t")) {
                                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                                } else {
                                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    // The audio reset on unplug runs whatever the mode is, guarded only by
                    // SdkConfig.audioEnabled.
                    if (SdkConfig.audioEnabled) {
                        SdkConfig.resetAudio();
                    }
                }
            }
        }

        private boolean isHeadsetPlugged() {
            return headsetConnectedFlag;
        }
    }

    // ==================== Listener ====================

    public interface DeviceListener {
        /**
         * Each callback is invoked from a Runnable posted on the manager's Handler, never directly
         * from the reporting thread. Implementations therefore run on the Looper thread of
         * whichever thread constructed the manager.
         */
        void onAudioUnplugged();
        void onAmountEvent(double amount);
        void onIntEvent(int value);
        void onBluetoothDeviceFound(BluetoothDevice device);
        void onSelectionEvent(SelectionResult result, int selectedIndex);
        void onAudioFailure(AudioFailure failure);
        void onBatteryLater(BatteryLevel level);
        void onCheckCardMode(CheckCardMode checkCardMode);
        void onCardStatusFinal(CardStatus result, String message);
        void onCardStatusData(CardStatus result, Hashtable<String, String> data);
        void onCardStatusBytes(CardStatus result, byte[] bytes);
        void onCardReaderState(CardReaderState cardReaderState);
        void onAlertStatus(AlertStatus result);
        void onPromptResult(PromptResult result);
        void onDisplayMessage(DisplayMessage displayMessage);
        void onDeviceError(ErrorCode errorCode, String message);
        void onFunctionKey(FunctionKey functionKey);
        void onCardEvent(CardEvent cardEvent, Hashtable<String, Object> data);
        void onPinEntryEvent(PinEntryResult result, String message);
        void onPinEntryTable(PinResult result, Hashtable<String, String> cardData);
        void onInputSource(InputSource result);
        void onPrinterEvent(PrinterStatus result);
        void onDiagnosticResult(DiagnosticTest testKey, ResultCode result, String message);
        void onDiagnosticEvent(DiagnosticTest testKey, String eventMessage);
        void onDiagnosticFlag(DiagnosticTest testKey, boolean started);
        void onOtaError(OtaSessionError result, String message);
        void onTlvStatus(TlvUpdateResult result);
        void onTlvFinal(TlvUpdateResult result, String message);
        void onEmvResult(EmvResult2 result);
        void onVasData(VasResult result, Hashtable<String, Object> data);
        void onCapkItem(CapkItem item);
        void onStringValue(String message);
        void onStatusText(String tag, String message);
        void onFlagTextEvent(String message, boolean value);
        void onIndexedData(Hashtable<Integer, String> data);
        void onBluetoothDeviceList(List<BluetoothDevice> items);
        void onPrintLines(List<String> content, boolean isChinese);
        void onBoolFinal(boolean value);
        void onAudioStatus(boolean enabled, String serial);
        void onStatusTable(boolean result, Hashtable<String, String> data);
        void onRawBytes(byte[] content);
        void onStringArray(String[] items);
        void onDeviceConnected();
        void onErrorCode(int errorCode);
        void onBluetoothDevice(BluetoothDevice device);
        void onDisplayText(String text);
        void onTextEvent(String name, String message);
        void onTableLater(Hashtable<String, Object> data);
        void onStatusFlag(boolean value);
        void onBooleanText(boolean value, String message);
        void onTableResult(boolean result, Hashtable<String, String> data);
        void onBluetoothBytes(byte[] content);
        void onArrayEvent(String[] items);
        void onRequestDisplay();
        void onStatusLine(String message);
        void onReportTable(Hashtable<String, String> data);
        void onSelectionDone(boolean completed);
        void onResultTable(boolean result, Hashtable<String, String> data);
        void onPrintBytes(byte[] content);
        void onAudioHeadsetIn();
        void onStringEvent(String value);
        void onSerialSettings(Hashtable<String, String> data);
        void onAccountSelectionResult(boolean value);
        void onSleep();
        void onCapkLocationText(String message);
        void onSettingsReport(Hashtable<String, String> data);
        void onDisableInputAmount(boolean value);
        void onWakeUp();
        void onWaitingForDevice(String message);
        void onUpdateEmvConfigResult(boolean value);
        void onRequestPinCode();
        void onBleDisconnected();
        void onRequestAmountConfirm();
        void onBluetooth2Disconnected();
        void onDeviceDisplayingPrompt();
        void onDeviceHere(boolean value);
        void onDeviceReset();
        void onEnterStandbyMode();
        void onPowerButtonPressed();
        void onPowerDown();
        void onPrintDataCancelled();
        void onPrintDataEnd();
        void onRequestClearDisplay();
        void onRequestFinalConfirm();
        void onRequestKeypadResponse();
        void onRequestOnlineProcess(String data);
        void onRequestPrintData(int index, boolean isLast);
        void onRequestSetAmount();
        void onRequestStartEmv();
        void onRequestTerminalTime();
        void onReturnAmount(Hashtable<String, String> data);
        void onReturnAmountConfirmResult(boolean value);
        void onReturnApduResult(boolean value, Hashtable<String, String> data);
        void onReturnBatchData(String tlv);
        void onReturnCAPKList(List<CapkItem> list);
        void onReturnCAPKLocation(String location);
        void onReturnCancelCheckCardResult(boolean value);
        void onReturnControlLEDResult(boolean value, String data);
        void onReturnDeviceInfo(Hashtable<String, String> data);
        void onReturnDisableAccountSelectionResult(boolean value);
        void onReturnDisableInputAmountResult(boolean value);
        void onReturnEmvCardDataResult(boolean result, String cardData);
        void onReturnEmvCardNumber(boolean result, String cardNumber);
        void onReturnEmvReport(String emvReport);
        void onReturnEmvReportList(Hashtable<String, String> data);
        void onReturnEnableAccountSelectionResult(boolean value);
        void onReturnEnableInputAmountResult(boolean value);
        void onReturnEncryptDataResult(boolean value, Hashtable<String, String> data);
        void onReturnEncryptPinResult(boolean value, Hashtable<String, String> data);
        void onReturnInjectSessionKeyResult(boolean value, Hashtable<String, String> data);
        void onReturnNfcDataExchangeResult(boolean result, Hashtable<String, String> data);
        void onReturnPowerOffIccResult(boolean value);
        void onReturnReadAIDResult(Hashtable<String, Object> data);
        void onReturnReadGprsSettingsResult(boolean value, Hashtable<String, Object> data);
        void onReturnReadWiFiSettingsResult(boolean value, Hashtable<String, Object> data);
        void onReturnReversalData(String tlv);
        void onReturnSetPinPadButtonsResult(boolean value);
        void onReturnUpdateAIDResult(Hashtable<String, TlvUpdateResult> data);
        void onReturnUpdateCAPKResult(boolean value);
        void onReturnUpdateGprsSettingsResult(boolean value, Hashtable<String, TlvUpdateResult> data);
        void onReturnUpdateWiFiSettingsResult(boolean value, Hashtable<String, TlvUpdateResult> data);
        void onSerialConnected();
        void onSerialDisconnected();
        void onSessionInitialized();
        void onUsbConnected();
        void onUsbDisconnected();
        void onWaitingReprintOrPrintNext();
    }

    // ==================== Enums ====================

    enum DeviceFlavor { Generic, Payfun }
    enum ChipVendor { UNKNOWN, BROADCOM, TI, TSB501, TSB503, TSB551, YI_CHIP_1021 }
    public enum FunctionKey { F1, F2, F3 }
    public enum PromptResult { CANCELLED_BY_COMMAND, DISPLAY_END, CONFIRM_BUTTON_PRESSED, CANCEL_BUTTON_PRESSED, BUTTON_CONFIRMATION_TIMEOUT }
    public enum DisplayMode { DISPLAY_ONLY, DISPLAY_WITH_CONFIRM_BUTTONS, DISPLAY_ONLY_WITHOUT_TIMEOUT }
    public enum AmountMode { AMOUNT_ONLY, AMOUNT_AND_CASHBACK, CASHBACK_ONLY, TIPS_ONLY, AMOUNT_AND_TIPS, AMOUNT_AND_TIPS_IN_PERCENTAGE }
    /**
     * Produced only by detectPosModel. WisePOS1 is the only value that gets a posPort and the full
     * power, reset and wake-up sequence.
     */
    enum PosModel { WisePOS1, WisePOS2, WisePOS1_1, WisePOSPlus, WisePOS_SEVEN }
    public enum VasResult { SUCCESS, VAS_DATA_NOT_FOUND, VAS_DATA_NOT_ACTIVATED, USER_INTERVENTION_REQUIRED, INCORRECT_COMMAND_DATA, UNSUPPORTED_APP_VERSION, NON_VAS_CARD_DETECTED }
    public enum ReaderMode { VAS, DUAL, SINGLE, PAYMENT }
    public enum LedMode { DEFAULT, ON, OFF, FLASH }
    public enum SelectionResult { SUCCESS, CANCEL, TIMEOUT, INVALID_SELECTION }
    public enum OtaSessionError { SessionError_FirmwareNotSupported, SessionError_InvalidSession, SessionError_InvalidVendorToken, SessionError_SessionNotInitialized }
    public enum AlertStatus { SUCCESS, ALERT }
    public enum CardReaderState { NOT_READY, IDLE, READY_TO_READ, PROCESSING, CARD_READ_SUCCESS, PROCESSING_ERROR_OR_CARD_NOT_REMOVED }
    public enum ReadMode { READ_1ST, READ_NEXT }
    public enum CardEvent { WAITING_FOR_CARD, CARD_DETECTED, WAITING_CARD_REMOVAL, CARD_REMOVED, TIMEOUT, CARD_NOT_SUPPORTED, MULTIPLE_CARD_DETECTED }
    /**
     * Set by the settings read and update commands before dispatch. GENERAL also covers
     * terminal-setting reads and updates.
     */
    enum ConfigTarget { GENERAL, GPRS, WIFI, AID }
    public enum ResultCode { SUCCESS, FAIL, CANCEL, TIMEOUT, NOT_DEFINE, INVESTIGATE }
    public enum DiagnosticTest { TEST_UID, TEST_BUZZER, TEST_KEYPAD, TEST_LCD, TEST_ICC, TEST_MAGHEAD, TEST_LED, TEST_EXTFLASH, TEST_NFC, TEST_BLUETOOTH, TEST_TAMPER, TEST_SAMCARD, TEST_GPIO, TEST_NFC_CARRIER }
    /**
     * setAmount converts it to the controller's transaction type. A value of another type in the
     * table is reported as INPUT_INVALID.
     */
    public enum TransactionKind { GOODS, SERVICES, CASHBACK, INQUIRY, TRANSFER, PAYMENT, REFUND, CASH, VOID, REVERSAL }
    public enum EmvResult2 { APPROVED, TERMINATED, DECLINED, CANCELED_OR_TIMEOUT, CAPK_FAIL, NOT_ICC, CARD_BLOCKED, DEVICE_ERROR, CARD_NOT_SUPPORTED, MISSING_MANDATORY_DATA, NO_EMV_APPS, INVALID_ICC_DATA, CONDITION_NOT_SATISFIED, APPLICATION_BLOCKED, ICC_CARD_REMOVED, NOT_ACCEPTED, SELECT_APP_FAIL, CANCELED, TIMEOUT }
    public enum TlvUpdateResult { SUCCESS, TAG_NOT_FOUND, INVALID_LENGTH, INVALID_TLV_FORMAT, BOOTLOADER_NOT_SUPPORTED, TAG_NOT_ALLOWED_TO_ACCESS, USER_DEFINED_DATA_NOT_ENALBLED, TAG_NOT_WRITTEN_CORRECTLY, INVALID_VALUE }
    /**
     * Returned by loadNativeLater. Only OK lets startSerial continue, while stopSerial skips
     * stopSession and power-off on any other value.
     */
    public enum InitResult { OK, POS_LIB_ERROR, POS_LIB_NOT_FOUND, SERIAL_PORT_LIB_ERROR, SERIAL_PORT_LIB_NOT_FOUND }
    public enum PrinterStatus { SUCCESS, NO_PAPER_OR_COVER_OPENED, WRONG_PRINTER_COMMAND, OVERHEAT, PRINTER_ERROR }
    public enum InputSource { PHONE, KEYPAD, SMARTPOS }
    public enum PinResult { ENTERED, BYPASS, CANCEL, TIMEOUT, KEY_ERROR, WRONG_PIN_LENGTH, INCORRECT_PIN }
    public enum PinEntryResult { ENTERED, TIMEOUT, CANCEL, WRONG_LENGTH, BYPASS }
    /**
     * postDeviceError groups these codes to decide which OTA notification, if any, goes out before
     * the listener callback.
     */
    public enum ErrorCode { CMD_NOT_AVAILABLE, CMD_NOT_SUPPORT, COMM_ERROR, COMM_LINK_UNINITIALIZED, CRC_ERROR, DEVICE_BUSY, FIRMWARE_NOT_SUPPORTED, INPUT_INVALID, CASHBACK_NOT_SUPPORTED, TIMEOUT, UNKNOWN, VOLUME_WARNING_NOT_ACCEPTED, WAITING_FOR_DEVICE, INVALID_FUNCTION_IN_CURRENT_MODE, ILLEGAL_STATE, FAIL_TO_START_BTV2, FAIL_TO_START_BTV4, FAIL_TO_START_AUDIO, BTV4_NOT_SUPPORTED, FAIL_TO_START_SERIAL, USB_DEVICE_NOT_FOUND, USB_DEVICE_PERMISSION_DENIED, USB_NOT_SUPPORTED, CHANNEL_BUFFER_FULL, BLUETOOTH_PERMISSION_DENIED, HARDWARE_NOT_SUPPORTED, TAMPER, PCI_ERROR }
    public enum PaddingType { ZERO_PADDING, PKCS7 }
    public enum CipherMode { TDES_ECB, TDES_CBC, AES_ECB, AES_CBC, MAC_ANSI_X9_9, MAC_ANSI_X9_19, MAC_METHOD_1, MAC_METHOD_2 }
    public enum KeyType { TEK, TAK, TPK }
    public enum KeyLoadMethod { BY_DEVICE_16_BYTES_RANDOM_NUMBER, BY_DEVICE_8_BYTES_RANDOM_NUMBER, BOTH, BY_SERVER_16_BYTES_WORKING_KEY, BY_SERVER_8_BYTES_WORKING_KEY, STORED_IN_DEVICE_16_BYTES_KEY }
    /**
     * Converted by ParamConverter before reaching the controller; the modeController path receives
     * it unconverted.
     */
    public enum EmvStartMode { START, START_WITH_FORCE_ONLINE }
    public enum DisplayMessage { AMOUNT, AMOUNT_OK_OR_NOT, APPROVED, CALL_YOUR_BANK, CANCEL_OR_ENTER, CARD_ERROR, DECLINED, ENTER_AMOUNT, ENTER_PIN, INCORRECT_PIN, INSERT_CARD, NOT_ACCEPTED, PIN_OK, PLEASE_WAIT, PROCESSING_ERROR, REMOVE_CARD, USE_CHIP_READER, USE_MAG_STRIPE, TRY_AGAIN, WELCOME, INSERT_OR_TAP_CARD, PROCESSING, INSERT_OR_SWIPE_CARD, PRESENT_ONLY_ONE_CARD, APPROVED_PLEASE_SIGN, AUTHORISING, INSERT_SWIPE_OR_TRY_ANOTHER_CARD, REFER_TO_YOUR_PAYMENT_DEVICE, TAP_CARD_AGAIN, LAST_PIN_TRY, TRANSACTION_TERMINATED, SELECT_ACCOUNT, TRY_ANOTHER_INTERFACE, ONLINE_REQUIRED, CAPK_LOADING_FAILED, MULTIPLE_CARDS_DETECTED, TIMEOUT, APPLICATION_EXPIRED, FINAL_CONFIRM, SHOW_THANK_YOU, PIN_TRY_LIMIT_EXCEEDED, NOT_ICC_CARD, CARD_INSERTED, CARD_REMOVED, NO_EMV_APPS, CTL_NO_EMV_APPS, CTL_APP_NOT_SUPPORTED, CTL_TRANSACTION_LIMIT_EXCEEDED }
    /**
     * Arrays of these are converted for setAmount and enableInputAmount on the controller path,
     * and passed through untouched on the modeController path.
     */
    public enum CurrencyCharacter { A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, RUPEE, YEN, POUND, EURO, WON, DIRHAM, RIYAL, RIYAL_2, DOLLAR, SPACE, SLASH_AND_DOT, DOT, YUAN, NEW_SHEKEL }
    /**
     * NONE is the only mode from which the start and connect methods proceed. In
     * isConnectionActive, AUDIO depends on the headset receiver, while the other four count as
     * active whenever they are the mode.
     */
    public enum ConnectionType { NONE, AUDIO, BLUETOOTH_2, BLUETOOTH_4, SERIAL, USB }
    public enum CardStatus { NO_CARD, INSERTED_CARD, NOT_ICC, BAD_SWIPE, MCR, MAG_HEAD_FAIL, TAP_CARD_DETECTED, USE_ICC_CARD, KEY_ERROR, MANUAL_PAN_ENTRY, CARD_NOT_SUPPORTED }
    /**
     * checkCard converts it with ParamConverter on the controller path, in the same way startEmv
     * converts EmvStartMode.
     */
    public enum CheckCardMode { SWIPE, INSERT, TAP, SWIPE_OR_INSERT, SWIPE_OR_TAP, INSERT_OR_TAP, SWIPE_OR_INSERT_OR_TAP, MANUAL_PAN_ENTRY, QR_CODE }
    public enum BatteryLevel { LOW, CRITICALLY_LOW }
    public enum AudioFailure { PHONE_NOT_SUPPORTED, INTERRUPTED }
}
