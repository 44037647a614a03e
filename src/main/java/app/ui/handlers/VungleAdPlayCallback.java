/*
 * Rewarded-ad play callback that starts playback on the row holder when the ad ends, then requests
 * another ad for the configured placement. The item and position captured at construction are
 * passed to startPlayback. All other events are ignored.
 */
package app.ui.handlers;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import media.MediaItem2;

public final class VungleAdPlayCallback implements PlayAdCallback {

    public final PromptRowAdapter.PromptRowHolder holder;

    public final int position;

    public final MediaItem2 mediaItem;

    public VungleAdPlayCallback(PromptRowAdapter.PromptRowHolder holder, MediaItem2 mediaItem, int position) {
        this.holder = holder;
        this.mediaItem = mediaItem;
        this.position = position;
    }

    @Override
    public final void creativeId(String creativeId) {
    }

    @Override
    public final void onAdClick(String placementId) {
    }

    @Override
    public final void onAdEnd(String placementId) {
    }

    /**
     * Only this three-argument overload acts; the one-argument onAdEnd is empty. Playback starts
     * whether or not completed is true, so a skipped ad still plays.
     */
    @Override
    public final void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        this.holder.startPlayback(this.mediaItem, this.position);
        // Loads the next ad for the placement in the current settings; its load and error results
        // are ignored.
        Vungle.loadAd(this.holder.outer.settingsManager.getSettings().getVunglePlacement(),
        new LoadAdCallback() {
            @Override
            public final void onAdLoad(String placementId) {
            }

            @Override
            public final void onError(String placementId, VungleException exception) {
            }
        });
    }

    @Override
    public final void onAdLeftApplication(String placementId) {
    }

    @Override
    public final void onAdRewarded(String placementId) {
    }

    @Override
    public final void onAdStart(String placementId) {
    }

    @Override
    public final void onAdViewed(String placementId) {
    }

    @Override
    public final void onError(String placementId, VungleException exception) {
    }
}
