package app.ui.handlers;

/**
 * Holds the ad-unlocked item under the name the AdMob callback uses;
 * RewardedAdManager.RewardedLoader is the one created.
 */
public class FeaturedAdapter {

    public abstract static class ViewHolder {

        public final AdManager outer;
        /** The ad manager under the name the stream rows read. */
        public final AdManager this$0;

        protected ViewHolder(AdManager outer) {
            this.outer = outer;
            this.this$0 = outer;
        }

        /** Loads a rewarded ad in place of the one shown. */
        public void reloadInterstitial() {
            outer.loadRewardedAd();
        }
    }
}
