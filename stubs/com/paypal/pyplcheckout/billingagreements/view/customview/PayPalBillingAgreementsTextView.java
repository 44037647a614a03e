// Stand-in for the PayPal checkout SDK's PayPalBillingAgreementsTextView.
package com.paypal.pyplcheckout.billingagreements.view.customview;

/**
 * Keeps the value its view model last handed it.
 */
public class PayPalBillingAgreementsTextView {

    public Boolean value;

    /** The SDK's observer lambda (R8 name a). */
    public static void a(PayPalBillingAgreementsTextView target, Boolean value) {
        target.value = value;
    }
}
