// Stand-in for the PayPal checkout SDK's PayPalBillingAgreementsTermsFooterLink.
package com.paypal.pyplcheckout.billingagreements.view.customview;

import android.view.View;

import com.paypal.pyplcheckout.billingagreements.viewmodel.BaTermsFooterState;

/**
 * Keeps the footer state of its last handled click.
 */
public class PayPalBillingAgreementsTermsFooterLink {

    public BaTermsFooterState value;

    /** The SDK's click lambda (R8 name b). */
    public static void b(PayPalBillingAgreementsTermsFooterLink link, BaTermsFooterState state, View view) {
        link.value = state;
    }
}
