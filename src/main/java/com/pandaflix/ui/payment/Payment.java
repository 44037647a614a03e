/*
 * Shows a card payment form, sets up a Stripe client from the publishable key resource, and wires
 * the pay and close buttons to listeners. The outcome travels through the result LiveData:
 * PaymentCallback fills it, and an observer bound to this activity's lifecycle reacts to it.
 */
package com.pandaflix.ui.payment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.pandaflix.R;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.view.CardInputWidget;

import app.clicks.FormClickListener;
import app.clicks.RouterClickListener;
import app.ui.bindings.SwitchingObserver;
import results.PaymentResult;

/**
 * Pays a plan by card through Stripe.
 */
public class Payment extends AppCompatActivity {

    public View formContainer;
    public View loader;
    public CardInputWidget cardInputWidget;
    /**
     * Null until onCreate runs.
     */
    public Stripe stripe;
    /** How the payment ended, shown by SwitchingObserver 8. */
    public final MutableLiveData<PaymentResult> result = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        formContainer = findViewById(R.id.form_container);
        loader = findViewById(R.id.loader);
        stripe = new Stripe(this, getString(R.string.stripe_publishable_key));
        findViewById(R.id.pay_button).setOnClickListener(new FormClickListener(this, 4));
        findViewById(R.id.close_button).setOnClickListener(new RouterClickListener(this, 6));
        // With this activity as owner, the observer gets values only while the activity is
        // started, is removed on destroy, and receives the latest value when it becomes active
        // again.
        result.observe(this, new SwitchingObserver(this, 8));
    }

    /** Stripe's answer for the card, as the payment's result. */
    public class PaymentCallback implements ApiResultCallback<PaymentMethod> {

        @Override
        public void onSuccess(PaymentMethod method) {
            // Any successful PaymentMethod counts as success; its contents are not checked.
            // setValue must be called on the main thread.
            result.setValue(new PaymentResult(PaymentResult.Status.SUCCESS));
        }

        @Override
        public void onError(Exception e) {
            // The exception's details are dropped; only the error status is kept.
            result.setValue(new PaymentResult(PaymentResult.Status.ERROR));
        }
    }
}
