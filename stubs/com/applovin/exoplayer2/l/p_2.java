// Stand-in for AppLovin's bundled ExoPlayer ListenerSet (R8 name p_2): its Event (a_2), run once per listener.
package com.applovin.exoplayer2.l;

public class p_2 {

    public interface a_2 {

        void invoke(Object listener);
    }
}
