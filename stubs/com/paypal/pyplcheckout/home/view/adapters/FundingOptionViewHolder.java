// Stand-in for the PayPal checkout SDK's FundingOptionViewHolder.
package com.paypal.pyplcheckout.home.view.adapters;

import android.view.View;

import com.paypal.pyplcheckout.home.view.customviews.CardUiModel;

/**
 * Keeps the funding source of its last handled click.
 */
public class FundingOptionViewHolder {

    public CardUiModel.PaymentSourceUiModel selected;

    /** The SDK's click lambda (R8 name a). */
    public static void a(FundingOptionViewHolder holder, CardUiModel.PaymentSourceUiModel source, View view) {
        holder.selected = source;
    }
}
