// Stand-in for AppLovin's bundled ExoPlayer AdPlaybackState (named a_2 here): NONE (a), a state without ads.
package com.applovin.exoplayer2.h.a;

public final class a_2 {

    public static final a_2 a = new a_2();
}
