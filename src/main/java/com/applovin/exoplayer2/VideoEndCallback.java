package com.applovin.exoplayer2;

import com.appnext.core.callbacks.OnVideoEnded;

/** The rewarded video's end, on which the rewarded unlock does nothing. */
public final class VideoEndCallback implements OnVideoEnded {

    public static final VideoEndCallback MOVIE_REVIEWS = new VideoEndCallback();
    /** The same, for the episode screen's rewarded ad. */
    public static final VideoEndCallback EPISODE = new VideoEndCallback();

    @Override
    public void videoEnded() {
    }
}
