// Stand-in for the PayPal checkout SDK's PayPalConversionRateInfoView.
package com.paypal.pyplcheckout.conversionrate.view.customviews;

/**
 * Keeps the value its view model last handed it.
 */
public class PayPalConversionRateInfoView {

    public String value;

    /** The SDK's observer lambda (R8 name d). */
    public static void d(PayPalConversionRateInfoView target, String value) {
        target.value = value;
    }
}
