// Stand-in for Stripe PaymentSheet's PaymentSelection.
package com.stripe.android.paymentsheet.model;

/**
 * The payment option picked in the sheet.
 */
public class PaymentSelection {
}
