// Stand-in for AppLovin's bundled ExoPlayer SimpleSubtitleDecoder (named c_2 here): it takes back released output buffers.
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;
import java.util.Deque;

public class c_2 {

    public final Deque<k_2> available = new ArrayDeque<>();

    public static void a(c_2 decoder, k_2 buffer) {
        decoder.available.push(buffer);
    }
}
