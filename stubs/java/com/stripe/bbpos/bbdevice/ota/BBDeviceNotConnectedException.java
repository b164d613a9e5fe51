// Stand-in for an exception of the card-reader vendor's over-the-air update SDK (not here):
// thrown when no reader is connected.
package com.stripe.bbpos.bbdevice.ota;

public class BBDeviceNotConnectedException extends Exception {
}
