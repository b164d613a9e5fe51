/*
 * Runs DeviceManager under Robolectric with a listener that records each callback as its name plus
 * its arguments. Commands post their callbacks to the main looper, and run idles that looper so
 * the callbacks land in order before the test reads the list. Each test starts audio first, except
 * the one that checks which commands are refused.
 */
package com.stripe.bbpos.bbdevice001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {
    private final List<String> events = new ArrayList<>();
    private DeviceManager reader;

    @Before
    public void setUp() {
        // A dynamic proxy implements every DeviceListener method at once, so no callback has to be
        // written out by hand.
        DeviceManager.DeviceListener listener = (DeviceManager.DeviceListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {DeviceManager.DeviceListener.class},
                (proxy, method, args) -> {
                    // Arguments are rendered with deepToString, so arrays and enums appear in the
                    // list exactly as the assertions spell them.
                    events.add(method.getName() + (args == null ? "" : Arrays.deepToString(args)));
                    return null;
                });
        reader = new DeviceManager(ApplicationProvider.getApplicationContext(), listener);
    }

    private List<String> run() {
        // Callbacks are posted to the main looper, so the recorded list is only complete after
        // idling it.
        shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Test
    public void audioModeIsActiveWhileAHeadsetWithMicIsPlugged() {
        reader.startAudio();
        assertEquals(DeviceManager.ConnectionType.AUDIO, reader.getConnectionType());
        // startAudio only picks the connection type. The connection counts as active once a
        // headset with a microphone is reported plugged in.
        assertFalse(reader.isConnectionActive());
        ApplicationProvider.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG)
                .putExtra("state", 1).putExtra("microphone", 1));
        run();
        assertTrue(reader.isConnectionActive());
        reader.stopAudio();
        assertEquals(DeviceManager.ConnectionType.NONE, reader.getConnectionType());
    }

    @Test
    public void checkCardWaitsInTheRequestedMode() {
        reader.startAudio();
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("checkCardMode", DeviceManager.CheckCardMode.INSERT);
        reader.checkCard(params);
        reader.cancelCheckCard();
        // Both callbacks are expected, in this order, after the looper runs.
        assertEquals(Arrays.asList("onCheckCardMode[INSERT]", "onReturnCancelCheckCardResult[true]"), run());
    }

    @Test
    public void emvWithAmountGoesOnlineAndEndsWithTheResult() {
        reader.startAudio();
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("emvOption", DeviceManager.EmvStartMode.START);
        params.put("amount", "12.34");
        params.put("currencyCode", "978");
        reader.startEmv(params);
        // The reply is sent before run, so the online request and the result both show up in one
        // pass.
        reader.sendOnlineProcessResult("8A023035");
        assertEquals(Arrays.asList("onCheckCardMode[SWIPE_OR_INSERT_OR_TAP]",
                "onRequestOnlineProcess[5F2A0209789F0206000000001234]", "onEmvResult[DECLINED]"), run());
    }

    @Test
    public void deviceInfoNamesTheConnection() {
        reader.startAudio();
        reader.getDeviceInfo();
        assertTrue(run().get(0).contains("connectionType=AUDIO"));
    }

    @Test
    public void commandsWithoutReaderOrAfterStopAllAreRejected() {
        reader.stopAudio();
        // stopAudio with no reader started reports INVALID_FUNCTION_IN_CURRENT_MODE with an empty
        // message.
        assertEquals(Arrays.asList("onDeviceError[INVALID_FUNCTION_IN_CURRENT_MODE, ]"), run());
        reader.stopAll();
        // After stopAll the manager refuses to start again and throws instead of reporting through
        // the listener.
        assertThrows(IllegalStateException.class, () -> reader.startAudio());
    }
}
