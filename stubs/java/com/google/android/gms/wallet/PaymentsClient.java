// Stand-in for Google Pay's payments client (a billing service, not served here). It offers no
// payment.
package com.google.android.gms.wallet;

/**
 * Unlike Google Pay's client, this one has no isReadyToPay or loadPaymentData.
 */
public class PaymentsClient {
    PaymentsClient() {}
}
