package app.ui.handlers;

/**
 * Gates an item of a stream list behind a rewarded ad.
 */
public class RewardedAdManager {

    /** The ad-unlocked item; its callbacks reach it under its other names too. */
    public static class RewardedLoader extends AdHost.AdCallbacks {

        public RewardedLoader(AdManager outer) {
            super(outer);
        }
    }
}
