// Stand-in for AppLovin's bundled ExoPlayer AnalyticsListener (R8 name b_2) and its EventTime (a_2).
package com.applovin.exoplayer2.a;

public interface b_2 {

    class a_2 {
    }
}
