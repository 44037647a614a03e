// Stand-in for AppLovin's bundled ExoPlayer SubtitleOutputBuffer (named k_2 here).
package com.applovin.exoplayer2.i;

public class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
