package com.pandaflix.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pandaflix.R;
import com.pandaflix.ui.splash.SplashActivity;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.view.CardInputWidget;

import app.clicks.FormClickListener;
import app.clicks.RouterClickListener;

/**
 * Pays a plan by card through Stripe.
 */
public class Payment extends AppCompatActivity {

    public View formContainer;
    public View loader;
    public CardInputWidget cardInputWidget;
    public Stripe stripe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        formContainer = findViewById(R.id.form_container);
        loader = findViewById(R.id.loader);
        stripe = new Stripe(this, getString(R.string.stripe_publishable_key));
        findViewById(R.id.pay_button).setOnClickListener(new FormClickListener(this, 4));
        findViewById(R.id.close_button).setOnClickListener(new RouterClickListener(this, 6));
    }

    /**
     * Stripe's answer for the card. Once the card is taken the app starts over, so the plan the
     * server then reports is the one in force; a refused card brings the form back.
     */
    public class PaymentCallback implements ApiResultCallback<PaymentMethod> {

        @Override
        public void onSuccess(PaymentMethod result) {
            loader.setVisibility(View.GONE);
            startActivity(new Intent(Payment.this, SplashActivity.class));
            finish();
        }

        @Override
        public void onError(Exception e) {
            loader.setVisibility(View.GONE);
            formContainer.setVisibility(View.VISIBLE);
            Toast.makeText(Payment.this, R.string.payment_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
