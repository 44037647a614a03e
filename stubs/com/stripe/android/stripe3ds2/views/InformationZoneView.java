// Stand-in for Stripe 3DS2's InformationZoneView.
package com.stripe.android.stripe3ds2.views;

import android.view.View;

/**
 * Keeps the view of its last handled click.
 */
public class InformationZoneView {

    public View clicked;

    /** The SDK's click lambda (R8 name c). */
    public static void c(InformationZoneView zone, View view) {
        zone.clicked = view;
    }
}
