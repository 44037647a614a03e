// Stand-in for AppLovin's bundled ExoPlayer DecoderCounters (R8 name e_2).
package com.applovin.exoplayer2.c;

public class e_2 {
}
