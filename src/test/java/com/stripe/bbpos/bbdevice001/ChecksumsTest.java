/*
 * Checks Checksums.sumChecksum with worked values.
 */
package com.stripe.bbpos.bbdevice001;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChecksumsTest {

    @Test
    public void sumChecksumSubtractsEachByteFrom0x55() {
        // 0x55 - 1 - 2 - 3 = 0x4F.
        assertEquals((byte) 0x4F, Checksums.sumChecksum(new byte[] {1, 2, 3}));
        // 0x55 - 0xFF wraps around in a byte to 0x56.
        assertEquals((byte) 0x56, Checksums.sumChecksum(new byte[] {(byte) 0xFF}));
    }
}
