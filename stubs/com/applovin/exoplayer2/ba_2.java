// Stand-in for AppLovin's bundled ExoPlayer Timeline (named ba_2 here), with its Window (c_2) and Period (a_2).
package com.applovin.exoplayer2;

import android.util.Pair;

public abstract class ba_2 {

    /** Time unset (C.TIME_UNSET). */
    public static final long UNSET = -9223372036854775807L;

    /** A window: a span of the media the player shows. */
    public static final class c_2 {

        /** The uid of the window of a single-window timeline. */
        public static final Object a = new Object();

        public Object b = a;
        public ab_2 mediaItem;
        public boolean isSeekable;
        public boolean isDynamic;
        /** Whether the window is a placeholder until the real one is known. */
        public boolean m;
        public long defaultPositionUs;
        public long durationUs;
        public int firstPeriodIndex;
        public int lastPeriodIndex;
        public long positionInFirstPeriodUs;

        public c_2 a(Object uid, ab_2 mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
                     long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, Object liveConfiguration,
                     long defaultPositionUs, long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            this.b = uid;
            this.mediaItem = mediaItem;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.m = false;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = firstPeriodIndex;
            this.lastPeriodIndex = lastPeriodIndex;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            return this;
        }

        /** The default start position in the window. */
        public long b() {
            return defaultPositionUs;
        }
    }

    /** A period: a part of a window, such as one media file. */
    public static final class a_2 {

        public Object id;
        public Object b;
        public int windowIndex;
        public long d;
        public long positionInWindowUs;
        public com.applovin.exoplayer2.h.a.a_2 adPlaybackState;
        public boolean isPlaceholder;

        public a_2 a(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, com.applovin.exoplayer2.h.a.a_2 adPlaybackState, boolean isPlaceholder) {
            this.id = id;
            this.b = uid;
            this.windowIndex = windowIndex;
            this.d = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adPlaybackState = adPlaybackState;
            this.isPlaceholder = isPlaceholder;
            return this;
        }

        /** Where the period starts in its window. */
        public long c() {
            return positionInWindowUs;
        }
    }

    /** The number of windows. */
    public abstract int c();

    /** The number of periods. */
    public abstract int b();

    /** The uid of the period at index. */
    public abstract Object a(int index);

    /** The index of the period with uid, -1 if none. */
    public abstract int c(Object uid);

    public abstract a_2 a(int index, a_2 period, boolean withIds);

    public abstract c_2 a(int index, c_2 window, long defaultPositionProjectionUs);

    public boolean d() {
        return c() == 0;
    }

    public final c_2 a(int index, c_2 window) {
        return a(index, window, 0);
    }

    public final a_2 a(int index, a_2 period) {
        return a(index, period, false);
    }

    public a_2 a(Object uid, a_2 period) {
        return a(c(uid), period, true);
    }

    /**
     * The uid of the period at windowPositionUs in the window at windowIndex and the position in
     * it, kept inside the period.
     */
    public final Pair<Object, Long> a(c_2 window, a_2 period, int windowIndex, long windowPositionUs) {
        a(windowIndex, window, 0);
        if (windowPositionUs == UNSET) {
            windowPositionUs = window.defaultPositionUs;
        }
        int periodIndex = window.firstPeriodIndex;
        a(periodIndex, period);
        while (periodIndex < window.lastPeriodIndex && period.positionInWindowUs != windowPositionUs
                && a(periodIndex + 1, period).positionInWindowUs <= windowPositionUs) {
            periodIndex++;
        }
        a(periodIndex, period, true);
        long periodPositionUs = windowPositionUs - period.positionInWindowUs;
        if (period.d != UNSET) {
            periodPositionUs = Math.min(periodPositionUs, period.d - 1);
        }
        return Pair.create(period.b, Math.max(0, periodPositionUs));
    }
}
