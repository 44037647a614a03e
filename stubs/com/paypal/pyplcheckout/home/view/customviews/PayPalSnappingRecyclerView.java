// Stand-in for the PayPal checkout SDK's PayPalSnappingRecyclerView (the pay sheet's card carousel).
package com.paypal.pyplcheckout.home.view.customviews;

import android.content.Context;
import android.view.View;

/**
 * Keeps the selected position and view, the last completed card and the last value its view model
 * handed it.
 */
public class PayPalSnappingRecyclerView extends SnappingRecyclerView {

    public Boolean value;
    public CardUiModel completedCard;
    public View selectedView;
    public int selectedPosition = -1;

    /** The SDK's observer lambda (R8 name l). */
    public static void l(PayPalSnappingRecyclerView view, Boolean value) {
        view.value = value;
    }

    /** The SDK's task-completed lambda (R8 name p). */
    public static void p(PayPalSnappingRecyclerView view, Context context, CardUiModel card) {
        view.completedCard = card;
    }

    /** The SDK's view-selected lambda (R8 name r). */
    public static void r(PayPalSnappingRecyclerView view, View selected, int position) {
        view.selectedView = selected;
        view.selectedPosition = position;
    }
}
