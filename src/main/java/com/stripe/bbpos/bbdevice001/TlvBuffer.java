package com.stripe.bbpos.bbdevice001;

/**
 * A block of TLV records. Status 0 means the records cover the block exactly; 1 means a length
 * runs past the end or bytes are left over.
 */
final class TlvBuffer {
    private final byte[] payload;
    private final int status;

    TlvBuffer(byte[] data) {
        payload = data;
        int size = 0;
        for (Tlv tlv : TlvParser.parse(data)) {
            size += tlv.size();
        }
        // Records totalling 9 bytes in a 10-byte block leave a byte over, so the status is 1.
        status = size == data.length ? 0 : 1;
    }

    int getStatus() {
        return status;
    }

    byte[] getPayload() {
        return payload;
    }
}
