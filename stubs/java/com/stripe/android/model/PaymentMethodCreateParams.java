// Stand-in for the payment SDK's card parameters (a billing service, not served here).
package com.stripe.android.model;

public final class PaymentMethodCreateParams {
    private final String number;
    private final int expMonth;
    private final int expYear;
    private final String cvc;

    /**
     * The SDK's class is built through its create factories and has no public constructor like
     * this one.
     */
    public PaymentMethodCreateParams(String number, int expMonth, int expYear, String cvc) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
    }

    public String getNumber() { return number; }
    public int getExpMonth() { return expMonth; }
    public int getExpYear() { return expYear; }
    public String getCvc() { return cvc; }
}
