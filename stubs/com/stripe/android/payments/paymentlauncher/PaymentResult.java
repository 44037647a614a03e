// Stand-in for Stripe's PaymentResult.
package com.stripe.android.payments.paymentlauncher;

/**
 * How a payment confirmation ended. The stand-ins only ever answer Failed.
 */
public abstract class PaymentResult {

    private PaymentResult() {
    }

    public static final class Completed extends PaymentResult {
    }

    public static final class Canceled extends PaymentResult {
    }

    public static final class Failed extends PaymentResult {
        public final Throwable throwable;

        public Failed(Throwable throwable) {
            this.throwable = throwable;
        }
    }
}
