package com.stripe.bbpos.bbdevice001;

final class ByteArrays {

    /**
     * Wipes a copy handed to a listener once the listener has returned.
     */
    static void release(byte[] data) {
        // The caller must not use the array after this, because its bytes are wiped.
        DataBuffer.wipe(data);
    }
}
