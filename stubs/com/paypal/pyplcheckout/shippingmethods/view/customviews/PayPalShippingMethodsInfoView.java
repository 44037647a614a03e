// Stand-in for the PayPal checkout SDK's PayPalShippingMethodsInfoView.
package com.paypal.pyplcheckout.shippingmethods.view.customviews;

import java.util.List;

/**
 * Keeps the value its view model last handed it.
 */
public class PayPalShippingMethodsInfoView {

    public List<?> value;

    /** The SDK's observer lambda (R8 name a). */
    public static void a(PayPalShippingMethodsInfoView target, List<?> value) {
        target.value = value;
    }
}
