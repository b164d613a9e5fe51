/*
 * Checks AudioDataDecoder against a square wave built from known bytes. samples turns the bytes
 * into a pulse train, and decode feeds that train to the decoder one sample at a time, joining
 * every frame the decoder reports. decoder builds a decoder that differs between tests only in its
 * framing. With silence framing the whole message comes back. With length framing the frame stops
 * where its length field says, and a frame that starts with 0x03 yields nothing.
 */
package com.stripe.bbpos.bbdevice001;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class AudioDataDecoderTest {

    /**
     * Square wave at 16 samples per bit: half-bit preamble, a full-bit start pulse, then per bit a
     * full-bit pulse to change it or two half-bit pulses to keep it, eight kept bits, silence.
     */
    private static short[] samples(byte[] data) {
        // An h pulse lasts half a bit (8 samples) and an f pulse a full bit (16 samples); the
        // train starts with 64 h pulses and then one f start pulse.
        StringBuilder pulses = new StringBuilder("h".repeat(64)).append('f');
        // The level before the first data bit counts as 1, so a leading 0 bit starts with an f
        // pulse. Example: 0x02 is 00000010, which gives f, then hh five times, then f, f.
        int last = 1;
        for (int i = 0; i < data.length * 8 + 8; i++) {
            // Bits are taken most significant first. The eight bits after the data repeat the last
            // bit, so they add only hh pairs.
            int bit = i < data.length * 8 ? (data[i / 8] >> (7 - i % 8)) & 1 : last;
            pulses.append(bit == last ? "hh" : "f");
            last = bit;
        }
        // The buffer leaves room for every pulse at full length plus 200 samples, so it never
        // overflows; whatever the pulses leave unfilled becomes the trailing level.
        short[] out = new short[pulses.length() * 16 + 200];
        short level = 10000;
        int n = 0;
        for (char pulse : pulses.toString().toCharArray()) {
            // The start index is read before n += runs, so each pulse fills exactly its own 8 or
            // 16 samples. The level flips afterwards, so every pulse boundary is a transition.
            Arrays.fill(out, n, n += pulse == 'h' ? 8 : 16, level);
            level = (short) -level;
        }
        // The rest of the buffer holds one level with no transitions, which is the silence that
        // ends a frame.
        Arrays.fill(out, n, out.length, level);
        return out;
    }

    private static byte[] decode(AudioDataDecoder decoder, byte[] sent) {
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        for (short sample : samples(sent)) {
            // processSample returns true when a frame is complete. Its bytes are read at that
            // moment and appended, so more than one frame would come back joined in order.
            if (decoder.processSample(sample)) {
                frames.writeBytes(decoder.getDecodedData());
            }
        }
        return frames.toByteArray();
    }

    private static AudioDataDecoder decoder(M010Engine.Framing framing) {
        return new AudioDataDecoder(framing, 1000, 16000, AudioDataDecoder.DecoderMode.NORMAL,
                new BandConfig[] {new BandConfig(0x02, 3, 1, 2)}, 0x09);
    }

    @Test
    public void aFrameEndsAtTheSilence() {
        // The bytes mix a run of equal bits (0x00, 0xFF) with mixed patterns.
        byte[] sent = {0x02, 0x5A, (byte) 0xC3, 0x7E, 0x00, (byte) 0xFF};
        assertArrayEquals(sent, decode(decoder(M010Engine.Framing.SILENCE), sent));
    }

    @Test
    public void aDecoderResetAfterSomeSamplesDecodesAsANewOne() {
        byte[] sent = {0x02, 0x5A, (byte) 0xC3, 0x7E, 0x00, (byte) 0xFF};
        AudioDataDecoder decoder = decoder(M010Engine.Framing.SILENCE);
        // Twenty-one zero samples leave the decoder part way through some state. After reset the
        // full message must still decode unchanged.
        for (int i = 0; i < 21; i++) {
            decoder.processSample((short) 0);
        }
        decoder.reset();
        assertArrayEquals(sent, decode(decoder, sent));
    }

    @Test
    public void aLengthFramedFrameEndsAtItsLengthField() {
        // After the 0x02 start byte, the length bytes 0x02, 0x00 are read as 2.
        byte[] sent = {0x02, 0x02, 0x00, 0x5A, (byte) 0xC3, 0x7E, 0x11};
        // Only five bytes come back: the start byte, the two length bytes and two payload bytes.
        // So 0x7E and 0x11 fall outside the frame.
        assertArrayEquals(Arrays.copyOf(sent, 5), decode(decoder(M010Engine.Framing.LENGTH), sent));
    }

    @Test
    public void aLengthFramedFrameWithAnUnknownStartByteIsDropped() {
        // No frame is reported at all for a frame that begins with 0x03.
        assertEquals(0, decode(decoder(M010Engine.Framing.LENGTH), new byte[] {0x03, 0x01, 0x00, 0x5A}).length);
    }
}
