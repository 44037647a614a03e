// Stand-in for Stripe's API client.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;

import java.io.IOException;
import java.util.Objects;

/**
 * No Stripe API is reachable here, so every call answers with an error, posted to the main thread
 * as the real client does: a payment never goes through.
 */
public class Stripe {

    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public void createPaymentMethod(PaymentMethodCreateParams params, ApiResultCallback<PaymentMethod> callback) {
        // The real method's parameters are non-null Kotlin ones: a null is refused at the call.
        Objects.requireNonNull(params, "paymentMethodCreateParams");
        Objects.requireNonNull(callback, "callback");
        final IOException failure = new IOException("No Stripe API is reachable (key " + publishableKey + ")");
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(failure));
    }
}
