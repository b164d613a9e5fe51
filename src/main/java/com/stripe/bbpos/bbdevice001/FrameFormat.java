package com.stripe.bbpos.bbdevice001;

/**
 * Header layout of a frame that starts with startByte (0..255): headerLength bytes of header,
 * and a little-endian payload length of lengthSize bytes at lengthOffset. lengthOffset +
 * lengthSize must not exceed 4.
 */
class FrameFormat {
    final int startByte;
    final int headerLength;
    final int lengthOffset;
    /**
     * Little-endian: lengthSize 2 with bytes 10 01 at lengthOffset gives 0x0110, a payload of 272
     * bytes.
     */
    final int lengthSize;

    FrameFormat(int startByte, int headerLength, int lengthOffset, int lengthSize) {
        this.startByte = startByte;
        this.headerLength = headerLength;
        this.lengthOffset = lengthOffset;
        this.lengthSize = lengthSize;
    }
}
