// Stand-in for the PayPal auth SDK's OtpPhoneFragment.
package com.paypal.android.platform.authsdk.otplogin.ui.phone;

import android.view.View;

/**
 * Keeps the view of its last handled click.
 */
public class OtpPhoneFragment {

    public View clicked;

    /** The SDK's click lambdas (R8 names k, m and o). */
    public static void k(OtpPhoneFragment fragment, View view) {
        fragment.clicked = view;
    }

    public static void m(OtpPhoneFragment fragment, View view) {
        fragment.clicked = view;
    }

    public static void o(OtpPhoneFragment fragment, View view) {
        fragment.clicked = view;
    }
}
