// Stand-in for AppLovin's bundled ExoPlayer PlaybackException (named ak_2 here).
package com.applovin.exoplayer2;

public class ak_2 extends Exception {
}
