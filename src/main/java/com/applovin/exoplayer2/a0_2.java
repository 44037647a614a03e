package com.applovin.exoplayer2;

import com.appnext.core.callbacks.OnVideoEnded;

/** The end of an anime episode's rewarded video, on which nothing is left to do. */
public final class a0_2 implements OnVideoEnded {

    public static final a0_2 A = new a0_2();

    @Override
    public void videoEnded() {
    }
}
