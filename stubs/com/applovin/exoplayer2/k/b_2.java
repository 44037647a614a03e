// Stand-in for AppLovin's bundled ExoPlayer Allocator (named b_2 here).
package com.applovin.exoplayer2.k;

public interface b_2 {
}
