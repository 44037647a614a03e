// Stand-in for AppLovin's bundled ExoPlayer PlaybackParameters (R8 name ac_2).
package com.applovin.exoplayer2;

public class ac_2 {
}
