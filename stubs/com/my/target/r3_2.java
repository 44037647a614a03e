// Stand-in for the myTarget SDK's internal r3_2: its view-click hook, a no-op here.
package com.my.target;

import android.view.View;

public class r3_2 {

    public static void b(r3_2 target, g3_2 value, View view) {
    }
}
