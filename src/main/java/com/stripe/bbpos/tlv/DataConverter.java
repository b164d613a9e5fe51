/*
 * Converts between the device controller's enums and key records and this package's SdkTypes enums
 * and CaPublicKeyInfo records, and provides the hex helpers that these conversions and checks
 * depend on. Each enum converter is a stateless switch that maps a constant to its counterpart,
 * sometimes under a new name, and returns null for null input or for a constant it does not list.
 * CA public key fields are kept as hex strings. isValidRecord and validateParams check their
 * lengths and format through isHexString, which calls hexToBytes and treats any exception as a
 * failure. sha1Fingerprint hashes the decoded key fields, and byteToHex and bytesToHex convert
 * bytes back to lowercase hex, which splitTlv uses to cut a hex stream into tag pieces. The only
 * shared state is the static tagTypes table, which is filled once when the class loads.
 */
package com.stripe.bbpos.tlv;

import com.stripe.bbpos.bbdevice.CapkItem;
import com.stripe.bbpos.bbdevice.DeviceController.CardEvent;
import com.stripe.bbpos.bbdevice.DeviceController.CheckCardMode;
import com.stripe.bbpos.bbdevice.DeviceController.CipherMode;
import com.stripe.bbpos.bbdevice.DeviceController.EmvStartMode;
import com.stripe.bbpos.bbdevice.DeviceController.KeyLoadMethod;
import com.stripe.bbpos.bbdevice.DeviceController.KeyType;
import com.stripe.bbpos.bbdevice.DeviceController.OtaSessionError;
import com.stripe.bbpos.bbdevice.DeviceController.PaddingType;
import com.stripe.bbpos.bbdevice.DeviceController.ReadMode;
import com.stripe.bbpos.bbdevice.DeviceController.ReaderMode;
import com.stripe.bbpos.bbdevice.DeviceController.TagUpdateResult;
import com.stripe.bbpos.bbdevice.DeviceController.TransactionKind;
import com.stripe.bbpos.bbdevice.DeviceController.VasStatus;
import com.stripe.bbpos.tlv.SdkTypes.CardDetectionStatus;
import com.stripe.bbpos.tlv.SdkTypes.EntryMode;
import com.stripe.bbpos.tlv.SdkTypes.KeyCipherMode;
import com.stripe.bbpos.tlv.SdkTypes.KeyKind;
import com.stripe.bbpos.tlv.SdkTypes.KeyLoadMode;
import com.stripe.bbpos.tlv.SdkTypes.KeyPaddingMode;
import com.stripe.bbpos.tlv.SdkTypes.PaymentFlow;
import com.stripe.bbpos.tlv.SdkTypes.SessionError;
import com.stripe.bbpos.tlv.SdkTypes.StartMode;
import com.stripe.bbpos.tlv.SdkTypes.TlvResult;
import com.stripe.bbpos.tlv.SdkTypes.TransactionType;
import com.stripe.bbpos.tlv.SdkTypes.VasResult;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

/**
 * Every member is static, so callers use the class directly, and final prevents subclassing.
 */
final class DataConverter {

    /**
     * Shared, mutable static table from four-character digit strings to the integers 0, 2 or 3.
     * Hashtable is synchronized, so concurrent reads after class loading do not need extra
     * locking.
     */
    static final Hashtable<String, Integer> tagTypes = new Hashtable<String, Integer>();

    static {
        // Entries are grouped by value. Because a key put twice keeps only its last value, a tag
        // moved between groups must be removed from its old group.
        tagTypes.put("0108", 0);
        tagTypes.put("0152", 0);
        tagTypes.put("0174", 0);
        tagTypes.put("0218", 0);
        tagTypes.put("0262", 0);
        tagTypes.put("0324", 0);
        tagTypes.put("0352", 0);
        tagTypes.put("0392", 0);
        tagTypes.put("0410", 0);
        tagTypes.put("0548", 0);
        tagTypes.put("0600", 0);
        tagTypes.put("0646", 0);
        tagTypes.put("0704", 0);
        tagTypes.put("0800", 0);
        tagTypes.put("0940", 0);
        tagTypes.put("0950", 0);
        tagTypes.put("0952", 0);
        tagTypes.put("0953", 0);
        tagTypes.put("0974", 0);
        tagTypes.put("0990", 0);
        tagTypes.put("0008", 2);
        tagTypes.put("0012", 2);
        tagTypes.put("0032", 2);
        tagTypes.put("0036", 2);
        tagTypes.put("0044", 2);
        tagTypes.put("0050", 2);
        tagTypes.put("0051", 2);
        tagTypes.put("0052", 2);
        tagTypes.put("0060", 2);
        tagTypes.put("0064", 2);
        tagTypes.put("0068", 2);
        tagTypes.put("0072", 2);
        tagTypes.put("0084", 2);
        tagTypes.put("0090", 2);
        tagTypes.put("0096", 2);
        tagTypes.put("0104", 2);
        tagTypes.put("0116", 2);
        tagTypes.put("0124", 2);
        tagTypes.put("0132", 2);
        tagTypes.put("0136", 2);
        tagTypes.put("0144", 2);
        tagTypes.put("0156", 2);
        tagTypes.put("0170", 2);
        tagTypes.put("0188", 2);
        tagTypes.put("0191", 2);
        tagTypes.put("0192", 2);
        tagTypes.put("0203", 2);
        tagTypes.put("0208", 2);
        tagTypes.put("0214", 2);
        tagTypes.put("0222", 2);
        tagTypes.put("0230", 2);
        tagTypes.put("0232", 2);
        tagTypes.put("0238", 2);
        tagTypes.put("0242", 2);
        tagTypes.put("0270", 2);
        tagTypes.put("0292", 2);
        tagTypes.put("0320", 2);
        tagTypes.put("0328", 2);
        tagTypes.put("0332", 2);
        tagTypes.put("0340", 2);
        tagTypes.put("0344", 2);
        tagTypes.put("0348", 2);
        tagTypes.put("0356", 2);
        tagTypes.put("0360", 2);
        tagTypes.put("0364", 2);
        tagTypes.put("0376", 2);
        tagTypes.put("0388", 2);
        tagTypes.put("0398", 2);
        tagTypes.put("0404", 2);
        tagTypes.put("0408", 2);
        tagTypes.put("0417", 2);
        tagTypes.put("0418", 2);
        tagTypes.put("0422", 2);
        tagTypes.put("0426", 2);
        tagTypes.put("0428", 2);
        tagTypes.put("0430", 2);
        tagTypes.put("0440", 2);
        tagTypes.put("0446", 2);
        tagTypes.put("0454", 2);
        tagTypes.put("0458", 2);
        tagTypes.put("0462", 2);
        tagTypes.put("0478", 2);
        tagTypes.put("0480", 2);
        tagTypes.put("0484", 2);
        tagTypes.put("0496", 2);
        tagTypes.put("0498", 2);
        tagTypes.put("0504", 2);
        tagTypes.put("0516", 2);
        tagTypes.put("0524", 2);
        tagTypes.put("0532", 2);
        tagTypes.put("0533", 2);
        tagTypes.put("0554", 2);
        tagTypes.put("0558", 2);
        tagTypes.put("0566", 2);
        tagTypes.put("0578", 2);
        tagTypes.put("0586", 2);
        tagTypes.put("0590", 2);
        tagTypes.put("0598", 2);
        tagTypes.put("0604", 2);
        tagTypes.put("0608", 2);
        tagTypes.put("0634", 2);
        tagTypes.put("0643", 2);
        tagTypes.put("0654", 2);
        tagTypes.put("0678", 2);
        tagTypes.put("0682", 2);
        tagTypes.put("0690", 2);
        tagTypes.put("0694", 2);
        tagTypes.put("0702", 2);
        tagTypes.put("0706", 2);
        tagTypes.put("0710", 2);
        tagTypes.put("0728", 2);
        tagTypes.put("0748", 2);
        tagTypes.put("0752", 2);
        tagTypes.put("0756", 2);
        tagTypes.put("0760", 2);
        tagTypes.put("0764", 2);
        tagTypes.put("0776", 2);
        tagTypes.put("0780", 2);
        tagTypes.put("0784", 2);
        tagTypes.put("0807", 2);
        tagTypes.put("0818", 2);
        tagTypes.put("0826", 2);
        tagTypes.put("0834", 2);
        tagTypes.put("0840", 2);
        tagTypes.put("0858", 2);
        tagTypes.put("0860", 2);
        tagTypes.put("0882", 2);
        tagTypes.put("0886", 2);
        tagTypes.put("0901", 2);
        tagTypes.put("0928", 2);
        tagTypes.put("0931", 2);
        tagTypes.put("0932", 2);
        tagTypes.put("0934", 2);
        tagTypes.put("0936", 2);
        tagTypes.put("0937", 2);
        tagTypes.put("0938", 2);
        tagTypes.put("0941", 2);
        tagTypes.put("0943", 2);
        tagTypes.put("0944", 2);
        tagTypes.put("0946", 2);
        tagTypes.put("0947", 2);
        tagTypes.put("0948", 2);
        tagTypes.put("0949", 2);
        tagTypes.put("0951", 2);
        tagTypes.put("0967", 2);
        tagTypes.put("0968", 2);
        tagTypes.put("0969", 2);
        tagTypes.put("0970", 2);
        tagTypes.put("0971", 2);
        tagTypes.put("0972", 2);
        tagTypes.put("0973", 2);
        tagTypes.put("0975", 2);
        tagTypes.put("0976", 2);
        tagTypes.put("0977", 2);
        tagTypes.put("0978", 2);
        tagTypes.put("0979", 2);
        tagTypes.put("0980", 2);
        tagTypes.put("0981", 2);
        tagTypes.put("0984", 2);
        tagTypes.put("0985", 2);
        tagTypes.put("0986", 2);
        tagTypes.put("0997", 2);
        tagTypes.put("0998", 2);
        tagTypes.put("0933", 2);
        tagTypes.put("0048", 3);
        tagTypes.put("0368", 3);
        tagTypes.put("0400", 3);
        tagTypes.put("0414", 3);
        tagTypes.put("0434", 3);
        tagTypes.put("0512", 3);
        tagTypes.put("0788", 3);
        "0123456789ABCDEF".toCharArray();
    }

    /**
     * Maps each listed TransactionType constant to the TransactionKind with the same name. Null
     * input, or a constant missing from the switch, falls through to the default branch and
     * returns null.
     */
    static TransactionKind toSdkTransactionType(TransactionType transactionType)
    {
        if (transactionType == null)
            return null;

        TransactionKind result = null;
        switch (transactionType) {
            case CASHBACK:
                result = TransactionKind.CASHBACK;
                break;
            case GOODS:
                result = TransactionKind.GOODS;
                break;
            case INQUIRY:
                result = TransactionKind.INQUIRY;
                break;
            case PAYMENT:
                result = TransactionKind.PAYMENT;
                break;
            case REFUND:
                result = TransactionKind.REFUND;
                break;
            case CASH:
                result = TransactionKind.CASH;
                break;
            case SERVICES:
                result = TransactionKind.SERVICES;
                break;
            case TRANSFER:
                result = TransactionKind.TRANSFER;
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Decodes two hex characters per byte, high nibble first, accepting upper and lower case, so
     * the result length is str.length() / 2.
     */
    static byte[] hexToBytes(String str)
    {
        // The input must have even length: for "ABC" the loop reaches i = 2 and charAt(3) throws
        // StringIndexOutOfBoundsException. A null str throws NullPointerException here.
        int len = str.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int c1 = str.charAt(i);
            int c2 = str.charAt(i + 1);

            // Any character outside 0-9, A-F and a-f throws a message-less
            // IllegalArgumentException, and isHexString relies on this to reject bad input.
            if (c1 >= '0' && c1 <= '9') {
                c1 -= '0';
            } else if (c1 >= 'A' && c1 <= 'F') {
                c1 = c1 - 'A' + 10;
            } else if (c1 >= 'a' && c1 <= 'f') {
                c1 = c1 - 'a' + 10;
            } else {
                throw new IllegalArgumentException();
            }

            if (c2 >= '0' && c2 <= '9') {
                c2 -= '0';
            } else if (c2 >= 'A' && c2 <= 'F') {
                c2 = c2 - 'A' + 10;
            } else if (c2 >= 'a' && c2 <= 'f') {
                c2 = c2 - 'a' + 10;
            } else {
                throw new IllegalArgumentException();
            }

            // Example: "1F" gives c1 = 1 and c2 = 15, so (1 << 4) | 15 = 31, which is stored as
            // byte 0x1F.
            data[i / 2] = (byte) ((c1 << 4) | c2);
        }

        return data;
    }

    /**
     * Returns true only for a non-null, non-empty, even-length string made entirely of hex digits
     * in either case.
     */
    static boolean isHexString(String str)
    {
        // Null, empty and odd-length strings are rejected before decoding. As a result, the only
        // remaining exception from hexToBytes is the IllegalArgumentException for a non-hex
        // character.
        if (str == null || str.length() == 0 || str.length() % 2 != 0) {
            return false;
        }

        // The decoded bytes are thrown away. The call only tests whether decoding succeeds.
        try {
            hexToBytes(str);

        } catch (Exception e) {
            return  false;
        }

        return true;
    }

    /**
     * Returns obj itself when it is a TransactionType and null otherwise. Because the instanceof
     * test guards the cast, the cast cannot fail.
     */
    static TransactionType asTransactionType(Object obj) {

        if (obj == null)
            return null;

        try {
            return (obj instanceof TransactionType) ? (TransactionType) obj : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Checks a CA public key record field by field and returns false at the first failure. Lengths
     * are counted in hex characters, so a location of 2 characters is 1 byte, a rid of 10 is 5
     * bytes, an exponent of 2 or 6 is 1 or 3 bytes, a checksum of 40 is 20 bytes, a size of 4 is 2
     * bytes and an index of 2 is 1 byte. The record and each field must be non-null, or a length()
     * call throws NullPointerException.
     */
    static boolean isValidRecord(CaPublicKeyInfo record)
    {
        // a) location
        if (record.location.length() != 2)
            return false;

        // b) rid
        if (record.rid.length() != 10)
            return false;

        // c) exponent
        if (record.exponent.length() != 2 && record.exponent.length() != 6)
            return false;

        // d) checksum
        if (record.checksum.length() != 40)
            return false;

        // e) size
        if (record.size.length() != 4)
            return false;

        // f) index
        if (record.index.length() != 2)
            return false;

        // g) all values should be hex format
        if (!isHexString(record.location))
            return false;

        // The hex checks run only after every length check has passed. The modulus has no fixed
        // length, so this hex test is its only check and rejects an empty or odd-length modulus.
        if (!isHexString(record.rid))
            return false;

        if (!isHexString(record.exponent))
            return false;

        if (!isHexString(record.checksum))
            return false;

        if (!isHexString(record.size))
            return false;

        if (!isHexString(record.index))
            return false;

        if (!isHexString(record.modulus))
            return false;

        // Example: location "01", rid "0102030405", exponent "03", a 40-character hex checksum,
        // size "0080", index "01" and a non-empty even-length hex modulus together pass every
        // check.
        return true;
    }

    /**
     * Maps each listed CheckCardMode to the EntryMode with the same name and is the inverse of
     * toSdkEntryMode. Null input or an unlisted constant returns null.
     */
    static EntryMode toInternalEntryMode(CheckCardMode entryMode)
    {
        if (entryMode == null)
            return null;

        EntryMode result = null;
        switch (entryMode) {
            case INSERT:
                result = EntryMode.INSERT;
                break;
            case INSERT_OR_TAP:
                result = EntryMode.INSERT_OR_TAP;
                break;
            case SWIPE:
                result = EntryMode.SWIPE;
                break;
            case SWIPE_OR_INSERT:
                result = EntryMode.SWIPE_OR_INSERT;
                break;
            case SWIPE_OR_INSERT_OR_TAP:
                result = EntryMode.SWIPE_OR_INSERT_OR_TAP;
                break;
            case SWIPE_OR_TAP:
                result = EntryMode.SWIPE_OR_TAP;
                break;
            case TAP:
                result = EntryMode.TAP;
                break;
            case MANUAL_PAN_ENTRY:
                result = EntryMode.MANUAL_PAN_ENTRY;
                break;
            case QR_CODE:
                result = EntryMode.QR_CODE;
                break;
            default:
                break;
        }

        return result;
    }


    /**
     * Copies the seven key fields one by one into a new CapkItem and returns null for a null
     * record. The String references are shared, and no validation is done, so an invalid record is
     * copied as it is.
     */
    static CapkItem copyToSdk(CaPublicKeyInfo record) {
        if (record == null)
            return null;

        CapkItem item = new CapkItem();
        item.checksum = record.checksum;
        item.exponent = record.exponent;
        item.index = record.index;
        item.location = record.location;
        item.modulus = record.modulus;
        item.rid = record.rid;
        item.size = record.size;
        return item;
    }


    /**
     * Builds a new table that keeps String values unchanged and converts TagUpdateResult values
     * through toInternalStatus. A value of any other type is left out of the result.
     */
    static Hashtable<String, Object> convertTagValues(Hashtable<String, Object> tagValues) {
        Hashtable<String, Object> result = new Hashtable<String, Object>();
        Object[] allKeys = tagValues.keySet().toArray();
        // Sorting only fixes the order in which keys are visited. The returned Hashtable keeps no
        // order. The keys must be Strings, because of the casts below and because Arrays.sort
        // needs mutually comparable keys.
        Arrays.sort(allKeys);
        for (Object obj:allKeys) {
            if (tagValues.get(obj) instanceof String) {
                result.put((String)obj, tagValues.get(obj));
            } else if (tagValues.get(obj) instanceof TagUpdateResult) {
                // Every TagUpdateResult here must map to a non-null TlvResult, because
                // Hashtable.put throws NullPointerException for a null value.
                result.put((String)obj, toInternalStatus((TagUpdateResult)tagValues.get(obj)));
            }
        }

        return result;
    }
    /**
     * Checks the named CA key parameters, with names matched case-insensitively, and returns false
     * at the first bad value. Keys not named here pass without any check. Hashtable holds no null
     * values, so each value is non-null.
     */
    static boolean validateParams(Hashtable<String, String> params)
    {
        Object[] allKeys = params.keySet().toArray();
        Arrays.sort(allKeys);
        for (Object objKey:allKeys) {
            boolean isLengthCheck = false;
            String key = (String)objKey;
            String value = params.get(objKey);
            // Expected lengths are in bytes and are doubled into hex characters at the check
            // below. The default of 1 matters only when isLengthCheck is set, and every branch
            // that sets it also sets its own length.
            int length = 1;

            // Byte lengths: location 1, rid 5, exponent 1 (one byte only, so exactly 2 hex
            // characters), checksum 20, size 2 and index 1.
            if (key.equalsIgnoreCase("location")) {
                isLengthCheck = true;
                length = 1;

            } else if (key.equalsIgnoreCase("rid")) {
                isLengthCheck = true;
                length = 5;

            } else if (key.equalsIgnoreCase("exponent")) {
                isLengthCheck = true;
                length = 1;

            } else if (key.equalsIgnoreCase("checksum")) {
                isLengthCheck = true;
                length = 20;

            } else if (key.equalsIgnoreCase("size")) {
                isLengthCheck = true;
                length = 2;

            } else if (key.equalsIgnoreCase("index")) {
                isLengthCheck = true;
                length = 1;

            } else if (key.equalsIgnoreCase("modulus")) {
                // Modulus has no fixed length, so it only has to be a non-empty, even-length hex
                // string.
                if (!DataConverter.isHexString(value)) {
                    return false;
                }

            }

            if (isLengthCheck) {
                // Example: rid "0102030405" has 10 characters, which equals 2 * 5 and is all hex,
                // so it passes. "01020304" fails on length before any hex test runs.
                if (value.length() != 2 * length || !DataConverter.isHexString(value)) {
                    return false;
                }
            }
        }

        return true;
    }
    /**
     * Turns a String, Integer or Long into its text form, for example Integer 42 into "42". Any
     * other type, or null, returns null.
     */
    static String toStringValue(Object value)
    {
        if (value == null)
            return null;

        String result = null;
        try {
            if (value instanceof String) {
                result = (String)value;
            } else if (value instanceof Integer) {
                result = Integer.toString((Integer)value);
            } else if (value instanceof Long) {
                result = Long.toString((Long)value);
            }
        } catch (Exception e) {

        }

        return result;
    }

    /**
     * Maps each listed EntryMode to the CheckCardMode with the same name and is the inverse of
     * toInternalEntryMode. Null input or an unlisted constant returns null.
     */
    static CheckCardMode toSdkEntryMode(EntryMode entryMode)
    {
        if (entryMode == null)
            return null;

        CheckCardMode result = null;
        switch (entryMode) {
            case INSERT:
                result = CheckCardMode.INSERT;
                break;
            case INSERT_OR_TAP:
                result = CheckCardMode.INSERT_OR_TAP;
                break;
            case SWIPE:
                result = CheckCardMode.SWIPE;
                break;
            case SWIPE_OR_INSERT:
                result = CheckCardMode.SWIPE_OR_INSERT;
                break;
            case SWIPE_OR_INSERT_OR_TAP:
                result = CheckCardMode.SWIPE_OR_INSERT_OR_TAP;
                break;
            case SWIPE_OR_TAP:
                result = CheckCardMode.SWIPE_OR_TAP;
                break;
            case TAP:
                result = CheckCardMode.TAP;
                break;
            case MANUAL_PAN_ENTRY:
                result = CheckCardMode.MANUAL_PAN_ENTRY;
                break;
            case QR_CODE:
                result = CheckCardMode.QR_CODE;
                break;
            default:
                break;
        }

        return result;
    }

    // region Converter
    static String asString(Object obj) {

        // Returns obj unchanged when it is a String and null otherwise. Numbers are not converted,
        // unlike toStringValue and stringOf.
        if (obj == null)
            return null;

        try {
            return (obj instanceof String) ? (String) obj : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only START and START_WITH_FORCE_ONLINE have a mapping. Any other StartMode, and null,
     * returns null.
     */
    static EmvStartMode toSdkStartMode(StartMode startMode)
    {
        if (startMode == null)
            return null;
        EmvStartMode result = null;
        switch (startMode) {
            case START:
                result = EmvStartMode.START;
                break;
            case START_WITH_FORCE_ONLINE:
                result = EmvStartMode.START_WITH_FORCE_ONLINE;
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Mirror of copyToSdk: copies the same seven fields into a new CaPublicKeyInfo, shares the
     * String references and performs no validation.
     */
    static CaPublicKeyInfo fromSdkRecord(CapkItem item) {
        if (item == null)
            return null;

        CaPublicKeyInfo record = new CaPublicKeyInfo();
        record.checksum = item.checksum;
        record.exponent = item.exponent;
        record.index = item.index;
        record.location = item.location;
        record.modulus = item.modulus;
        record.rid = item.rid;
        record.size = item.size;
        return record;
    }

    /**
     * Maps the six listed key-load modes by name. This switch has no default branch, but an
     * unlisted mode still returns null because result starts as null.
     */
    static KeyLoadMethod toSdkKeyLoadMode(KeyLoadMode keyLoadMode)
    {
        if (keyLoadMode == null)
            return null;

        KeyLoadMethod result = null;
        switch (keyLoadMode) {
            case BOTH:
                result = KeyLoadMethod.BOTH;
                break;
            case BY_DEVICE_16_BYTES_RANDOM_NUMBER:
                result = KeyLoadMethod.BY_DEVICE_16_BYTES_RANDOM_NUMBER;
                break;
            case BY_DEVICE_8_BYTES_RANDOM_NUMBER:
                result = KeyLoadMethod.BY_DEVICE_8_BYTES_RANDOM_NUMBER;
                break;
            case BY_SERVER_16_BYTES_WORKING_KEY:
                result = KeyLoadMethod.BY_SERVER_16_BYTES_WORKING_KEY;
                break;
            case BY_SERVER_8_BYTES_WORKING_KEY:
                result = KeyLoadMethod.BY_SERVER_8_BYTES_WORKING_KEY;
                break;
            case STORED_IN_DEVICE_16_BYTES_KEY:
                result = KeyLoadMethod.STORED_IN_DEVICE_16_BYTES_KEY;
                break;
        }

        return result;
    }

    /**
     * Maps the three listed key kinds by name. Null input or any other kind returns null.
     */
    static KeyType toSdkKeyKind(KeyKind mode)
    {
        if (mode == null)
            return null;

        KeyType result = null;
        switch (mode) {
            case TAK:
                result = KeyType.TAK;
                break;
            case TEK:
                result = KeyType.TEK;
                break;
            case TPK:
                result = KeyType.TPK;
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Maps the AES, TDES and MAC cipher modes by name. An unlisted mode or null returns null.
     */
    static CipherMode toSdkCipherMode(KeyCipherMode cipherMode)
    {
        if (cipherMode == null)
            return null;

        CipherMode result = null;
        switch (cipherMode) {
            case AES_CBC:
                result = CipherMode.AES_CBC;
                break;
            case AES_ECB:
                result = CipherMode.AES_ECB;
                break;
            case MAC_ANSI_X9_19:
                result = CipherMode.MAC_ANSI_X9_19;
                break;
            case MAC_ANSI_X9_9:
                result = CipherMode.MAC_ANSI_X9_9;
                break;
            case MAC_METHOD_1:
                result = CipherMode.MAC_METHOD_1;
                break;
            case MAC_METHOD_2:
                result = CipherMode.MAC_METHOD_2;
                break;
            case TDES_CBC:
                result = CipherMode.TDES_CBC;
                break;
            case TDES_ECB:
                result = CipherMode.TDES_ECB;
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Only PKCS7 and ZERO_PADDING have a mapping. Any other padding mode returns null.
     */
    static PaddingType toSdkPaddingMode(KeyPaddingMode paddingMode)
    {
        if (paddingMode == null)
            return null;

        PaddingType result = null;
        switch (paddingMode) {
            case PKCS7:
                result = PaddingType.PKCS7;
                break;
            case ZERO_PADDING:
                result = PaddingType.ZERO_PADDING;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Translates a device tag-update status into this package's TlvResult, and some constants
     * change name on the way. Null input or an unlisted status returns null.
     */
    static TlvResult toInternalStatus(TagUpdateResult status) {

        TlvResult result = null;

        if (status == null)
            return null;

        switch (status) {
            case SUCCESS:
                result = TlvResult.SUCCESS;
                break;
            case TAG_NOT_FOUND:
                result = TlvResult.TAG_NOT_FOUND;
                break;
            case INVALID_LENGTH:
                // The names differ here: INVALID_LENGTH becomes LENGTH_INCORRECT,
                // INVALID_TLV_FORMAT becomes TLV_INCORRECT and BOOTLOADER_NOT_SUPPORTED becomes
                // BOOTLOADER_NOT_SUPPORT.
                result = TlvResult.LENGTH_INCORRECT;
                break;
            case INVALID_TLV_FORMAT:
                result = TlvResult.TLV_INCORRECT;
                break;
            case BOOTLOADER_NOT_SUPPORTED:
                result = TlvResult.BOOTLOADER_NOT_SUPPORT;
                break;
            case TAG_NOT_ALLOWED_TO_ACCESS:
                result = TlvResult.TAG_NOT_ALLOWED_TO_ACCESS;
                break;
            case USER_DEFINED_DATA_NOT_ENALBLED:
                result = TlvResult.USER_DEFINED_DATA_NOT_ENALBLED;
                break;
            case TAG_NOT_WRITTEN_CORRECTLY:
                result = TlvResult.TAG_NOT_WRITTEN_CORRECTLY;
                break;
            case INVALID_VALUE:
                result = TlvResult.INVALID_VALUE;
                break;
            default:
                break;
        }

        return result;
    }
    /**
     * Converts every status in a table through toInternalStatus and keeps the same keys. Keys are
     * visited in sorted order, but the returned Hashtable keeps none.
     */
    static Hashtable<String, TlvResult> toInternalStatusMap(Hashtable<String, TagUpdateResult> statuses)
    {
        Hashtable<String, TlvResult> result = new Hashtable<String, TlvResult>();
        Object[] allKeys = statuses.keySet().toArray();
        Arrays.sort(allKeys);
        for (Object obj:allKeys) {
            // If any status maps to null, Hashtable.put throws NullPointerException, so every
            // input status must be one of the constants that toInternalStatus lists.
            result.put((String)obj, toInternalStatus(statuses.get(obj)));
        }

        return result;
    }

    /**
     * Maps READ_1ST and READ_NEXT from the SdkTypes ReadMode to the controller's ReadMode. Null
     * input or any other constant returns null.
     */
    static ReadMode toSdkReadMode(SdkTypes.ReadMode readMode)
    {
        if (readMode == null)
            return null;

        ReadMode result = null;

        switch (readMode) {
            case READ_1ST:
                result = ReadMode.READ_1ST;
                break;
            case READ_NEXT:
                result = ReadMode.READ_NEXT;
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Maps the seven listed card events to the CardDetectionStatus with the same name. Null input
     * or any other event returns null.
     */
    static CardDetectionStatus toInternalDetectionStatus(CardEvent status)
    {
        if (status == null)
            return null;

        CardDetectionStatus result = null;
        switch (status) {
            case WAITING_FOR_CARD:
                result = CardDetectionStatus.WAITING_FOR_CARD;
                break;
            case CARD_DETECTED:
                result = CardDetectionStatus.CARD_DETECTED;
                break;
            case WAITING_CARD_REMOVAL:
                result = CardDetectionStatus.WAITING_CARD_REMOVAL;
                break;
            case CARD_REMOVED:
                result = CardDetectionStatus.CARD_REMOVED;
                break;
            case TIMEOUT:
                result = CardDetectionStatus.TIMEOUT;
                break;
            case CARD_NOT_SUPPORTED:
                result = CardDetectionStatus.CARD_NOT_SUPPORTED;
                break;
            case MULTIPLE_CARD_DETECTED:
                result = CardDetectionStatus.MULTIPLE_CARD_DETECTED;
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * The device's SessionError_ prefixed constants become upper-case SessionError constants. Null
     * input or an unlisted error returns null.
     */
    static SessionError toInternalSessionError(OtaSessionError error)
    {
        if (error == null)
            return null;

        SessionError result = null;
        switch (error) {
            case SessionError_FirmwareNotSupported:
                result = SessionError.FIRMWARE_NOT_SUPPORTED;
                break;
            case SessionError_InvalidSession:
                result = SessionError.INVALID_SESSION;
                break;
            case SessionError_InvalidVendorToken:
                result = SessionError.INVALID_VENDOR_TOKEN;
                break;
            case SessionError_SessionNotInitialized:
                result = SessionError.SESSION_NOT_INITIALIZED;
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Maps the four listed payment flows to the ReaderMode with the same name. Null input or any
     * other flow returns null.
     */
    static ReaderMode toSdkPaymentFlow(PaymentFlow flow)
    {
        if (flow == null)
            return null;

        ReaderMode result = null;
        switch (flow) {
            case VAS:
                result = ReaderMode.VAS;
                break;
            case DUAL:
                result = ReaderMode.DUAL;
                break;
            case SINGLE:
                result = ReaderMode.SINGLE;
                break;
            case PAYMENT:
                result = ReaderMode.PAYMENT;
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Maps the seven listed VAS statuses to the VasResult with the same name. Null input or any
     * other status returns null.
     */
    static VasResult toInternalVasResult(VasStatus status)
    {
        if (status == null)
            return null;

        VasResult result = null;
        switch (status) {
            case SUCCESS:
                result = VasResult.SUCCESS;
                break;
            case VAS_DATA_NOT_FOUND:
                result = VasResult.VAS_DATA_NOT_FOUND;
                break;
            case VAS_DATA_NOT_ACTIVATED:
                result = VasResult.VAS_DATA_NOT_ACTIVATED;
                break;
            case USER_INTERVENTION_REQUIRED:
                result = VasResult.USER_INTERVENTION_REQUIRED;
                break;
            case INCORRECT_COMMAND_DATA:
                result = VasResult.INCORRECT_COMMAND_DATA;
                break;
            case UNSUPPORTED_APP_VERSION:
                result = VasResult.UNSUPPORTED_APP_VERSION;
                break;
            case NON_VAS_CARD_DETECTED:
                result = VasResult.NON_VAS_CARD_DETECTED;
                break;
            default:
                break;
        }

        return result;
    }

    // endregion

    static String byteToHex(byte b) {
        // Masking with 0xff turns a negative byte into 0 to 255. Adding 256 always yields three
        // hex digits, so substring(1) leaves exactly two lowercase digits. Example: byte -1 gives
        // 255, then 511, then "1ff", then "ff". Byte 10 gives 266, then "10a", then "0a".
        int i = b & 0xff;
        return Integer.toString(i+256,16).substring(1);
    }

    /**
     * Encodes each byte as two lowercase hex digits in order, so the result has 2 * data.length
     * characters, and an empty array gives "".
     */
    static String bytesToHex(byte[] data)
    {
        String hexString = "";
        for (int i = 0; i < data.length; i++) {
            // Each pass builds a new String, so the time grows with the square of the array
            // length.
            hexString = hexString + byteToHex(data[i]);
        }
        return hexString;
    }

    // Splits hex data into tags; a tag continues while its first byte has all low five bits set
    // and following bytes have the high bit set
    static List<String> splitTlv(String data) {

        // Decodes the whole input first, so a non-hex or odd-length string throws from hexToBytes
        // before any tag is produced.
        List<String> tlvRecords = new ArrayList<>();

        byte[] tlvbyte = DataConverter.hexToBytes(data);
        int i = 0;
        String itemData = "";
        // i counts the bytes already taken into the current tag, and itemData holds their hex text
        // until the tag ends.
        for (int j = 0; j < tlvbyte.length; j++) {
            itemData += DataConverter.byteToHex(tlvbyte[j]);
            // Example: "9F02" gives byte 0x9F, whose low five bits are all set, so i becomes 1.
            // Then 0x02 has no high bit, so "9f02" is closed as one tag. "5A" gives 0x5A & 0x1F =
            // 0x1A, so "5a" closes at once. Output tags are lowercase, because byteToHex produces
            // lowercase.
            if ((i == 0 && (tlvbyte[j] & 0x1F) == 0x1F)
                    || (i > 0 && (tlvbyte[j] & 0x80) == 0x80)) {
                i++;
            } else {
                // A byte that ends the current tag is included in that tag, and then the counters
                // reset to start the next one.
                tlvRecords.add(itemData);
                itemData = "";
                i = 0;
            }
        }
        // When the input ends while a tag is still open, for example a final lone 0x9F, the
        // collected bytes stay in itemData and are not added to the list. Empty input returns an
        // empty list.
        return tlvRecords;
    }

    /**
     * Hashes the decoded key fields with SHA-1 and returns 40 lowercase hex characters, the same
     * length isValidRecord requires of a checksum.
     */
    static String sha1Fingerprint(CaPublicKeyInfo keyInfo) {

        String rid = keyInfo.rid;
        String index = keyInfo.index;
        String modulus = keyInfo.modulus;
        String exponent = keyInfo.exponent;
        // The concatenation order rid, index, modulus, exponent determines the digest, and
        // changing it changes every fingerprint. A null field is concatenated as the text "null",
        // which is not hex.
        String source = rid + index + modulus + exponent;
        String shaSource = source;
        try {
            // An odd-length or non-hex concatenation makes hexToBytes throw, and that exception is
            // not caught here, because only NoSuchAlgorithmException is handled.
            byte[] data = DataConverter.hexToBytes(source);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            byte[] shaData = messageDigest.digest(data);
            shaSource = DataConverter.bytesToHex(shaData);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return shaSource;
    }

    /**
     * Like toStringValue, but it also formats Double and Float through their toString methods, for
     * example 1.5 becomes "1.5". Any other type, or null, returns null.
     */
    static String stringOf(Object obj) {

        if (obj == null)
            return null;

        String str = null;
        try {
            if (obj instanceof String) {
                str = (String) obj;
            } else if (obj instanceof Integer) {
                str = Integer.toString((Integer) obj);
            } else if (obj instanceof Long) {
                str = Long.toString((Long) obj);
            } else if (obj instanceof Double) {
                str = Double.toString((Double) obj);
            } else if (obj instanceof Float) {
                str = Float.toString((Float) obj);
            }
        } catch (Exception e) {
        }

        return str;
    }
}
