package com.stripe.bbpos.bbdevice001;

import java.util.Locale;

/**
 * Hex text helpers. Output is upper-case, two characters per byte.
 */
final class HexUtil {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * True for a non-empty string of hex digits, of any length, so an odd-length value passes.
     */
    static boolean isHex(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.digit accepts either case, so both 'a' and 'A' pass.
            if (Character.digit(str.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for a non-empty, even-length string of hex digits, which hexToBytes accepts.
     */
    static boolean isHexString(String str) {
        return isHex(str) && str.length() % 2 == 0;
    }

    /**
     * BER-TLV length field for a value of byteCount bytes: one byte below 128 (6 gives "06"),
     * otherwise 0x80 plus the number of length bytes that follow (200 gives "81C8").
     */
    static String lengthHex(int byteCount) {
        if (byteCount < 0x80) {
            return String.format(Locale.ENGLISH, "%02X", byteCount);
        }
        // From 128 up, the value's hex digits follow in big-endian order. For example, 300 is 12C,
        // padded to 012C, which gives 82012C.
        String digits = Integer.toHexString(byteCount).toUpperCase(Locale.ENGLISH);
        if (digits.length() % 2 != 0) {
            digits = "0" + digits;
        }
        // 0x80 plus the number of length bytes, so 128 gives 8180.
        return String.format(Locale.ENGLISH, "%02X", 0x80 + digits.length() / 2) + digits;
    }

    /**
     * Throws IllegalArgumentException for an odd length or a non-hex character.
     */
    static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd hex length: " + hex.length());
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not hex: " + hex);
            }
            // "C8" gives 12 << 4 | 8 = 200, which is stored as the signed byte -56.
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }

    /**
     * Hex of the first length bytes of data.
     */
    static String bytesToHex(byte[] data, int length) {
        char[] out = new char[length * 2];
        for (int i = 0; i < length; i++) {
            // The mask after the shift undoes sign extension. Byte -1 shifts to -1, and & 0x0F
            // makes it 15, which is "F".
            out[2 * i] = DIGITS[(data[i] >> 4) & 0x0F];
            out[2 * i + 1] = DIGITS[data[i] & 0x0F];
        }
        return new String(out);
    }

    static String encode(byte[] data) {
        return bytesToHex(data, data.length);
    }

    static byte[] decode(String hex) {
        return hexToBytes(hex);
    }
}
