// Stand-in for Stripe Link's ConfirmationManager.
package com.stripe.android.link.confirmation;

import com.stripe.android.payments.paymentlauncher.PaymentResult;

/**
 * Keeps the payment result it was last handed.
 */
public class ConfirmationManager {

    public PaymentResult paymentResult;

    /** The SDK's payment-result callback (R8 name a). */
    public static void a(ConfirmationManager manager, PaymentResult result) {
        manager.paymentResult = result;
    }
}
