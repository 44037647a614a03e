// Stand-in for AppLovin's bundled ExoPlayer PlaybackException (R8 name ak_2).
package com.applovin.exoplayer2;

public class ak_2 extends Exception {
}
