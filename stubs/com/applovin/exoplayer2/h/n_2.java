// Stand-in for AppLovin's bundled ExoPlayer MediaPeriod (named n_2 here).
package com.applovin.exoplayer2.h;

public interface n_2 {
}
