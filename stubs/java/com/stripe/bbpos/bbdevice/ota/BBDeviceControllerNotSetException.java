// Stand-in for an exception of the card-reader vendor's over-the-air update SDK (not here):
// thrown when no device controller was set.
package com.stripe.bbpos.bbdevice.ota;

public class BBDeviceControllerNotSetException extends Exception {
}
