// Stand-in for AppLovin's bundled ExoPlayer MaskingMediaPeriod (named k_2 here): a period created in its source once its id is known.
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.k.b_2;

public final class k_2 implements n_2 {

    public final p_2.a_2 a;
    private final b_2 allocator;
    private final long preparePositionUs;
    private long preparePositionOverrideUs = ba_2.UNSET;
    private p_2 source;
    private n_2 period;

    public k_2(p_2.a_2 id, b_2 allocator, long preparePositionUs) {
        this.a = id;
        this.allocator = allocator;
        this.preparePositionUs = preparePositionUs;
    }

    /** setMediaSource. */
    public void a(p_2 source) {
        this.source = source;
    }

    /** createPeriod: the period with id is created in the source, at the prepare position. */
    public void a(p_2.a_2 id) {
        long positionUs = preparePositionOverrideUs != ba_2.UNSET ? preparePositionOverrideUs : preparePositionUs;
        period = source.b(id, allocator, positionUs);
    }

    /** overridePreparePositionUs. */
    public void d(long positionUs) {
        preparePositionOverrideUs = positionUs;
    }

    /** getPreparePositionUs. */
    public long g() {
        return preparePositionUs;
    }

    /** getPreparePositionOverrideUs. */
    public long h() {
        return preparePositionOverrideUs;
    }

    /** releasePeriod. */
    public void i() {
        if (period != null) {
            source.a(period);
            period = null;
        }
    }
}
