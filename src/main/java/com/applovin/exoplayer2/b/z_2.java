package com.applovin.exoplayer2.b;

/**
 * o is the end of the serie screen's rewarded video, on which nothing is
 * left to do (the closed callback plays the episode).
 */
public final class z_2 implements com.appnext.core.callbacks.OnVideoEnded {

    public static final z_2 o = new z_2();

    @Override
    public void videoEnded() {
    }
}
