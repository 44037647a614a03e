// Stand-in for the PayPal checkout SDK's DialogMaker.
package com.paypal.pyplcheckout.utils;

import android.view.View;
import android.widget.RadioButton;

/**
 * Its button listeners, a dismissed flag, and the three-way radio choice its rows make.
 */
public class DialogMaker {

    public boolean dismissed;
    public int selectedPosition = -1;

    public interface PositiveClickListener {
        void onPositiveClick(DialogMaker dialogMaker);
    }

    public interface NegativeClickListener {
        void onNegativeClick(DialogMaker dialogMaker);
    }

    public void dismiss() {
        dismissed = true;
    }

    /** The SDK's row click lambda (R8 name m): checks the row at position and unchecks the others. */
    public static void m(DialogMaker maker, RadioButton first, RadioButton second, RadioButton third, int position,
            View view) {
        RadioButton[] buttons = {first, second, third};
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] != null) {
                buttons[i].setChecked(i == position);
            }
        }
        maker.selectedPosition = position;
    }
}
