// Stand-in for AppLovin's bundled ExoPlayer ForwardingTimeline (named h here): every call goes to the wrapped timeline (c).
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.ba_2;

public abstract class h extends ba_2 {

    protected final ba_2 c;

    public h(ba_2 timeline) {
        this.c = timeline;
    }

    @Override
    public int c() {
        return c.c();
    }

    @Override
    public int b() {
        return c.b();
    }

    @Override
    public Object a(int index) {
        return c.a(index);
    }

    @Override
    public int c(Object uid) {
        return c.c(uid);
    }

    @Override
    public ba_2.a_2 a(int index, ba_2.a_2 period, boolean withIds) {
        return c.a(index, period, withIds);
    }

    @Override
    public ba_2.c_2 a(int index, ba_2.c_2 window, long defaultPositionProjectionUs) {
        return c.a(index, window, defaultPositionProjectionUs);
    }
}
