// Stand-in for the PayPal checkout SDK's HomeFragment.
package com.paypal.pyplcheckout.home.view.fragments;

import com.paypal.pyplcheckout.threeds.model.ThreeDSTopBanner;

/**
 * Keeps the value its view model last handed it.
 */
public class HomeFragment {

    public ThreeDSTopBanner value;

    /** The SDK's observer lambda (R8 name o). */
    public static void o(HomeFragment target, ThreeDSTopBanner value) {
        target.value = value;
    }
}
