/*
 * Clears the episode screen's stored rewarded ad when AdMob reports it dismissed or failed to
 * show, so the screen holds no ad that cannot be shown again.
 */
package app.ui.callbacks;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.pandaflix.ui.seriedetails.EpisodeDetailsActivity;

/**
 * The episode screen's AdMob rewarded ad: once shown or failed, it is spent.
 */
public final class AdmobFullScreenCallback extends FullScreenContentCallback {

    public final EpisodeDetailsActivity activity;

    public AdmobFullScreenCallback(EpisodeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.rewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError error) {
        activity.rewardedAd = null;
    }
}
