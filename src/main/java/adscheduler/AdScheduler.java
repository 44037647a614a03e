package adscheduler;

import adsmanager.AdsManager;

/**
 * When the player's ad breaks come: each break's ad is requested {@link #CALL_LEAD_MS} before it.
 * The player's progress ticks fire each call and each break once, while the position is near it.
 */
public final class AdScheduler {

    public static final long CALL_LEAD_MS = 10_000L;
    /** How near a position counts as at a time: one progress tick. */
    public static final long NEAR_MS = 1_000L;

    public final AdsManager adsManager;
    public final long[] adBreakTimes;
    public final long[] adCallTimes;
    public boolean adCallArmed = true;
    public boolean showAdsArmed = true;
    /** The break the next ad call is for; -1 once every break has had its call. */
    public int nextBreakIndex;

    public AdScheduler(AdsManager adsManager, long[] adBreakTimes) {
        this.adsManager = adsManager;
        this.adBreakTimes = adBreakTimes;
        adCallTimes = new long[adBreakTimes.length];
        for (int i = 0; i < adBreakTimes.length; i++) {
            adCallTimes[i] = Math.max(0L, adBreakTimes[i] - CALL_LEAD_MS);
        }
        nextBreakIndex = adBreakTimes.length == 0 ? -1 : 0;
    }

    public boolean isNearAny(long[] times, long positionMs) {
        for (long time : times) {
            if (Math.abs(positionMs - time) < NEAR_MS) {
                return true;
            }
        }
        return false;
    }

    /** A break has been shown: the next call is for the break after it. */
    public boolean breakShown() {
        nextBreakIndex = nextBreakIndex + 1 < adBreakTimes.length ? nextBreakIndex + 1 : -1;
        return nextBreakIndex >= 0;
    }
}
