// Stand-in for the payment SDK's payment method (a billing service, not served here).
package com.stripe.android.model;

public final class PaymentMethod {
    public final String id;
    public final String last4;

    public PaymentMethod(String id, String last4) {
        this.id = id;
        this.last4 = last4;
    }
}
