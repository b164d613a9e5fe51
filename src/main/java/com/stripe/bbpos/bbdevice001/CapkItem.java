package com.stripe.bbpos.bbdevice001;

/**
 * A CA public key entry of the reader, as passed to updateCapk and reported to the listener.
 */
public final class CapkItem {
}
