// Stand-in for the card-reader vendor SDK's CA public key item (a device: no reader hardware
// here): the fields its callers copy to and from.
package com.stripe.bbpos.bbdevice;

public class CapkItem {
    public String location;
    public String rid;
    public String index;
    public String exponent;
    public String modulus;
    public String checksum;
    public String size;
}
