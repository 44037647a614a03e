// Stand-in for AppLovin's bundled ExoPlayer Util (named ai_2 here): a, areEqual.
package com.applovin.exoplayer2.l;

import java.util.Objects;

public final class ai_2 {

    private ai_2() {
    }

    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
