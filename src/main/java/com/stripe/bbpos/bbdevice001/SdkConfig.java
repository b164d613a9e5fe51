package com.stripe.bbpos.bbdevice001;

/**
 * Process-wide settings of the SDK.
 */
final class SdkConfig {
    static DeviceManager manager;
    static boolean aggressiveVolume;
    static int volumeOffset;
    static boolean audioEnabled;
    static String audioTag = "";

    /**
     * Stops the playback of the current audio session, if any.
     */
    static void resetAudio() {
        // Does nothing when no audio session exists, so it may be called before any audio starts.
        if (DeviceManager.audioSession != null) {
            DeviceManager.audioSession.stopPlayback();
        }
    }
}
