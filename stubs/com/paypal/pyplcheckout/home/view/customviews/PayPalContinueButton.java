// Stand-in for the PayPal checkout SDK's PayPalContinueButton.
package com.paypal.pyplcheckout.home.view.customviews;

import com.paypal.pyplcheckout.common.instrumentation.PEnums;
import com.paypal.pyplcheckout.utils.DialogMaker;

/**
 * Its dialog's negative button dismisses the dialog and keeps the transition it was for.
 */
public class PayPalContinueButton {

    public static volatile PEnums.TransitionName lastTransition;

    /** The SDK's negative-click lambda (R8 name f). */
    public static void f(PEnums.TransitionName transition, DialogMaker maker) {
        lastTransition = transition;
        maker.dismiss();
    }
}
