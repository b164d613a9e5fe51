/*
 * Holds a PaymentIntent's fields, which Gson fills (mapping client_secret to clientSecret) or
 * CREATOR restores from a parcel. The private constructor leaves creation to Gson, CREATOR and
 * forReusableCard. paymentMethodData is the only field with a setter. It is attached after a card
 * is read and is never written out.
 */
package com.stripe.stripeterminal.model.external;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.stripe.stripeterminal.model.internal.PaymentMethodData;

/**
 * A PaymentIntent as the API returns it. The card data read for it is attached by
 * collectPaymentMethod and kept out of JSON and parcels: it only travels to the confirm request.
 */
public class PaymentIntent implements Parcelable {
    private String id;
    private int amount;
    private String currency;
    private String status;
    /** Seconds since the epoch. */
    private long created;
    @SerializedName("client_secret")
    private String clientSecret;

    /**
     * Any copy made by CREATOR or by Gson starts with this field null.
     */
    private transient PaymentMethodData paymentMethodData;

    private PaymentIntent() {
    }

    /**
     * The stand-in intent a reusable card read runs on: no amount, created now.
     */
    public static PaymentIntent forReusableCard() {
        // In this intent, id, currency, status and clientSecret stay null and amount stays 0.
        PaymentIntent intent = new PaymentIntent();
        // Integer division truncates milliseconds to whole seconds, matching the unit of created.
        // For example, 1700000000999 ms gives 1700000000.
        intent.created = System.currentTimeMillis() / 1000;
        return intent;
    }

    public String getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getStatus() {
        return status;
    }

    public long getCreated() {
        return created;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public PaymentMethodData getPaymentMethodData() {
        return paymentMethodData;
    }

    public void setPaymentMethodData(PaymentMethodData paymentMethodData) {
        this.paymentMethodData = paymentMethodData;
    }

    @Override
    public String toString() {
        // Leaves out created and clientSecret and prints null for missing parts. For example, the
        // reusable-card intent prints PaymentIntent(null, 0 null, null).
        return "PaymentIntent(" + id + ", " + amount + " " + currency + ", " + status + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match createFromParcel: id, amount, currency, status, created,
        // clientSecret.
        dest.writeString(id);
        dest.writeInt(amount);
        dest.writeString(currency);
        dest.writeString(status);
        dest.writeLong(created);
        dest.writeString(clientSecret);
    }

    public static final Parcelable.Creator<PaymentIntent> CREATOR = new Parcelable.Creator<PaymentIntent>() {
        @Override
        public PaymentIntent createFromParcel(Parcel source) {
            // Reads the fields back in the order writeToParcel wrote them. paymentMethodData is
            // not read, so it stays null.
            PaymentIntent intent = new PaymentIntent();
            intent.id = source.readString();
            intent.amount = source.readInt();
            intent.currency = source.readString();
            intent.status = source.readString();
            intent.created = source.readLong();
            intent.clientSecret = source.readString();
            return intent;
        }

        @Override
        public PaymentIntent[] newArray(int size) {
            return new PaymentIntent[size];
        }
    };
}
