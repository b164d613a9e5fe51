// Stand-in for the payment SDK's result callback (a billing service, not served here).
package com.stripe.android;

public interface ApiResultCallback<T> {
    void onSuccess(T result);

    void onError(Exception e);
}
