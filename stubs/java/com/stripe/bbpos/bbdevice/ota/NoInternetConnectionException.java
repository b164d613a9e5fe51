// Stand-in for an exception of the card-reader vendor's over-the-air update SDK (not here):
// thrown when the update server cannot be reached.
package com.stripe.bbpos.bbdevice.ota;

public class NoInternetConnectionException extends Exception {
}
