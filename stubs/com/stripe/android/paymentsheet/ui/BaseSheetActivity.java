// Stand-in for Stripe PaymentSheet's BaseSheetActivity.
package com.stripe.android.paymentsheet.ui;

import android.view.View;

/**
 * Keeps the view of its last handled click.
 */
public class BaseSheetActivity {

    public View clicked;

    /** The SDK's click lambda (R8 name r). */
    public static void r(BaseSheetActivity activity, View view) {
        activity.clicked = view;
    }
}
