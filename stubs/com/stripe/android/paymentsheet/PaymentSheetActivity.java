// Stand-in for Stripe's PaymentSheetActivity.
package com.stripe.android.paymentsheet;

import android.view.View;

import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

/**
 * Keeps the last sheet event and the last click it was handed; nothing is paid.
 */
public class PaymentSheetActivity extends BaseSheetActivity {

    public BaseSheetViewModel.Event event;

    /** The SDK's event observer (R8 name F). */
    public static void F(PaymentSheetActivity activity, BaseSheetViewModel.Event event) {
        activity.event = event;
    }

    /** The SDK's click lambda (R8 name C). */
    public static void C(PaymentSheetActivity activity, View view) {
        activity.clicked = view;
    }
}
