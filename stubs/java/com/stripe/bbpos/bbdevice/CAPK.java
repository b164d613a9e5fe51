// Stand-in for the card-reader vendor SDK's CA public key record (a device: no reader hardware
// here). Callers only pass it on and print it; the stand-in reader reports none.
package com.stripe.bbpos.bbdevice;

public class CAPK {
}
