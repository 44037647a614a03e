// Stand-in for AppLovin's bundled ExoPlayer TransferListener (R8 name aa_2).
package com.applovin.exoplayer2.k;

public interface aa_2 {
}
