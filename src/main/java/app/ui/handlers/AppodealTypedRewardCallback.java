/*
 * Rewarded-video callback that, once the ad finishes, sends the captured item to one of four
 * playback methods on the details row. The type string given at construction picks the method. All
 * other ad events do nothing.
 */
package app.ui.handlers;

import com.appodeal.ads.RewardedVideoCallbacks;

import media.MediaItem3;

import java.util.Objects;

public final class AppodealTypedRewardCallback implements RewardedVideoCallbacks {

    public final DetailsRowList.MediaRow row;

    public final MediaItem3 mediaItem;

    public final String type;

    /**
     * The arguments come in the order row, type, item, which differs from the field order; type
     * must be one of the four switch keys.
     */
    public AppodealTypedRewardCallback(DetailsRowList.MediaRow row, String type, MediaItem3 mediaItem) {
        this.row = row;
        this.type = type;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void onRewardedVideoClicked() {
    }

    @Override
    public final void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    @Override
    public final void onRewardedVideoFinished(double amount, String currency) {
        String mediaType = this.type;
        Objects.requireNonNull(mediaType);
        mediaType.hashCode();
        // Matching is exact and case-sensitive: "movie" calls playMovie, while "Movie" or "series"
        // falls to the default branch.
        switch (mediaType) {
            case "streaming":
                this.row.playStreaming(this.mediaItem);
                return;
            case "anime":
                this.row.playAnime(this.mediaItem);
                return;
            case "movie":
                this.row.playMovie(this.mediaItem);
                return;
            case "serie":
                this.row.playSerie(this.mediaItem);
                return;
            default:
                // An unmatched type throws IllegalStateException from inside the ad callback, with
                // a message such as "Unexpected value: tv".
                throw new IllegalStateException(android.support.v4.media.SharedHelpers.builder("Unexpected value: ").append(this.type).toString());
        }
    }

    @Override
    public final void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }
}
