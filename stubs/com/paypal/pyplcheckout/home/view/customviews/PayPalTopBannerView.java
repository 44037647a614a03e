// Stand-in for the PayPal checkout SDK's PayPalTopBannerView.
package com.paypal.pyplcheckout.home.view.customviews;

/**
 * Keeps the value its view model last handed it.
 */
public class PayPalTopBannerView {

    public Boolean value;

    /** The SDK's observer lambda (R8 name a). */
    public static void a(PayPalTopBannerView target, Boolean value) {
        target.value = value;
    }
}
