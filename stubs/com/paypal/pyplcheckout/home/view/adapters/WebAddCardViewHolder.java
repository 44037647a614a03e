// Stand-in for the PayPal checkout SDK's WebAddCardViewHolder.
package com.paypal.pyplcheckout.home.view.adapters;

import android.view.View;

import com.paypal.pyplcheckout.home.view.customviews.CardUiModel;

/**
 * Keeps the "add card" card of its last handled click.
 */
public class WebAddCardViewHolder {

    public CardUiModel.AddCardUiModel.Web selected;

    /** The SDK's click lambda (R8 name a). */
    public static void a(WebAddCardViewHolder holder, CardUiModel.AddCardUiModel.Web card, View view) {
        holder.selected = card;
    }
}
