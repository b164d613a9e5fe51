/*
 * Assembles demodulated FSK bits into frames. feedBit packs each bit MSB first into the active
 * buffer. With LENGTH framing, each completed byte goes to advanceFrame, which matches the start
 * byte against the descriptors, reads a little-endian length and closes the frame once enough
 * bytes arrive. With SILENCE framing, the frame closes when setState moves from DATA to IDLE.
 * Closing swaps the two buffers and sets frameReady, and the caller then takes a copy with
 * consumeFrame; the baud and sample rates set samplesPerBit, from which the timing windows derive.
 */
package com.stripe.bbpos.bbdevice001;

/**
 * Byte-level framing and state machine for FSK demodulation.
 * Bits are packed MSB first into one of two buffers; a finished frame is
 * handed over by swapping the buffers.
 */
final class FskDecoder {

    /**
     * Samples per bit, recomputed by setBaudRate and setSampleRate; for example, 44100 / 1200 baud
     * gives 36.75.
     */
    private double samplesPerBit;
    private M010Engine.Framing framing;
    private int baudRate;

    /**
     * Fractions and multiples of samplesPerBit, kept in step only by computeTimingWindows; at
     * 36.75 samples per bit the quarter window is 9.1875 samples.
     */
    private double quarterBitWindow;
    private double fortyPercentWindow;
    private double sixtyPercentWindow;
    private double threeQuarterWindow;
    private double oneAndQuarterWindow;
    private double oneAndThreeQuarterWindow;
    private double twoAndQuarterWindow;
    double sixBitsWindow;

    private DecodeState state = DecodeState.IDLE;

    /**
     * True while bits of the second byte are arriving; cleared during the first byte, on entering
     * DATA and when a frame is consumed.
     */
    boolean pending;
    /**
     * While true, the completed buffer holds an unread frame and no new frame is swapped in over
     * it.
     */
    boolean frameReady = false;

    // Double buffers: one is filled while the other holds the completed frame
    private byte[] bufferA = new byte[2048];

    private byte[] bufferB = new byte[2048];

    private byte[] activeBuffer = bufferA;
    private byte[] completedBuffer = null;

    private int byteIndex = 0;
    private int frameLength = 0;
    /**
     * (byte) 0x80 selects the most significant bit of the current byte.
     */
    private byte bitMask = -128;
    private int payloadLength = 0;
    private int headerLength = 0;
    private FrameFormat[] fieldDescriptors;
    private int sampleRate;

    static {
        byte[] unused = { -73, 65, -80, 68 };
    }

    enum DecodeState {
        IDLE, PREAMBLE, DATA
    }

    /**
     * The sample rate starts at 44100, and only a sampleRate argument of exactly 16000 replaces
     * it. setBaudRate runs after sampleRate is assigned so the division uses 44100, and reset then
     * allocates fresh buffers.
     */
    public FskDecoder(M010Engine.Framing framing, int baudRate, int sampleRate, FrameFormat[] fieldDescriptors) {
        this.activeBuffer = this.bufferA;
        this.completedBuffer = null;
        this.byteIndex = 0;
        this.frameLength = 0;
        this.payloadLength = 0;
        this.headerLength = 0;
        this.bitMask = (byte) 0x80;

        this.fieldDescriptors = fieldDescriptors;
        setFraming(framing);
        this.sampleRate = 44100;
        setBaudRate(baudRate);
        if (sampleRate == 16000) {
            setSampleRate(sampleRate);
        }
        reset();
    }

    // Called after each completed byte when frames carry their own length field
    private boolean advanceFrame() {
        // Every branch below that reads this value runs with byteIndex equal to 1 or 4, so index 0
        // always holds the completed start byte.
        int byteValue = this.activeBuffer[0] & 0xFF;

        // After the first byte: it must match some descriptor's start byte, or the decoder drops
        // back to IDLE, which also rewinds byteIndex.
        if (this.byteIndex == 1) {
            boolean found = false;
            for (FrameFormat desc : this.fieldDescriptors) {
                if (byteValue == desc.startByte) {
                    this.headerLength = desc.headerLength;
                    found = true;
                    break;
                }
            }
            if (!found) {
                setState(DecodeState.IDLE);
            }
            return false;
        }

        // After the fourth byte, the length is assembled little-endian: lengthSize 2 with bytes
        // 0x10, 0x01 gives 0x0110 = 272. A negative length or one that would overrun the 2048-byte
        // buffer abandons the frame.
        if (this.byteIndex == 4) {
            for (FrameFormat desc : this.fieldDescriptors) {
                if (byteValue == desc.startByte) {
                    this.payloadLength = 0;
                    // Little-endian length field
                    for (int i = 0; i < desc.lengthSize; i++) {
                        byte fieldByte = this.activeBuffer[desc.lengthOffset + i];
                        this.payloadLength |= (fieldByte & 0xFF) << (i * 8);
                    }
                    if (this.payloadLength < 0
                            || (long) this.headerLength + this.payloadLength > this.activeBuffer.length) {
                        setState(DecodeState.IDLE);
                    }
                    return false;
                }
            }
            return false;
        }

        // The frame is complete once byteIndex reaches headerLength + payloadLength bytes.
        if (this.byteIndex <= 4 || this.byteIndex < this.headerLength + this.payloadLength) {
            return false;
        }

        // Under LENGTH framing, setState(IDLE) only rewinds byteIndex and does not swap, so the
        // swap happens here. If a previous frame is still unread, this frame is dropped and false
        // is returned.
        setState(DecodeState.IDLE);
        if (!this.frameReady) {
            if (this.activeBuffer == this.bufferA) {
                this.activeBuffer = this.bufferB;
                this.completedBuffer = this.bufferA;
            } else {
                this.activeBuffer = this.bufferA;
                this.completedBuffer = this.bufferB;
            }
            this.frameReady = true;
            this.byteIndex = 0;
            this.bitMask = (byte) 0x80;
            this.frameLength = this.headerLength + this.payloadLength;
            return true;
        }
        return false;
    }

    private void computeTimingWindows() {
        this.quarterBitWindow = getSamplesPerBit() * 0.25d;
        this.fortyPercentWindow = getSamplesPerBit() * 0.4d;
        this.sixtyPercentWindow = getSamplesPerBit() * 0.6d;
        this.threeQuarterWindow = getSamplesPerBit() * 0.75d;
        this.oneAndQuarterWindow = getSamplesPerBit() * 1.25d;
        this.oneAndThreeQuarterWindow = getSamplesPerBit() * 1.75d;
        this.twoAndQuarterWindow = getSamplesPerBit() * 2.25d;
        this.sixBitsWindow = getSamplesPerBit() * 6.0d;
    }

    M010Engine.Framing getFraming() {
        return this.framing;
    }

    /**
     * Call only after a frame has completed, because before the first swap completedBuffer is null
     * and System.arraycopy throws NullPointerException. A copy is returned so the buffer can be
     * refilled after the next swap.
     */
    byte[] consumeFrame() {
        byte[] out = new byte[this.frameLength];
        System.arraycopy(this.completedBuffer, 0, out, 0, this.frameLength);
        this.frameReady = false;
        this.pending = false;
        return out;
    }

    DecodeState getState() {
        return this.state;
    }

    double getSamplesPerBit() {
        return this.samplesPerBit;
    }

    double getQuarterBitWindow() {
        return this.quarterBitWindow;
    }

    double getFortyPercentWindow() {
        return this.fortyPercentWindow;
    }

    double getSixtyPercentWindow() {
        return this.sixtyPercentWindow;
    }

    double getThreeQuarterWindow() {
        return this.threeQuarterWindow;
    }

    double getOneAndQuarterWindow() {
        return this.oneAndQuarterWindow;
    }

    double getOneAndThreeQuarterWindow() {
        return this.oneAndThreeQuarterWindow;
    }

    double getTwoAndQuarterWindow() {
        return this.twoAndQuarterWindow;
    }

    void reset() {
        this.state = DecodeState.IDLE;
        // Fresh arrays, so any frame data still held in either buffer is discarded.
        this.bufferA = new byte[2048];
        this.bufferB = new byte[2048];
        this.activeBuffer = this.bufferA;
        this.completedBuffer = null;
        this.byteIndex = 0;
        this.frameLength = 0;
        this.bitMask = (byte) 0x80;
        this.frameReady = false;
        this.payloadLength = 0;
        this.headerLength = 0;
        this.pending = false;
    }

    void feedBit(byte bit) {
        if (bit == 0) {
            // Sets or clears the current bit of the byte at index byteIndex; any value other than 0
            // or 1 leaves the bit unchanged but still advances the mask.
            this.activeBuffer[this.byteIndex] &= ~this.bitMask;
        } else if (bit == 1) {
            this.activeBuffer[this.byteIndex] |= this.bitMask;
        }

        // Shifts right without sign extension: -128 >> 1 is -64, and & 127 turns it into 0x40.
        // After the 0x01 bit the mask becomes 0, which marks a full byte.
        this.bitMask = (byte) ((this.bitMask >> 1) & 127);
        if (this.byteIndex < 2) {
            if (this.byteIndex == 0) {
                this.pending = false;
            } else if (this.byteIndex == 1) {
                this.pending = true;
            }
        }
        if (this.bitMask == 0) {
            this.bitMask = Byte.MIN_VALUE;
            // byteIndex stops at 2047, so any further bytes overwrite the last slot instead of
            // running past the array.
            if (this.byteIndex < 2047) {
                this.byteIndex++;
            }
            // Only LENGTH framing with descriptors checks the frame byte by byte; the boolean
            // returned by advanceFrame is not used here.
            if (this.framing != M010Engine.Framing.SILENCE && this.framing == M010Engine.Framing.LENGTH && this.fieldDescriptors != null) {
                advanceFrame();
            }
        }
    }

    void setSampleRate(int newRate) {
        this.sampleRate = newRate;
        this.samplesPerBit = (double) newRate / this.baudRate;
        computeTimingWindows();
    }

    void setState(DecodeState newState) {
        DecodeState prevState = this.state;
        // Setting the state it already has changes nothing.
        if (newState != prevState) {
            this.state = newState;
            if (newState == DecodeState.IDLE) {
                if (this.framing == M010Engine.Framing.SILENCE) {
                    // frameLength counts whole bytes only, so the bits of a partly filled byte are
                    // left out of the frame.
                    if (prevState == DecodeState.DATA && !this.frameReady) {
                        if (this.activeBuffer == this.bufferA) {
                            this.activeBuffer = this.bufferB;
                            this.completedBuffer = this.bufferA;
                        } else {
                            this.activeBuffer = this.bufferA;
                            this.completedBuffer = this.bufferB;
                        }
                        this.frameReady = true;
                        this.frameLength = this.byteIndex;
                        this.byteIndex = 0;
                        this.bitMask = Byte.MIN_VALUE;
                    }
                }
                this.byteIndex = 0;
                this.bitMask = Byte.MIN_VALUE;
            } else {
                // Entering PREAMBLE clears frameReady, so an unread frame can be overwritten by
                // the next one to complete.
                if (newState == DecodeState.PREAMBLE) {
                    this.frameReady = false;
                    this.payloadLength = 0;
                    this.headerLength = 0;
                    this.byteIndex = 0;
                    this.bitMask = Byte.MIN_VALUE;
                } else if (newState == DecodeState.DATA) {
                    this.pending = false;
                }
            }
        }
    }

    void setFraming(M010Engine.Framing framing) {
        this.framing = framing;
    }

    void setBaudRate(int newRate) {
        this.baudRate = newRate;
        // Double division, so a zero baud rate gives an infinite samplesPerBit rather than an
        // exception; for example, 16000 / 1200 gives about 13.33.
        this.samplesPerBit = (double) this.sampleRate / newRate;
        computeTimingWindows();
    }
}
