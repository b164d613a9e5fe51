package com.stripe.stripeterminal;

import com.google.gson.Gson;

/**
 * The one Gson the SDK reads and writes JSON with. Reached both as the field and as the getter.
 */
public final class GsonProvider {
    /**
     * Gson is thread-safe, so the SDK's threads can share this one instance.
     */
    public static final Gson instance = new Gson();

    private GsonProvider() {
    }

    public static Gson getInstance() {
        return instance;
    }
}
