package com.stripe.bbpos.bbdevice001;

import com.stripe.bbpos.audio.AudioSession;

/**
 * Set ready by the audio session once it can play; DeviceManager.postBytesFinal polls it.
 */
final class LoadWaiter implements AudioSession.Callback {
    /**
     * Volatile, so a poll from another thread sees the write from onReady.
     */
    volatile boolean ready;

    LoadWaiter(DeviceManager manager) {
    }

    @Override
    public void onReady() {
        ready = true;
    }
}
