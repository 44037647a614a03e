// Stand-in for the PayPal checkout SDK's ShippingAdapter.
package com.paypal.pyplcheckout.addressbook.view.adapters;

import android.view.View;

/**
 * Keeps the address row holder of its last handled click.
 */
public class ShippingAdapter {

    public ItemViewHolder clickedHolder;

    public interface ShippingAdapterClickListener {
    }

    public interface CountryAdapterClickListener {
    }

    public static class ItemViewHolder {

        /** The SDK's row click lambda (R8 name a). */
        public static void a(ShippingAdapterClickListener shippingListener, ShippingAdapter adapter, ItemViewHolder holder,
                CountryAdapterClickListener countryListener, View view) {
            adapter.clickedHolder = holder;
        }
    }
}
