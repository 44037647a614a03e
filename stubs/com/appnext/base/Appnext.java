// Stand-in for the Appnext SDK's Appnext: its start-up, which has nothing to do here.
package com.appnext.base;

import android.content.Context;

public final class Appnext {

    private Appnext() {
    }

    public static void init(Context context) {
    }
}
