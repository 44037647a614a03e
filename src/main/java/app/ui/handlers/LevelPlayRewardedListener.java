/*
 * IronSource LevelPlay rewarded-video listener that starts playback of the stored item on the row
 * it came from once the user earns the reward. Only onAdRewarded acts. The type string given at
 * construction selects which of the row's play methods runs.
 */
package app.ui.handlers;

import media.MediaItem3;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import java.util.Objects;

public final class LevelPlayRewardedListener implements LevelPlayRewardedVideoListener {
    public final DetailsRowList.MediaRow owner;
    /**
     * Must be "movie", "serie", "anime" or "streaming". Any other value makes onAdRewarded throw
     * IllegalStateException, and null fails earlier in requireNonNull.
     */
    public final String type;
    public final MediaItem3 media;

    public LevelPlayRewardedListener(final DetailsRowList.MediaRow owner, final String type, final MediaItem3 media) {
        this.owner = owner;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onAdAvailable(final AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(final Placement placement, final AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(final AdInfo adInfo) {
    }

    @Override
    public void onAdOpened(final AdInfo adInfo) {
    }

    @Override
    public void onAdRewarded(final Placement placement, final AdInfo adInfo) {
        final String type = this.type;
        // A switch on a null string would throw NullPointerException anyway; the check makes that
        // failure explicit before the switch.
        Objects.requireNonNull(type);
        switch (type) {
            case "movie": {
                this.owner.playMovie(this.media);
                break;
            }
            case "serie": {
                this.owner.playSerie(this.media);
                break;
            }
            case "anime": {
                this.owner.playAnime(this.media);
                break;
            }
            case "streaming": {
                this.owner.playStreaming(this.media);
                break;
            }
            default:
                // An unknown type fails loudly after the reward instead of playing nothing, and
                // the message includes the bad value.
                throw new IllegalStateException(android.support.v4.media.SharedHelpers.builder("Unexpected value: ").append(this.type).toString());
        }
    }

    @Override
    public void onAdShowFailed(final IronSourceError ironSourceError, final AdInfo adInfo) {
    }

    @Override
    public void onAdUnavailable() {
    }
}
