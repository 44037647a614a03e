// Stand-in for AppLovin's bundled ExoPlayer MediaPeriod (R8 name n_2).
package com.applovin.exoplayer2.h;

public interface n_2 {
}
