// Stand-in for Google Pay's payments client (a billing service, not served here). It holds the
// options it was made with and offers no payment.
package com.google.android.gms.wallet;

public class PaymentsClient {
    private final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) {
        this.options = options;
    }
}
