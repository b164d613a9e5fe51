package com.stripe.bbpos.bbdevice001;

/**
 * The session key of the current link, as DeviceManager sets and clears it.
 */
final class SessionKeyStore {
    /**
     * Static, so one key is shared by every DeviceManager in the process.
     */
    static boolean active;
    static byte[] keyBytes;
}
