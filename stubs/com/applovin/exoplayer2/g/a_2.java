// Stand-in for AppLovin's bundled ExoPlayer Metadata (named a_2 here).
package com.applovin.exoplayer2.g;

public class a_2 {
}
