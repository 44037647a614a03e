// Stand-in for Stripe's PaymentFlowActivity.
package com.stripe.android.view;

/**
 * Keeps the result it was last handed (an R8-renamed Stripe type in the app's code, al.o_2, so it
 * is taken as an Object).
 */
public class PaymentFlowActivity {

    public Object result;

    /** The SDK's result observer (R8 name k). */
    public static void k(PaymentFlowActivity activity, Object result) {
        activity.result = result;
    }
}
