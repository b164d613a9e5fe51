package com.stripe.bbpos.bbdevice001;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * TLV records as hex text, read with TlvParser. Records inside constructed tags are listed after
 * their parent.
 */
final class TlvCodec {

    static final class Entry {
        final String tag;
        final String value;

        Entry(String tag, String value) {
            this.tag = tag;
            this.value = value;
        }
    }

    /**
     * Tag to value, both upper-case hex; the inverse of DeviceManager.buildTlvString. Throws
     * IllegalArgumentException for text that is not even-length hex.
     */
    static Hashtable<String, String> parse(String tlvHex) {
        Hashtable<String, String> result = new Hashtable<String, String>();
        for (Entry entry : decode(HexUtil.hexToBytes(tlvHex))) {
            // A repeated tag keeps its last value here, while find returns the first.
            result.put(entry.tag, entry.value);
        }
        return result;
    }

    static List<Entry> decode(byte[] payload) {
        List<Entry> entries = new ArrayList<Entry>();
        addAll(entries, TlvParser.parse(payload));
        return entries;
    }

    private static void addAll(List<Entry> entries, List<Tlv> tlvs) {
        for (Tlv tlv : tlvs) {
            entries.add(new Entry(tlv.getTag().asString(), tlv.getValue().asString()));
            if (tlv.children != null) {
                // Children follow their parent depth first, so a nested tag's entry comes after
                // the constructed tag that holds it.
                addAll(entries, tlv.children);
            }
        }
    }

    /**
     * The first record with the tag, or null.
     */
    static Entry find(List<Entry> entries, String tag) {
        for (Entry entry : entries) {
            // Case-insensitive, so "9f02" finds the upper-case "9F02" entry.
            if (entry.tag.equalsIgnoreCase(tag)) {
                return entry;
            }
        }
        return null;
    }
}
