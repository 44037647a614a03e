// Stand-in for AppLovin's bundled ExoPlayer Allocator (R8 name b_2).
package com.applovin.exoplayer2.k;

public interface b_2 {
}
