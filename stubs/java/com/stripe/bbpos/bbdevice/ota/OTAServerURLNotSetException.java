// Stand-in for an exception of the card-reader vendor's over-the-air update SDK (not here):
// thrown when no update server URL was set.
package com.stripe.bbpos.bbdevice.ota;

public class OTAServerURLNotSetException extends Exception {
}
