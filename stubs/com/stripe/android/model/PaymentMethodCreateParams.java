// Stand-in for Stripe's PaymentMethodCreateParams.
package com.stripe.android.model;

/**
 * The card a payment method would be created from, as CardInputWidget hands it out.
 */
public class PaymentMethodCreateParams {

    public final String cardNumber;
    public final int expiryMonth;
    public final int expiryYear;
    public final String cvc;

    public PaymentMethodCreateParams(String cardNumber, int expiryMonth, int expiryYear, String cvc) {
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvc = cvc;
    }
}
