/*
 * AppLovin MAX rewarded-ad listener that plays the stored item on its host row. Playback starts in
 * onRewardedVideoCompleted, chosen by the type string given at construction; onUserRewarded and
 * the other callbacks do nothing.
 */
package app.ui.handlers;

import media.MediaItem3;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.Objects;

public final class RewardedAdListener implements MaxRewardedAdListener {
    public final DetailsRowList.MediaRow host;
    /**
     * Must be "movie", "serie", "anime" or "streaming". Other values throw IllegalStateException
     * when the video completes, and null fails in requireNonNull.
     */
    public final String type;
    public final MediaItem3 media;

    public RewardedAdListener(final DetailsRowList.MediaRow host, final String type, final MediaItem3 media) {
        this.host = host;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {
        final MaxRewardedAd rewardedAd = this.host.outer.maxRewardedAd;
    }

    @Override
    public void onAdHidden(final MaxAd maxAd) {
    }

    @Override
    public void onAdLoadFailed(final String s, final MaxError maxError) {
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd) {
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd maxAd) {
        final String type = this.type;
        Objects.requireNonNull(type);
        // Dispatches to the host row's matching play method with the stored item. A completed
        // video with an unknown type throws instead of playing anything.
        switch (type) {
            case "movie": {
                this.host.playMovie(this.media);
                break;
            }
            case "serie": {
                this.host.playSerie(this.media);
                break;
            }
            case "anime": {
                this.host.playAnime(this.media);
                break;
            }
            case "streaming": {
                this.host.playStreaming(this.media);
                break;
            }
            default:
                // The exception message appends the unexpected type, so the offending value shows
                // in the crash log.
                throw new IllegalStateException(android.support.v4.media.SharedHelpers.builder("Unexpected value: ").append(this.type).toString());
        }
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd maxAd) {
    }

    @Override
    public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
    }
}
