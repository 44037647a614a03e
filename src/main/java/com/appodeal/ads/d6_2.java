package com.appodeal.ads;

import app.player.control.PlayerController;

/**
 * A Runnable whose kind selects the captured call. Kind 4: the
 * subtitle archive downloaded for stream id is shown under its label.
 */
public final class d6_2 implements Runnable {

    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public d6_2(Object a, Object b, Object c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        if (d == 4) {
            ((PlayerController.PlayerControllerHolder) a).showSubtitle((String) b, (String) c);
        }
    }
}
