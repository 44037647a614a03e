// Stand-in for Stripe's PaymentMethod.
package com.stripe.android.model;

/**
 * A created payment method, known by its id. The stand-in Stripe client never creates one.
 */
public class PaymentMethod {

    public final String id;

    public PaymentMethod(String id) {
        this.id = id;
    }
}
