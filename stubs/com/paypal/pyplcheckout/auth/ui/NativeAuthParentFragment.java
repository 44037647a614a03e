// Stand-in for the PayPal checkout SDK's NativeAuthParentFragment.
package com.paypal.pyplcheckout.auth.ui;

import android.view.View;

/**
 * Keeps the view of its last handled click.
 */
public class NativeAuthParentFragment {

    public View clicked;

    /** The SDK's click lambda (R8 name l). */
    public static void l(NativeAuthParentFragment target, View view) {
        target.clicked = view;
    }
}
