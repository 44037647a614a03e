// Stand-in for Stripe's GooglePayPaymentMethodLauncher.
package com.stripe.android.googlepaylauncher;

import com.stripe.android.model.PaymentMethod;

/**
 * Only its result type is named.
 */
public class GooglePayPaymentMethodLauncher {

    public abstract static class Result {
        private Result() {
        }

        public static final class Completed extends Result {
            public final PaymentMethod paymentMethod;

            public Completed(PaymentMethod paymentMethod) {
                this.paymentMethod = paymentMethod;
            }
        }

        public static final class Canceled extends Result {
        }

        public static final class Failed extends Result {
            public final Throwable error;

            public Failed(Throwable error) {
                this.error = error;
            }
        }
    }
}
