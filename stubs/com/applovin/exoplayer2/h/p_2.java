// Stand-in for AppLovin's bundled ExoPlayer MediaSource (named p_2 here), with its MediaPeriodId (a_2).
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.k.aa_2;
import com.applovin.exoplayer2.k.b_2;

public interface p_2 {

    /** Told each time a source has a new timeline. */
    interface Caller {
        void onSourceInfoRefreshed(p_2 source, ba_2 timeline);
    }

    /** The id of a period: its uid in the timeline. */
    final class a_2 {

        public final Object a;

        public a_2(Object periodUid) {
            this.a = periodUid;
        }

        /** The same id for the period with periodUid. */
        public a_2 b(Object periodUid) {
            return a.equals(periodUid) ? this : new a_2(periodUid);
        }
    }

    /** Starts the source; caller gets its timelines. */
    void prepareSource(Caller caller, aa_2 transferListener);

    void releaseSource(Caller caller);

    ab_2 g();

    n_2 b(a_2 id, b_2 allocator, long startPositionUs);

    void a(n_2 period);

    /** Throws the error that stopped the source's timeline, if any. */
    void e();

    /** The timeline before preparation, null if the source has none. */
    default ba_2 h() {
        return null;
    }

    /** Whether the source's timelines have a single window. */
    default boolean i() {
        return true;
    }
}
