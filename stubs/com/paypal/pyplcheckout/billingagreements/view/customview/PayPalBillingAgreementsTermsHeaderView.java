// Stand-in for the PayPal checkout SDK's PayPalBillingAgreementsTermsHeaderView.
package com.paypal.pyplcheckout.billingagreements.view.customview;

import android.view.View;

/**
 * Keeps the view of its last handled click.
 */
public class PayPalBillingAgreementsTermsHeaderView {

    public View clicked;

    /** The SDK's click lambda (R8 name a). */
    public static void a(PayPalBillingAgreementsTermsHeaderView target, View view) {
        target.clicked = view;
    }
}
