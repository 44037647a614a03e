// Stand-in for AppLovin's bundled ExoPlayer ProgressiveMediaSource (named u_2 here): its Factory (a_2) makes the default extractor.
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.e.l_2;

public class u_2 {

    public static class a_2 {

        /** The extractor that reads a progressive stream with the extractors of extractorsFactory. */
        public static s b(l_2 extractorsFactory) {
            return new BundledExtractor(extractorsFactory);
        }
    }

    /** The default extractor (ExoPlayer's BundledExtractorsAdapter). */
    public static class BundledExtractor implements s {

        public final l_2 extractorsFactory;

        public BundledExtractor(l_2 extractorsFactory) {
            this.extractorsFactory = extractorsFactory;
        }
    }
}
