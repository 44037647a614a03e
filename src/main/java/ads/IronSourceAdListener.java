/*
 * Drives an IronSource interstitial ahead of the picked video, then hands the saved response and
 * position to playEpisodeVideo. Once the ad is ready, this listener shows it through the static
 * IronSource API. A failed load, a failed show and a close each start playback, while the opened,
 * show-succeeded and clicked events do nothing.
 */
package ads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import responses.EpisodeStreamsResponse;

/** The player's IronSource interstitial before a picked video: shown once ready; once it is closed, the video plays. */
public final class IronSourceAdListener implements InterstitialListener {

    public final EasyPlexMainPlayer player;
    public final EpisodeStreamsResponse response;
    public final int position;

    public IronSourceAdListener(EasyPlexMainPlayer player, EpisodeStreamsResponse response, int position) {
        this.player = player;
        this.response = response;
        this.position = position;
    }

    @Override
    public void onInterstitialAdReady() {
        // Shows the ad through the static API, so the ad shown is whichever one IronSource has
        // ready, not an object this listener holds.
        IronSource.showInterstitial();
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        player.playEpisodeVideo(response, position);
    }

    @Override
    public void onInterstitialAdOpened() {
    }

    @Override
    public void onInterstitialAdClosed() {
        player.playEpisodeVideo(response, position);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError error) {
        player.playEpisodeVideo(response, position);
    }

    @Override
    public void onInterstitialAdClicked() {
    }
}
