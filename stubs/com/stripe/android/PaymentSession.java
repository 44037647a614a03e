// Stand-in for Stripe's PaymentSession.
package com.stripe.android;

/**
 * Keeps the network state its view model last reported.
 */
public class PaymentSession {

    public PaymentSessionViewModel.NetworkState networkState;

    /** The SDK's network-state observer (R8 name c). */
    public static void c(PaymentSession session, PaymentSessionViewModel.NetworkState state) {
        session.networkState = state;
    }
}
