// Stand-in for AppLovin's bundled ExoPlayer Metadata (R8 name a_2).
package com.applovin.exoplayer2.g;

public class a_2 {
}
