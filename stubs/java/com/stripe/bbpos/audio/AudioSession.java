// Stand-in for the audio-jack output that plays commands to an audio card reader (a device: no
// audio hardware or reader here). It keeps what is written and its play state; nothing sounds.
package com.stripe.bbpos.audio;

import android.content.Context;

import java.io.ByteArrayOutputStream;

public final class AudioSession {

    /** Told once the session can play. */
    public interface Callback {
        void onReady();
    }

    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private boolean active;
    private String tag = "";

    private AudioSession() {
    }

    public static AudioSession create(Context context, Callback callback) {
        AudioSession session = new AudioSession();
        callback.onReady();
        return session;
    }

    public void write(byte[] data) {
        written.write(data, 0, data.length);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void pausePlayback() {
        active = false;
    }

    public void stopPlayback() {
        active = false;
        written.reset();
    }

    public void release() {
        stopPlayback();
    }
}
