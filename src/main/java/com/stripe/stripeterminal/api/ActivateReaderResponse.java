package com.stripe.stripeterminal.api;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to activating a reader: the account payments go to, the session token later requests
 * carry, and the reader's id.
 */
public class ActivateReaderResponse {
    /**
     * Gson fills these private fields by reflection. A key that is missing from the JSON leaves
     * its field null.
     */
    @SerializedName("account_id")
    private String accountId;

    @SerializedName("stripe_session_token")
    private String stripeSessionToken;

    @SerializedName("reader_id")
    private String readerId;

    public String getAccountId() {
        return accountId;
    }

    public String getStripeSessionToken() {
        return stripeSessionToken;
    }

    public String getReaderId() {
        return readerId;
    }
}
