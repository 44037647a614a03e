// Stand-in for AppLovin's bundled ExoPlayer decoder OutputBuffer (named i_2 here) and its Owner (a_2).
package com.applovin.exoplayer2.c;

public class i_2 {

    public interface a_2 {

        void releaseOutputBuffer(i_2 outputBuffer);
    }
}
