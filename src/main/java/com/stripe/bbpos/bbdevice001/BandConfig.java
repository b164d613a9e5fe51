package com.stripe.bbpos.bbdevice001;

/**
 * A frame format as AudioDataDecoder is configured with it.
 */
final class BandConfig extends FrameFormat {

    BandConfig(int startByte, int headerLength, int lengthOffset, int lengthSize) {
        // Adds no fields, so FrameFormat's layout rules apply unchanged.
        super(startByte, headerLength, lengthOffset, lengthSize);
    }
}
