package app.ui.handlers;

import com.appodeal.ads.RewardedVideoCallbacks;

import media.MediaItem3;

import java.util.Objects;

/**
 * Appodeal rewarded-video callback. Only onRewardedVideoFinished acts, starting playback for the
 * stored item according to its type string.
 */
public final class AppodealTypedRewardCallback implements RewardedVideoCallbacks {

    public final PaymentMethodsHolder.EpisodeAdapter episodeAdapter;

    public final MediaItem3 mediaItem;

    public final String type;

    public AppodealTypedRewardCallback(PaymentMethodsHolder.EpisodeAdapter episodeAdapter, String str, MediaItem3 mediaItem3) {
        this.episodeAdapter = episodeAdapter;
        this.type = str;
        this.mediaItem = mediaItem3;
    }

    @Override
    public final void onRewardedVideoClicked() {
    }

    @Override
    public final void onRewardedVideoClosed(boolean z) {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    @Override
    public final void onRewardedVideoFinished(double d, String str) {
        String str2 = this.type;
        Objects.requireNonNull(str2);
        str2.hashCode();
        // Accepted types are "streaming", "anime", "movie" and "serie". A null type throws
        // NullPointerException, and any other value throws IllegalStateException.
        switch (str2) {
            case "streaming":
                this.episodeAdapter.playStreaming(this.mediaItem);
                return;
            case "anime":
                this.episodeAdapter.playAnime(this.mediaItem);
                return;
            case "movie":
                this.episodeAdapter.playMovie(this.mediaItem);
                return;
            case "serie":
                this.episodeAdapter.playSerie(this.mediaItem);
                return;
            default:
                throw new IllegalStateException(android.support.v4.media.SharedHelpers.builder("Unexpected value: ").append(this.type).toString());
        }
    }

    @Override
    public final void onRewardedVideoLoaded(boolean z) {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }
}
