package com.applovin.exoplayer2;

import com.appnext.core.callbacks.OnVideoEnded;

/** The end of an anime episode's rewarded video, on which nothing is left to do. */
public final class AnimeVideoEndCallback implements OnVideoEnded {

    public static final AnimeVideoEndCallback INSTANCE = new AnimeVideoEndCallback();

    @Override
    public void videoEnded() {
    }
}
