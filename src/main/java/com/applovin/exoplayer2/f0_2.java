package com.applovin.exoplayer2;

import downloadinfo.DownloadInfo;
import io.reactivex.functions.Function;

/**
 * Kind picks the call. CHECKSUM (kind 0) reads a download's checksum.
 */
public final class f0_2 implements Function<Object, Object>, com.appnext.core.callbacks.OnVideoEnded {

    public static final f0_2 CHECKSUM = new f0_2(0);
    /** Kind 1: the end of a movie's rewarded video, on which nothing is left to do. */
    public static final f0_2 MOVIE_VIDEO_END = new f0_2(1);

    public final int kind;

    public f0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void videoEnded() {
    }

    @Override
    public Object apply(Object value) {
        return ((DownloadInfo) value).checksum;
    }
}
