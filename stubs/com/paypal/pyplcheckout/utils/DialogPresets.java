// Stand-in for the PayPal checkout SDK's DialogPresets.
package com.paypal.pyplcheckout.utils;

import kotlin.jvm.functions.Function0;

/**
 * A preset's positive button dismisses the dialog and runs the preset's action.
 */
public class DialogPresets {

    /** The SDK's positive-click lambda (R8 name a); the app names the action type ml.a_2. */
    public static void a(Function0<?> action, DialogMaker maker) {
        maker.dismiss();
        action.invoke();
    }
}
