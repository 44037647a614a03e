// Stand-in for Stripe's PaymentLauncherViewModel.
package com.stripe.android.payments.paymentlauncher;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.stripe.android.payments.PaymentFlowResult;

/**
 * A returning payment flow cannot be confirmed with Stripe here, so it always answers
 * PaymentResult.Failed.
 */
public class PaymentLauncherViewModel extends ViewModel {

    public final MutableLiveData<PaymentResult> paymentLauncherResult = new MutableLiveData<>();

    public void onPaymentFlowResult$payments_core_release(PaymentFlowResult.Unvalidated paymentFlowResult) {
        paymentLauncherResult.postValue(new PaymentResult.Failed(
                new IllegalStateException("No Stripe API is reachable to confirm the payment")));
    }
}
