/*
 * Shows the Stripe payment layout and hands taps on the open-payment-page button to a
 * FormClickListener built with this activity.
 */
package com.pandaflix.ui.payment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pandaflix.R;

import app.clicks.FormClickListener;

/**
 * Pays a plan on the payment web page.
 */
public class PaymentStripe extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_stripe);
        findViewById(R.id.open_payment_page).setOnClickListener(new FormClickListener(this, 5));
    }
}
