// Stand-in for the myTarget SDK's internal s: its view-click hook, a no-op, and its callback a_2.
package com.my.target;

import android.view.View;

public class s {

    public interface a_2 {

        void a();
    }

    public static void a(s target, View view) {
    }
}
