// Stand-in for the myTarget SDK's internal h7_2: its view-click hooks, no-ops here.
package com.my.target;

import android.view.View;

public class h7_2 {

    public static void b(h7_2 target, View view) {
    }

    public static void c(h7_2 target, View view) {
    }
}
