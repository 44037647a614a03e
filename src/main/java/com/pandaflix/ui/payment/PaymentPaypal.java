package com.pandaflix.ui.payment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pandaflix.R;

import app.clicks.NavClickListener;

/**
 * Pays a plan with PayPal, with its way out back to the start.
 */
public class PaymentPaypal extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_paypal);
        findViewById(R.id.close_button).setOnClickListener(new NavClickListener(this, 4));
    }
}
