// Stand-in for the PayPal checkout SDK's SnappingRecyclerView.
package com.paypal.pyplcheckout.home.view.customviews;

import android.view.View;

/**
 * Only its selection listener is named.
 */
public class SnappingRecyclerView {

    public interface OnViewSelectedListener {
        void onSelected(View view, int position);
    }
}
