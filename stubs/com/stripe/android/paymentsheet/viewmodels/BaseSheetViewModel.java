// Stand-in for Stripe PaymentSheet's BaseSheetViewModel.
package com.stripe.android.paymentsheet.viewmodels;

/**
 * Only its one-shot event type is named.
 */
public class BaseSheetViewModel {

    public static class Event {
    }
}
