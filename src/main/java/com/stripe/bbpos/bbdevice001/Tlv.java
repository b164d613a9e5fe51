package com.stripe.bbpos.bbdevice001;

import java.util.List;

/**
 * One BER-TLV record as TlvParser reads it. Records order by their tag bytes (unsigned, then
 * shorter first), which is the order TlvParser sorts into and findTag searches.
 */
final class Tlv implements Comparable<Tlv> {
    private DataBuffer tag;
    private DataBuffer length;
    private DataBuffer value;
    boolean constructed;
    List<Tlv> children;

    void setTag(DataBuffer tag) {
        this.tag = tag;
    }

    void setLength(DataBuffer length) {
        this.length = length;
    }

    void setValue(DataBuffer value) {
        this.value = value;
    }

    DataBuffer getTag() {
        return tag;
    }

    DataBuffer getValue() {
        return value;
    }

    /**
     * Encoded size in bytes: tag, length field and value.
     */
    int size() {
        // A 2-byte tag, a 1-byte length field and a 6-byte value give 9.
        return tag.getLength() + length.getLength() + value.getLength();
    }

    /**
     * Wipes the tag, length and value bytes.
     */
    void clear() {
        // Fields that were never set are skipped.
        for (DataBuffer buffer : new DataBuffer[] {tag, length, value}) {
            if (buffer != null) {
                buffer.wipe();
            }
        }
    }

    @Override
    public int compareTo(Tlv other) {
        byte[] a = tag.getData();
        byte[] b = other.tag.getData();
        int n = Math.min(tag.getLength(), other.tag.getLength());
        for (int i = 0; i < n; i++) {
            // Compared unsigned, so 9F sorts after 5A. Signed bytes would put it first.
            int diff = (a[i] & 0xFF) - (b[i] & 0xFF);
            if (diff != 0) {
                return diff;
            }
        }
        // On an equal prefix the shorter tag comes first, so 5F sorts before 5F20.
        return tag.getLength() - other.tag.getLength();
    }
}
