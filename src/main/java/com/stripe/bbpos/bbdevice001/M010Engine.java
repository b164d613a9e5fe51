package com.stripe.bbpos.bbdevice001;

final class M010Engine {

    /**
     * How FskDecoder finds the end of a frame: a silence after the data, or the length field in
     * the frame header.
     */
    enum Framing {
        /**
         * Needs a stretch with no edges after the data, like the tail fskSamples appends.
         */
        SILENCE,
        LENGTH
    }
}
