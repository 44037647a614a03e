package app.ui.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

/**
 * The serie screen's AdMob rewarded ad: shown once, so it is dropped when dismissed or failed.
 */
public final class AdmobContentCallback extends FullScreenContentCallback {

    public final SerieDetailsActivity activity;

    public AdmobContentCallback(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.admobRewardedAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        activity.admobRewardedAd = null;
    }
}
