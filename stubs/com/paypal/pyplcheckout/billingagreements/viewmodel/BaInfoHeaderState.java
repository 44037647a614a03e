// Stand-in for the PayPal checkout SDK's BaInfoHeaderState.
package com.paypal.pyplcheckout.billingagreements.viewmodel;

/**
 * The state of the billing-agreement info header.
 */
public class BaInfoHeaderState {
}
