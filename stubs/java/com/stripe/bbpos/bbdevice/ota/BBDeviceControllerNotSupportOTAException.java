// Stand-in for an exception of the card-reader vendor's over-the-air update SDK (not here):
// thrown when the device controller given cannot be updated over the air.
package com.stripe.bbpos.bbdevice.ota;

public class BBDeviceControllerNotSupportOTAException extends Exception {
}
