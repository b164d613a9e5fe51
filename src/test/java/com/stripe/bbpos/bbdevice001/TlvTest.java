/*
 * Tests a BER-TLV builder and parser: DeviceManager turns a tag-to-hex-value table into one hex
 * string and back, and TlvParser turns bytes into a sorted list of Tlv entries that findTag
 * searches. The build tests check ordering, uppercasing, long-form lengths and that bad hex is
 * dropped. The parse tests check that nested templates, lookups and truncated input behave.
 */
package com.stripe.bbpos.bbdevice001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Hashtable;
import java.util.List;

public class TlvTest {

    /**
     * Every parse test goes through this helper, so its input is a hex string turned into bytes
     * first.
     */
    private static List<Tlv> parse(String hex) {
        return TlvParser.parse(HexUtil.hexToBytes(hex));
    }

    @Test
    public void buildSortsUppercasesAndParsesBack() {
        Hashtable<String, String> tags = new Hashtable<>();
        tags.put("9f02", "000000001234");
        tags.put("5A", "4111111111111111");
        tags.put("DF01", "A".repeat(400));
        // Entries come out sorted by tag, 5A then 9F02 then DF01, with the lowercase key written
        // in uppercase; DF01's 400 hex characters are 200 bytes, which is 0xC8 and above 127, so
        // its length takes the long form 81C8.
        String tlv = DeviceManager.buildTlvString(tags);
        assertTrue(tlv.startsWith("5A0841111111111111119F0206000000001234DF0181C8AAAA"));
        Hashtable<String, String> back = DeviceManager.parseTlvString(tlv);
        assertEquals(3, back.size());
        assertEquals("000000001234", back.get("9F02"));
    }

    @Test
    public void pairsThatAreNotHexAreDropped() {
        Hashtable<String, String> tags = new Hashtable<>();
        tags.put("5A", "12G4");
        tags.put("XY", "00");
        tags.put("9C", "00");
        // The value 12G4 and the tag XY are not hex, so only the 9C pair is encoded.
        assertEquals("9C0100", DeviceManager.buildTlvString(tags));
    }

    @Test
    public void parserSortsTagsReadsTemplatesAndFindsTags() {
        // 70 is read as a template of 3 bytes whose child is 9C0100, and the list comes back
        // sorted, so 5A ends up first though 9F02 was read first.
        List<Tlv> tags = parse("9F02060000000012345A024111" + "7003" + "9C0100");
        assertEquals("5A", tags.get(0).getTag().asString());
        assertEquals("4111", TlvParser.findTag(tags, "5A").getValue().asString());
        assertEquals("000000001234", TlvParser.findTag(tags, new byte[] {(byte) 0x9F, 0x02}).getValue().asString());
        assertEquals("9C", TlvParser.findTag(tags, "70").children.get(0).getTag().asString());
        // A missing tag, or one that is not hex, gives a Tlv with an empty tag instead of null.
        assertEquals(0, TlvParser.findTag(tags, "57").getTag().getLength());
        assertEquals(0, TlvParser.findTag(tags, "ZZ").getTag().getLength());
    }

    @Test
    public void aLengthPastTheEndStopsParsing() {
        // 9F02 claims 6 bytes where only 4 remain, so parsing stops and only 5A is kept.
        List<Tlv> tags = parse("5A0241119F020600000000");
        assertEquals(1, tags.size());
        assertEquals("5A", tags.get(0).getTag().asString());
        // Whether the tail claims more bytes than it has or is a lone tag byte, the complete
        // entries before it are still found.
        for (String end : new String[] {"9C0500", "5F"}) {
            List<Tlv> cut = parse("9F0206000000001234" + "5A024111" + end);
            assertEquals("4111", TlvParser.findTag(cut, "5A").getValue().asString());
        }
    }
}
