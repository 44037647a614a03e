// Stand-in for Stripe's PaymentLauncher.
package com.stripe.android.payments.paymentlauncher;

/**
 * Only its result callback is named.
 */
public interface PaymentLauncher {

    interface PaymentResultCallback {
        void onPaymentResult(PaymentResult paymentResult);
    }
}
