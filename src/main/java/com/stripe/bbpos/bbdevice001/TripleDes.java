/*
 * Triple-DES helpers that encrypt and decrypt byte arrays and hex strings in CBC mode with a zero
 * IV, built on a shared DESede/ECB cipher. The hex wrappers decode their inputs, call
 * encryptBlocks or decryptBlock, and hex-encode the result, while padAndEncrypt pads before
 * encrypting. Keys of 8, 16 or 24 bytes are widened to 24 bytes by toTripleKey. Each direction
 * keeps one static cipher and the last key it was set up with, guarded by its own lock, so the
 * cipher is set up again only when the key changes.
 */
package com.stripe.bbpos.bbdevice001;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

final class TripleDes {
   /**
    * Created lazily and reused across calls; read and written only while holding encryptLock.
    */
   static Cipher encryptCipher;
   /**
    * A copy of the key encryptCipher was last set up with, compared against each new key.
    */
   static byte[] lastEncryptKey;
   static Cipher decryptCipher;
   static byte[] lastDecryptKey;
   private static final byte[] PCHROMA_TLV_MESSAGE_KEY = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
   private static final Object encryptLock = new Object();
   private static final Object decryptLock = new Object();

   static String expandDoubleKeyHex(String keyHex) {
      return HexUtil.encode(expandKey(HexUtil.decode(keyHex)));
   }

   // Expands an 8-byte key to 16 bytes: the key followed by its bitwise complement.
   static byte[] expandKey(byte[] key) {
      byte[] expanded = new byte[16];
      if (key.length == 8) {
         for(int i = 0; i < 8; ++i) {
            expanded[i] = key[i];
            expanded[i + 8] = (byte)(~key[i]);
         }
      }

      return expanded;
   }

   private static String toHex(byte[] data) {
      String hex = "";

      for(int i = 0; i < data.length; ++i) {
         StringBuilder builder = new StringBuilder();
         builder.append(hex);
         // The & 15 drops sign-extended bits, so byte -1 (0xFF) yields "f" then "f" rather than a
         // negative digit.
         builder.append(Integer.toString(data[i] >> 4 & 15, 16));
         hex = builder.toString();
         builder = new StringBuilder();
         builder.append(hex);
         builder.append(Integer.toString(data[i] & 15 & 15, 16));
         hex = builder.toString();
      }

      return hex;
   }

   // Builds a 24-byte DESede key from an 8-, 16- or 24-byte key.
   private static byte[] toTripleKey(byte[] key) {
      byte[] tripleKey = new byte[24];
      int length = key.length;
      int start = 0;
      int i;
      if (length == 8) {
         for(i = 0; i < 8; ++i) {
            tripleKey[i] = key[i];
            tripleKey[i + 8] = key[i];
            tripleKey[i + 16] = key[i];
         }
      } else if (key.length == 16) {
         // A 16-byte key K1|K2 becomes K1|K2|K1, so the first and third DES keys match.
         for(i = start; i < 8; ++i) {
            tripleKey[i] = key[i];
            tripleKey[i + 8] = key[i + 8];
            tripleKey[i + 16] = key[i];
         }
      } else if (key.length == 24) {
         for(i = start; i < 24; ++i) {
            tripleKey[i] = key[i];
         }
      }

      return tripleKey;
   }

   // Pads to a multiple of 8 bytes, each padding byte holding the padding length.
   static byte[] padAndEncrypt(byte[] data, byte[] key) {
      // Always adds 1 to 8 bytes: 13 bytes get 3 bytes of value 3 (total 16), while 16 bytes get a
      // whole extra block of eight 8s.
      byte padLength = (byte)(8 - data.length % 8);
      byte[] padded = new byte[data.length + padLength];
      System.arraycopy(data, 0, padded, 0, data.length);

      for(int i = 0; i < padLength; ++i) {
         padded[padded.length - 1 - i] = padLength;
      }

      return encryptBlocks(padded, key);
   }

   private static byte[] fromHex(String hex) {
      byte[] bytes = new byte[hex.length() / 2];

      int end;
      for(int start = 0; start < hex.length(); start = end) {
         end = start + 2;
         // Each pair of hex digits becomes one byte, e.g. "ff" parses to 255 and is cast to -1.
         bytes[start / 2] = (byte)Integer.parseInt(hex.substring(start, end), 16);
      }

      return bytes;
   }

   static String encryptHex(String dataHex, String keyHex) {
      return toHex(encryptBlocks(fromHex(dataHex), fromHex(keyHex)));
   }

   // CBC encryption with a zero IV, built on the ECB cipher.
   static byte[] encryptBlocks(byte[] data, byte[] key) {
      byte[] result;
      synchronized(encryptLock) {
         try {
            if (encryptCipher == null) {
               encryptCipher = Cipher.getInstance("DESede/ECB/NoPadding");
            }

            // The cloned key keeps a caller's later changes to its array from hiding a key change.
            if (!Arrays.equals(key, lastEncryptKey)) {
               SecretKeySpec spec = new SecretKeySpec(toTripleKey(key), "DESede");
               lastEncryptKey = key.clone();
               encryptCipher.init(Cipher.ENCRYPT_MODE, spec);
            }

            result = new byte[data.length];
            byte[] block = new byte[8];
            // Starting as zeros, this acts as the IV; afterwards it holds the previous ciphertext
            // block that is XORed into the next plaintext block.
            byte[] previous = new byte[8];

            // Data must be a multiple of 8 bytes; otherwise reading data[offset + i] throws, which
            // is caught below and gives null.
            for(int offset = 0; offset < data.length; offset += 8) {
               for(int i = 0; i < 8; ++i) {
                  block[i] = (byte)(data[offset + i] ^ previous[i]);
               }

               previous = encryptCipher.doFinal(block);

               for(int i = 0; i < 8; ++i) {
                  result[offset + i] = previous[i];
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
            return null;
         }
      }

      return result;
   }

   static String decryptHex(String dataHex, String keyHex) {
      return toHex(decryptBlock(fromHex(dataHex), fromHex(keyHex)));
   }

   // CBC decryption with a zero IV, built on the ECB cipher.
   static byte[] decryptBlock(byte[] data, byte[] key) {
      byte[] result;
      synchronized(decryptLock) {
         try {
            if (decryptCipher == null) {
               decryptCipher = Cipher.getInstance("DESede/ECB/NoPadding");
            }

            if (!Arrays.equals(key, lastDecryptKey)) {
               SecretKeySpec spec = new SecretKeySpec(toTripleKey(key), "DESede");
               lastDecryptKey = key.clone();
               decryptCipher.init(Cipher.DECRYPT_MODE, spec);
            }

            // ECB decrypts every block at once; a length that is not a multiple of 8 throws
            // IllegalBlockSizeException and gives null.
            result = decryptCipher.doFinal(data);

            // Starting at byte 8 undoes the chaining for the second block onward using the
            // previous ciphertext block; the first block would be XORed with the zero IV, which
            // changes nothing. Padding is left in place.
            for(int i = 8; i < result.length; ++i) {
               result[i] ^= data[i - 8];
            }
         } catch (NoSuchPaddingException e) {
            return null;
         } catch (NoSuchAlgorithmException e) {
            return null;
         } catch (InvalidKeyException e) {
            return null;
         } catch (BadPaddingException e) {
            return null;
         } catch (IllegalBlockSizeException e) {
            return null;
         }
      }

      return result;
   }
}
