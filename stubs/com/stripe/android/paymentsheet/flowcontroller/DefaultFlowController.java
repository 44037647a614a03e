// Stand-in for Stripe PaymentSheet's DefaultFlowController.
package com.stripe.android.paymentsheet.flowcontroller;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;

/**
 * Keeps the Google Pay result it was last handed; it never completes a payment.
 */
public class DefaultFlowController {

    public GooglePayPaymentMethodLauncher.Result googlePayResult;

    public void onGooglePayResult$paymentsheet_release(GooglePayPaymentMethodLauncher.Result result) {
        googlePayResult = result;
    }
}
