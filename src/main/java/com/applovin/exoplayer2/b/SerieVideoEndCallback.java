package com.applovin.exoplayer2.b;

/**
 * The end of the serie screen's rewarded video, on which nothing is
 * left to do (the closed callback plays the episode).
 */
public final class SerieVideoEndCallback implements com.appnext.core.callbacks.OnVideoEnded {

    public static final SerieVideoEndCallback INSTANCE = new SerieVideoEndCallback();

    @Override
    public void videoEnded() {
    }
}
