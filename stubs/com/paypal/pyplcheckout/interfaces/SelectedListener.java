// Stand-in for the PayPal checkout SDK's SelectedListener.
package com.paypal.pyplcheckout.interfaces;

import com.paypal.pyplcheckout.home.view.customviews.CardUiModel;

/**
 * Told which card a finished task selected.
 */
public interface SelectedListener {
    void onTaskCompleted(CardUiModel cardUiModel);
}
