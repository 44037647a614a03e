/*
 * Wraps one child source and hands out a period before the child's real timeline is known. Until
 * then, the a_2 wrapper masks either the child's initial timeline or a one-window, one-period b_2
 * placeholder whose period uid is the shared constant d. When the child reports a timeline, its
 * first real window and period uids are shown as the placeholders, so ids already handed out stay
 * valid, and the pending k_2 period is bound to its real id. The child is registered when the
 * transfer listener is set, unless the source is lazy, in which case the first period request
 * registers it.
 */
package com.applovin.exoplayer2.h;

import android.util.Pair;

import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.l.ai_2;

public final class l_2 extends e_2<Void> {
    private final p_2 a;
    private final boolean b;
    private final ba_2.c_2 c;
    private final ba_2.a_2 d;
    /**
     * The masked timeline currently published; f is the single period awaiting the child's
     * timeline.
     */
    private l_2.a_2 e;
    private k_2 f;
    /**
     * g: the child has been registered; h: a child timeline has arrived; i: uids are fixed, so
     * later timelines reuse them.
     */
    private boolean g;
    private boolean h;
    private boolean i;

    public l_2(p_2 source, boolean lazy) {
        this.a = source;
        // Laziness holds only when the child's i() also returns true.
        this.b = lazy && source.i();
        this.c = new ba_2.c_2();
        this.d = new ba_2.a_2();
        ba_2 initialTimeline = source.h();
        // A child that already has a timeline is masked with null uids and i is set, so its uids
        // are not remapped. Otherwise the placeholder built from the child's media item is used.
        if (initialTimeline != null) {
            this.e = l_2.a_2.a(initialTimeline, null, null);
            this.i = true;
        } else {
            this.e = l_2.a_2.a(source.g());
        }
    }

    private Object a(Object uid) {
        // Maps the placeholder d back to the child's real period uid once one is stored; every
        // other uid passes through.
        return l_2.a_2.a(this.e) != null && uid.equals(l_2.a_2.d) ? l_2.a_2.a(this.e) : uid;
    }

    private void a(long positionUs) {
        k_2 period = this.f;
        int index = this.e.c(period.a.a);
        // A period missing from the timeline is left with no position set.
        if (index != -1) {
            long durationUs = this.e.a(index, this.d).d;
            // A known duration D clamps the position to D-1, but not below 0. For example, D=5000
            // and position 7000 give 4999. A duration equal to the sentinel leaves the position
            // unchanged.
            if (durationUs != -9223372036854775807L && positionUs >= durationUs) {
                positionUs = Math.max(0, durationUs - 1);
            }
            period.d(positionUs);
        }
    }

    private Object b(Object uid) {
        // The reverse of the mapping above: the real period uid becomes d.
        return l_2.a_2.a(this.e) != null && l_2.a_2.a(this.e).equals(uid) ? l_2.a_2.d : uid;
    }

    @Override
    public p_2.a_2 a(Void v, p_2.a_2 id) {
        // Child ids reported upward get d in place of the real period uid, matching the ids this
        // wrapper hands out.
        return id.b(b(id.a));
    }

    @Override
    public void e() {
    }

    @Override
    public void c() {
        // Clearing both flags makes the next period request register the child again.
        this.h = false;
        this.g = false;
        super.c();
    }

    public k_2 a(p_2.a_2 id, com.applovin.exoplayer2.k.b_2 allocator, long startPositionUs) {
        k_2 period = new k_2(id, allocator, startPositionUs);
        period.a(this.a);
        // After the child's timeline has arrived, the period is created with d mapped to the real
        // uid. Before that, its id stays as given and it is kept in f; a second request replaces
        // f.
        if (this.h) {
            period.a(id.b(a(id.a)));
        } else {
            this.f = period;
            if (!this.g) {
                this.g = true;
                a(null, this.a);
            }
        }
        return period;
    }

    @Override
    public n_2 b(p_2.a_2 id, com.applovin.exoplayer2.k.b_2 allocator, long startPositionUs) {
        return a(id, allocator, startPositionUs);
    }

    @Override
    public com.applovin.exoplayer2.ab_2 g() {
        return this.a.g();
    }

    @Override
    public void a(n_2 period) {
        ((k_2) period).i();
        // Forgetting the pending period stops later timelines from updating it.
        if (period == this.f) {
            this.f = null;
        }
    }

    public ba_2 f() {
        return this.e;
    }

    @Override
    public void a(Void v, p_2 source, ba_2 newTimeline) {
        p_2.a_2 id;
        // After the first timeline, later ones only replace the wrapped timeline and re-clamp the
        // pending period, and no id is bound.
        if (this.h) {
            this.e = this.e.a(newTimeline);
            k_2 period = this.f;
            if (period != null) {
                a(period.h());
            }
            id = null;
        } else if (newTimeline.d()) {
            // An empty timeline keeps the placeholder uids unless uids were already fixed.
            this.e = this.i ? this.e.a(newTimeline) : l_2.a_2.a(newTimeline, ba_2.c_2.a, l_2.a_2.d);
            id = null;
        } else {
            newTimeline.a(0, this.c);
            long startPositionUs = this.c.b();
            Object windowUid = this.c.b;
            k_2 period = this.f;
            if (period != null) {
                long preparePositionUs = period.g();
                this.e.a(this.f.a.a, this.d);
                long windowPositionUs = preparePositionUs + this.d.c();
                l_2.a_2 oldTimeline = this.e;
                ba_2.c_2 window = this.c;
                // A pending period prepared at a different window position wins over the default
                // start. For example, prepare position 1000 with offset 0 against a window default
                // of 0 makes the start 1000.
                if (windowPositionUs != oldTimeline.a(0, window).b()) {
                    startPositionUs = windowPositionUs;
                }
            }
            Pair position = newTimeline.a(this.c, this.d, 0, startPositionUs);
            Object periodUid = position.first;
            long positionUs = ((Long) position.second).longValue();
            // The real window uid and the resolved period uid become the masked ones, unless uids
            // were fixed earlier.
            this.e = this.i ? this.e.a(newTimeline) : l_2.a_2.a(newTimeline, windowUid, periodUid);
            k_2 preparedPeriod = this.f;
            if (preparedPeriod != null) {
                a(positionUs);
                id = preparedPeriod.a.b(a(preparedPeriod.a.a));
            } else {
                id = null;
            }
        }
        // Flags are set and the timeline published before the pending period is bound to its
        // resolved id.
        this.i = true;
        this.h = true;
        a(this.e);
        if (id != null) {
            com.applovin.exoplayer2.l.a_2.b(this.f).a(id);
        }
    }

    @Override
    public void a(com.applovin.exoplayer2.k.aa_2 transferListener) {
        super.a(transferListener);
        // Non-lazy sources register the child here; lazy ones wait for the first period request.
        if (!this.b) {
            this.g = true;
            a(null, this.a);
        }
    }

    /**
     * Placeholder timeline: one window and one period with uid d and unknown durations, built from
     * the media item alone.
     */
    public static final class b_2 extends ba_2 {
        private final com.applovin.exoplayer2.ab_2 c;

        public b_2(com.applovin.exoplayer2.ab_2 mediaItem) {
            this.c = mediaItem;
        }

        @Override
        public int c() {
            return 1;
        }

        @Override
        public Object a(int index) {
            return l_2.a_2.d;
        }

        @Override
        public int b() {
            return 1;
        }

        @Override
        public int c(Object uid) {
            // Only d, compared by identity, is found, at index 0.
            return uid == l_2.a_2.d ? 0 : -1;
        }

        @Override
        public ba_2.a_2 a(int index, ba_2.a_2 period, boolean withIds) {
            // The id and uid are filled only when requested; otherwise both are null.
            period.a(withIds ? 0 : null, withIds ? l_2.a_2.d : null, 0, -9223372036854775807L, 0, com.applovin.exoplayer2.h.a.a_2.a, true);
            return period;
        }

        @Override
        public ba_2.c_2 a(int index, ba_2.c_2 window, long offsetUs) {
            window.a(ba_2.c_2.a, this.c, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, false, true, null, 0, -9223372036854775807L, 0, 0, 0);
            window.m = true;
            return window;
        }
    }

    public static final class a_2 extends h {
        /**
         * Shared placeholder period uid; it is compared by identity in b_2 and by equals here.
         */
        public static final Object d = new Object();
        private final Object e;
        private final Object f;

        private a_2(ba_2 timeline, Object windowUid, Object periodUid) {
            super(timeline);
            this.e = windowUid;
            this.f = periodUid;
        }

        public static l_2.a_2 a(com.applovin.exoplayer2.ab_2 mediaItem) {
            return new l_2.a_2(new l_2.b_2(mediaItem), ba_2.c_2.a, d);
        }

        public static l_2.a_2 a(ba_2 timeline, Object windowUid, Object periodUid) {
            return new l_2.a_2(timeline, windowUid, periodUid);
        }

        public static Object a(l_2.a_2 timeline) {
            return timeline.f;
        }

        public l_2.a_2 a(ba_2 timeline) {
            // Keeps the same uid mapping over a new underlying timeline.
            return new l_2.a_2(timeline, this.e, this.f);
        }

        @Override
        public ba_2.a_2 a(int index, ba_2.a_2 period, boolean withIds) {
            this.c.a(index, period, withIds);
            // The period uid is replaced only when ids were requested and it equals the stored
            // real uid.
            if (ai_2.a(period.b, this.f) && withIds) {
                period.b = d;
            }
            return period;
        }

        @Override
        public ba_2.c_2 a(int index, ba_2.c_2 window, long offsetUs) {
            this.c.a(index, window, offsetUs);
            // The real window uid is shown as the window placeholder constant.
            if (ai_2.a(window.b, this.e)) {
                window.b = ba_2.c_2.a;
            }
            return window;
        }

        @Override
        public int c(Object uid) {
            ba_2 inner = this.c;
            // Looking up d redirects to the stored real uid when one is known.
            if (d.equals(uid) && this.f != null) {
                uid = this.f;
            }
            return inner.c(uid);
        }

        @Override
        public Object a(int index) {
            Object uid = this.c.a(index);
            return ai_2.a(uid, this.f) ? d : uid;
        }
    }
}
