// Stand-in for the payment SDK's client (a billing service, not served here). It sends the card
// to the billing service named by the setting "billing.api.url" (a system property) and hands
// back the payment method that service issues; the billing service charges nothing by itself.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Stripe {
    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public void createPaymentMethod(PaymentMethodCreateParams params, ApiResultCallback<PaymentMethod> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // This sends the raw card to the billing.api.url service rather than to Stripe's
                // API, and the publishable key travels as a plain form field.
                Request request = new Request.Builder()
                        .url(System.getProperty("billing.api.url", "http://localhost:8080/billing/") + "payment_methods")
                        .post(new FormBody.Builder()
                                .add("key", publishableKey)
                                .add("number", params.getNumber())
                                .add("exp_month", String.valueOf(params.getExpMonth()))
                                .add("exp_year", String.valueOf(params.getExpYear()))
                                .add("cvc", params.getCvc())
                                .build())
                        .build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    JSONObject json = new JSONObject(response.body().string());
                    if (!response.isSuccessful() || !json.has("id")) throw new Exception(json.optString("error", "Card refused"));
                    PaymentMethod method = new PaymentMethod(json.getString("id"), json.getString("last4"));
                    main.post(() -> callback.onSuccess(method));
                }
            } catch (Exception e) {
                main.post(() -> callback.onError(e));
            }
        }).start();
    }
}
