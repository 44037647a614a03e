// Stand-in for AppLovin's bundled ExoPlayer ListenerSet (named p_2 here): its Event (a_2), run once per listener.
package com.applovin.exoplayer2.l;

public class p_2 {

    public interface a_2 {

        void invoke(Object listener);
    }
}
