// Stand-in for AppLovin's bundled ExoPlayer ProgressiveMediaExtractor (named s here) and its Factory (a_2).
package com.applovin.exoplayer2.h;

public interface s {

    interface a_2 {

        s createProgressiveMediaExtractor();
    }
}
