package com.applovin.exoplayer2;

import com.appnext.core.callbacks.OnVideoEnded;

/** The rewarded video's end, on which the rewarded unlock does nothing. */
public final class b0_2 implements OnVideoEnded {

    public static final b0_2 x = new b0_2();
    /** The same, for the episode screen's rewarded ad. */
    public static final b0_2 z = new b0_2();

    @Override
    public void videoEnded() {
    }
}
