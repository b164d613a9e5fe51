package com.stripe.bbpos.bbdevice001;

/**
 * Reads wiped bytes into a volatile field, so the writes that wiped them cannot be dropped as
 * unused.
 */
final class WipeSink {
    private static volatile int sink;

    static void consume(byte[] data) {
        int folded = 0;
        for (byte b : data) {
            // An empty array folds to 0. The folded value itself is never read.
            folded ^= b;
        }
        sink = folded;
    }
}
