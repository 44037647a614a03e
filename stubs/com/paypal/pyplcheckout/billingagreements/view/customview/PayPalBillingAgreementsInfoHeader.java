// Stand-in for the PayPal checkout SDK's PayPalBillingAgreementsInfoHeader.
package com.paypal.pyplcheckout.billingagreements.view.customview;

import com.paypal.pyplcheckout.billingagreements.viewmodel.BaInfoHeaderState;

/**
 * Keeps the value its view model last handed it.
 */
public class PayPalBillingAgreementsInfoHeader {

    public BaInfoHeaderState value;

    /** The SDK's observer lambda (R8 name f). */
    public static void f(PayPalBillingAgreementsInfoHeader target, BaInfoHeaderState value) {
        target.value = value;
    }
}
