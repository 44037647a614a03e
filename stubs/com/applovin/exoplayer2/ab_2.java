// Stand-in for AppLovin's bundled ExoPlayer MediaItem (R8 name ab_2).
package com.applovin.exoplayer2;

public class ab_2 {
}
