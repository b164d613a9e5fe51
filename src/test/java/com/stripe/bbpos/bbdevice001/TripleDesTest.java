/*
 * Checks TripleDes in CBC mode: hex encrypt and decrypt round trips, block padding, key expansion,
 * and how input that is not whole blocks is handled.
 */
package com.stripe.bbpos.bbdevice001;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TripleDesTest {
    private static final String KEY = "0123456789ABCDEFFEDCBA9876543210";

    @Test
    public void encryptsInCbcModeAndDecryptsBack() {
        String cipher = TripleDes.encryptHex("00000000000000000000000000000000", KEY);
        assertEquals("08d7b4fb629d0885", cipher.substring(0, 16));
        // Both plaintext blocks are zero, yet the two cipher blocks differ, as CBC chaining
        // requires.
        assertFalse(cipher.substring(16).equals(cipher.substring(0, 16)));
        assertEquals("00000000000000000000000000000000", TripleDes.decryptHex(cipher, KEY));
    }

    @Test
    public void padsToWholeBlocks() {
        byte[] key = HexUtil.hexToBytes(KEY);
        byte[] padded = TripleDes.decryptBlock(TripleDes.padAndEncrypt(new byte[] {1, 2, 3}, key), key);
        // Three data bytes leave five to fill an 8-byte block, so five bytes of value 5 are added.
        assertArrayEquals(new byte[] {1, 2, 3, 5, 5, 5, 5, 5}, padded);
    }

    @Test
    public void singleKeysExpandByComplementAndOtherSizesGiveZeros() {
        // The second half of KEY is the first half with each hex digit subtracted from F.
        assertEquals(KEY, TripleDes.expandDoubleKeyHex("0123456789ABCDEF"));
        // A 5-byte key expands to 16 zero bytes.
        assertArrayEquals(new byte[16], TripleDes.expandKey(new byte[5]));
    }

    @Test
    public void decryptingDataThatIsNotWholeBlocksFails() {
        // Five bytes are not a whole 8-byte block, so decryptBlock returns null instead of
        // throwing.
        assertNull(TripleDes.decryptBlock(new byte[5], HexUtil.hexToBytes(KEY)));
    }
}
