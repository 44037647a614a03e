// Stand-in for AppLovin's bundled ExoPlayer AnalyticsListener (named b_2 here) and its EventTime (a_2).
package com.applovin.exoplayer2.a;

public interface b_2 {

    class a_2 {
    }
}
