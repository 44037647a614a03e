// Stand-in for AppLovin's bundled ExoPlayer FlacStreamMetadata (named p_2 here): a sample position for a time.
package com.applovin.exoplayer2.e;

public class p_2 {

    public final int sampleRate;

    public p_2(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public long a(long timeUs) {
        return timeUs * sampleRate / 1_000_000L;
    }
}
