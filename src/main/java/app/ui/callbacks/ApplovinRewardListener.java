/*
 * Listens to an AppLovin MAX rewarded ad shown from the serie screen and reacts only to the
 * reward: onUserRewarded passes the captured episode section and serie to the screen's
 * resumeAfterAd. Every other lifecycle callback is empty, so a failed load or display, or the ad
 * being hidden without a reward, leads to no playback and no message.
 */
package app.ui.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import media.EpisodeSection;
import media.MediaItem3;

/**
 * The serie screen's AppLovin rewarded ad: once the user is rewarded, the locked episode plays.
 */
public final class ApplovinRewardListener implements MaxRewardedAdListener {

    public final SerieDetailsActivity activity;
    public final EpisodeSection section;
    public final MediaItem3 serie;

    public ApplovinRewardListener(SerieDetailsActivity activity, EpisodeSection section, MediaItem3 serie) {
        this.activity = activity;
        this.section = section;
        this.serie = serie;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        activity.resumeAfterAd(section, serie);
    }

    /**
     * Starting or completing the video alone does not resume playback; only the reward callback
     * does.
     */
    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String unitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
