// Stand-in for AppLovin's bundled ExoPlayer ExtractorsFactory (named l_2 here).
package com.applovin.exoplayer2.e;

public interface l_2 {
}
