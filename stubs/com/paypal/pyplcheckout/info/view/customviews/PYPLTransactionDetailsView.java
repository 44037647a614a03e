// Stand-in for the PayPal checkout SDK's PYPLTransactionDetailsView.
package com.paypal.pyplcheckout.info.view.customviews;

/**
 * Keeps the value its view model last handed it.
 */
public class PYPLTransactionDetailsView {

    public String value;

    /** The SDK's observer lambda (R8 name a). */
    public static void a(PYPLTransactionDetailsView target, String value) {
        target.value = value;
    }
}
