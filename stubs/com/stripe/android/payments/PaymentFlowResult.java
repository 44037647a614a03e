// Stand-in for Stripe's PaymentFlowResult.
package com.stripe.android.payments;

/**
 * The unchecked result a 3DS or browser step returns.
 */
public class PaymentFlowResult {

    public static class Unvalidated {
        public final String clientSecret;

        public Unvalidated(String clientSecret) {
            this.clientSecret = clientSecret;
        }
    }
}
