// Stand-in for AppLovin's bundled ExoPlayer DecoderCounters (named e_2 here).
package com.applovin.exoplayer2.c;

public class e_2 {
}
