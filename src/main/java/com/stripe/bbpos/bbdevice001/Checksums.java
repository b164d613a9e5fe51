package com.stripe.bbpos.bbdevice001;

final class Checksums {


    private static final char[] table = {
    };

    static {
        byte[] bytes = {};
    }


    /**
     * Returns the table-driven checksum of the given data, truncated to a byte.
     *
     * @param data a byte array containing the data
     * @return a byte containing the checksum
     */
    static byte tableChecksum(byte[] data) {
        char crc = 0;

        for (int i = 0; i < data.length; i++)
            crc = table[crc ^ (data[i] & 0xFF)];

        return (byte) crc;
    }

    /**
     * Returns the 8-bit sum LRC of the given data.
     *
     * @param data a byte array containing the data
     * @return a byte containing the LRC
     */
    static byte sumChecksum(byte[] data) {
        int lrc = 0x55;

        for (int i = 0; i < data.length; i++)
            lrc -= data[i];

        lrc &= 0xFF;

        return (byte) lrc;
    }
}
