// Stand-in for the PayPal checkout SDK's BaTermsFooterState.
package com.paypal.pyplcheckout.billingagreements.viewmodel;

/**
 * The state of the billing-agreement terms footer.
 */
public class BaTermsFooterState {
}
