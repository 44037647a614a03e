// Stand-in for Stripe's PaymentSheetViewModel.
package com.stripe.android.paymentsheet;

import com.stripe.android.link.LinkActivityResult;

/**
 * Keeps the Link result it was last handed.
 */
public class PaymentSheetViewModel {

    public LinkActivityResult linkResult;

    /** The SDK's Link-result callback (R8 name c). */
    public static void c(PaymentSheetViewModel viewModel, LinkActivityResult result) {
        viewModel.linkResult = result;
    }
}
