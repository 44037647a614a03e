// Stand-in for Stripe's PaymentOptionsActivity.
package com.stripe.android.paymentsheet;

import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;

/**
 * Keeps the payment selection it was last handed.
 */
public class PaymentOptionsActivity extends BaseSheetActivity {

    public PaymentSelection selection;

    /** The SDK's selection observer (R8 name x). */
    public static void x(PaymentOptionsActivity activity, PaymentSelection selection) {
        activity.selection = selection;
    }
}
