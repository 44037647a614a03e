// Stand-in for Stripe's CardInputWidget.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.Calendar;

/**
 * Holds the card number, expiry and CVC typed in, and hands out PaymentMethodCreateParams only for
 * a complete, valid card (null otherwise, as the real one).
 */
public class CardInputWidget extends LinearLayout {

    private String cardNumber = "";
    private int expiryMonth;
    private int expiryYear;
    private String cvc = "";
    private String cardHint;

    public CardInputWidget(Context context) {
        super(context);
    }

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardInputWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber == null ? "" : cardNumber.replaceAll("[\\s-]", "");
    }

    /** month 1-12; a two-digit year is taken as 20yy. */
    public void setExpiryDate(int month, int year) {
        this.expiryMonth = month;
        this.expiryYear = year < 100 ? 2000 + year : year;
    }

    public void setCvcCode(String cvc) {
        this.cvc = cvc == null ? "" : cvc;
    }

    public void setCardHint(String cardHint) {
        this.cardHint = cardHint;
    }

    public String getCardHint() {
        return cardHint;
    }

    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        // Any 3- or 4-digit CVC and any 12- to 19-digit number that passes the Luhn check are
        // accepted here, whatever the card brand; Stripe's widget checks both lengths against the
        // brand.
        if (!validNumber() || !validExpiry() || !cvc.matches("\\d{3,4}")) {
            return null;
        }
        return new PaymentMethodCreateParams(cardNumber, expiryMonth, expiryYear, cvc);
    }

    private boolean validNumber() {
        if (!cardNumber.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            int digit = cardNumber.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    private boolean validExpiry() {
        if (expiryMonth < 1 || expiryMonth > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        return expiryYear > year || (expiryYear == year && expiryMonth >= now.get(Calendar.MONTH) + 1);
    }
}
