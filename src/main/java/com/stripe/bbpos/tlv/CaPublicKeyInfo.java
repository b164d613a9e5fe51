package com.stripe.bbpos.tlv;

/**
 * A certification authority public key record, as hex text fields.
 */
final class CaPublicKeyInfo {
    /**
     * Every field stays null until set, and none is checked here.
     */
    String location;
    String rid;
    String index;
    String exponent;
    String modulus;
    String checksum;
    String size;
}
