// Stand-in for the PayPal checkout SDK's PayPalHomeBodyContainer.
package com.paypal.pyplcheckout.home.view.customviews;

/**
 * Keeps the value its view model last handed it.
 */
public class PayPalHomeBodyContainer {

    public Boolean value;

    /** The SDK's observer lambda (R8 name d). */
    public static void d(PayPalHomeBodyContainer target, Boolean value) {
        target.value = value;
    }
}
