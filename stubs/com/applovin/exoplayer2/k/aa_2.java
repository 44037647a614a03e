// Stand-in for AppLovin's bundled ExoPlayer TransferListener (named aa_2 here).
package com.applovin.exoplayer2.k;

public interface aa_2 {
}
