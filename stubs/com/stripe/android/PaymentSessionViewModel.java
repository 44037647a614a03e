// Stand-in for Stripe's PaymentSessionViewModel.
package com.stripe.android;

/**
 * Only its network state type is named.
 */
public class PaymentSessionViewModel {

    public enum NetworkState {
        Active,
        Inactive
    }
}
