/*
 * Of the two onAdEnd overloads, only the three-argument one acts: it passes the type and media
 * saved at construction to holder.open. The one-argument overload, like onAdRewarded and onError,
 * is empty, so opening does not depend on a reward being granted.
 */
package app.ui.handlers;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import media.MediaItem3;

/**
 * Vungle rewarded ad: once it ends, opens the row's media by its type. Other events are ignored.
 */
public final class VungleListener implements PlayAdCallback {

    public final AdDetailsRowList.DetailsCallbacks holder;
    public final String type;
    public final MediaItem3 media;

    public VungleListener(AdDetailsRowList.DetailsCallbacks holder, String type, MediaItem3 media) {
        this.holder = holder;
        this.type = type;
        this.media = media;
    }

    /**
     * Opens whether or not completed is true or the call-to-action was clicked, so an ad closed
     * early still opens the media.
     */
    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        holder.open(type, media);
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onError(String placementId, VungleException exception) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }
}
