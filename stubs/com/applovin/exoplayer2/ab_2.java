// Stand-in for AppLovin's bundled ExoPlayer MediaItem (named ab_2 here).
package com.applovin.exoplayer2;

public class ab_2 {
}
