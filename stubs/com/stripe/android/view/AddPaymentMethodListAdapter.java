// Stand-in for Stripe's AddPaymentMethodListAdapter.
package com.stripe.android.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the row holder of its last handled click.
 */
public class AddPaymentMethodListAdapter {

    public RecyclerView.ViewHolder clickedHolder;

    /** The SDK's row click lambda (R8 name a). */
    public static void a(AddPaymentMethodListAdapter adapter, RecyclerView.ViewHolder holder, View view) {
        adapter.clickedHolder = holder;
    }
}
