// Stand-in for AppLovin's bundled ExoPlayer BinarySearchSeeker (named a_2 here): its SeekTimestampConverter (d_2).
package com.applovin.exoplayer2.e;

public class a_2 {

    public interface d_2 {

        long timeUsToTargetTime(long timeUs);
    }
}
