// Stand-in for Stripe's PaymentMethodsAdapter.
package com.stripe.android.view;

import android.view.View;

/**
 * Keeps the view of its last handled click.
 */
public class PaymentMethodsAdapter {

    public View clicked;

    /** The SDK's click lambda (R8 name e). */
    public static void e(PaymentMethodsAdapter adapter, View view) {
        adapter.clicked = view;
    }
}
