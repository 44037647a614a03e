package app.ui.handlers;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import media.MediaItem2;

/**
 * Vungle play callback. Only the three-argument onAdEnd acts. It starts playback of the item at
 * the stored position, and every other ad event is ignored.
 */
public final class VungleAdPlayCallback implements PlayAdCallback {

    public final SettingsPromptAdapter.SettingsPromptHolder holder;

    public final int position;

    public final MediaItem2 mediaItem;

    public VungleAdPlayCallback(SettingsPromptAdapter.SettingsPromptHolder holder, MediaItem2 mediaItem, int i) {
        this.holder = holder;
        this.mediaItem = mediaItem;
        this.position = i;
    }

    @Override
    public final void creativeId(String str) {
    }

    @Override
    public final void onAdClick(String str) {
    }

    @Override
    public final void onAdEnd(String str) {
    }

    /**
     * Playback starts whenever the ad ends. The two flags are not read, so a skipped or clicked ad
     * plays the item too.
     */
    @Override
    public final void onAdEnd(String str, boolean z, boolean z2) {
        this.holder.startPlayback(this.mediaItem, this.position);
        Vungle.loadAd(this.holder.outer.settingsManager.getSettings().getVunglePlacement(),
        new LoadAdCallback() {
            @Override
            public final void onAdLoad(String str2) {
            }

            @Override
            public final void onError(String str2, VungleException vungleException) {
            }
        });
    }

    @Override
    public final void onAdLeftApplication(String str) {
    }

    @Override
    public final void onAdRewarded(String str) {
    }

    @Override
    public final void onAdStart(String str) {
    }

    @Override
    public final void onAdViewed(String str) {
    }

    @Override
    public final void onError(String str, VungleException vungleException) {
    }
}
