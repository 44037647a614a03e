package app.ui.handlers;

/**
 * Holds the ad-unlocked item under the name the AdMob callback uses;
 * RewardedAdManager.RewardedLoader is the one created.
 */
public class FeaturedAdapter {

    public abstract static class ViewHolder {

        public final AdManager outer;

        protected ViewHolder(AdManager outer) {
            this.outer = outer;
        }

        /** Loads a rewarded ad in place of the one shown. */
        public void reloadInterstitial() {
            outer.loadRewardedAd();
        }
    }
}
