// Stand-in for the myTarget SDK's internal p7_2: its view-click hook, a no-op here.
package com.my.target;

import android.view.View;

public class p7_2 {

    public static void a(p7_2 target, View view) {
    }
}
