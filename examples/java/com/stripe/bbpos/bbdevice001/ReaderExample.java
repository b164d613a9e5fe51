package com.stripe.bbpos.bbdevice001;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

/**
 * The card-reader library as a caller uses it, on the stand-in reader:
 * mvn -B -q test -Dtest=ReaderExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderExample {

    /**
     * Runs everything queued on the main looper, so the listener events a call posts print under
     * its step before the next call starts.
     */
    private static void step(String text) {
        System.out.println("> " + text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() {
        // Every reader event is printed as it arrives.
        DeviceManager.DeviceListener listener = (DeviceManager.DeviceListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {DeviceManager.DeviceListener.class},
                (proxy, method, args) -> {
                    // One handler answers every listener method, so a new listener method prints
                    // with no change here. args is null for a method with no parameters.
                    System.out.println("    event " + method.getName() + (args == null ? "" : Arrays.deepToString(args)));
                    return null;
                });
        DeviceManager reader = new DeviceManager(ApplicationProvider.getApplicationContext(), listener);

        reader.startAudio();
        step("startAudio: connection " + reader.getConnectionType());

        Hashtable<String, Object> check = new Hashtable<>();
        check.put("checkCardMode", DeviceManager.CheckCardMode.SWIPE_OR_INSERT);
        reader.checkCard(check);
        step("checkCard");
        reader.cancelCheckCard();
        step("cancelCheckCard");

        Hashtable<String, Object> emv = new Hashtable<>();
        emv.put("emvOption", DeviceManager.EmvStartMode.START);
        emv.put("amount", "12.34");
        emv.put("currencyCode", "840");
        reader.startEmv(emv);
        step("startEmv 12.34 USD");
        reader.sendOnlineProcessResult("8A023030");
        step("sendOnlineProcessResult 8A023030 (approved)");

        reader.getDeviceInfo();
        step("getDeviceInfo");
        reader.stopAudio();
        step("stopAudio: connection " + reader.getConnectionType());
        reader.stopAll();

        Hashtable<String, String> tags = new Hashtable<>();
        tags.put("9F02", "000000001234");
        tags.put("5A", "4111111111111111");
        String tlv = DeviceManager.buildTlvString(tags);
        System.out.println("> buildTlvString " + tlv + " -> parseTlvString " + DeviceManager.parseTlvString(tlv));
        List<Tlv> parsed = TlvParser.parse(HexUtil.hexToBytes(tlv));
        System.out.println("> TlvParser.findTag 5A: " + TlvParser.findTag(parsed, "5A").getValue().asString());

        // 32 hex digits, a 16-byte key.
        String key = "0123456789ABCDEFFEDCBA9876543210";
        String cipher = TripleDes.encryptHex("0000000000000000", key);
        System.out.println("> 3DES 0000000000000000 -> " + cipher + " -> " + TripleDes.decryptHex(cipher, key));
        System.out.printf("> sumChecksum 01 02 03 = %02X%n", Checksums.sumChecksum(new byte[] {1, 2, 3}));

        byte[] sent = {0x02, 0x5A, (byte) 0xC3, 0x7E};
        AudioDataDecoder decoder = new AudioDataDecoder(M010Engine.Framing.SILENCE, 1000, 16000,
                AudioDataDecoder.DecoderMode.NORMAL, null, 0x09);
        // getDecodedData is read only when processSample reports a finished frame.
        for (short sample : fskSamples(sent)) {
            if (decoder.processSample(sample)) {
                System.out.println("> audio frame decoded: " + HexUtil.encode(decoder.getDecodedData()));
            }
        }
    }

    /**
     * Square-wave samples at 16 samples per bit: a preamble of half-bit pulses, a full-bit start
     * pulse, the bits (a full-bit pulse changes the bit, two half-bit pulses keep it), a short
     * tail and a silence.
     */
    static short[] fskSamples(byte[] data) {
        // 64 half-bit pulses of 8 samples make a 512-sample preamble, and the 'f' start pulse adds
        // 16.
        StringBuilder pulses = new StringBuilder("h".repeat(64)).append('f');
        int last = 1;
        // Eight extra bits repeat the last data bit as the tail. Every bit takes 16 samples, as hh
        // or as f, so 4 bytes give 40 bits, 640 samples.
        for (int i = 0; i < data.length * 8 + 8; i++) {
            // Most significant bit first: i = 0 reads bit 7 of data[0].
            int bit = i < data.length * 8 ? (data[i / 8] >> (7 - i % 8)) & 1 : last;
            pulses.append(bit == last ? "hh" : "f");
            last = bit;
        }
        // Each pulse is at most 16 samples, so at least 200 samples are left for the silence.
        short[] samples = new short[pulses.length() * 16 + 200];
        short level = 10000;
        int n = 0;
        for (char pulse : pulses.toString().toCharArray()) {
            for (int i = 0; i < (pulse == 'h' ? 8 : 16); i++) {
                samples[n++] = level;
            }
            level = (short) -level;
        }
        // The rest holds one level with no edges, as the trailing silence.
        Arrays.fill(samples, n, samples.length, level);
        return samples;
    }
}
