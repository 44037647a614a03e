// Stand-in for AppLovin's bundled ExoPlayer PlaybackParameters (named ac_2 here).
package com.applovin.exoplayer2;

public class ac_2 {
}
