/*
 * Resumes the player with the saved response and position after an Appodeal interstitial. A failed
 * load, a failed show and a close each call playEpisodeVideo. The loaded, shown, clicked and
 * expired events take no action, so playback waits until one of those three outcomes arrives.
 */
package ads;

import com.appodeal.ads.InterstitialCallbacks;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import responses.EpisodeStreamsResponse;

/** The player's Appodeal interstitial before a picked video: once it is closed, the video plays. */
public final class AppodealAdListener implements InterstitialCallbacks {

    public final EasyPlexMainPlayer player;
    public final EpisodeStreamsResponse response;
    public final int position;

    public AppodealAdListener(EasyPlexMainPlayer player, EpisodeStreamsResponse response, int position) {
        this.player = player;
        this.response = response;
        this.position = position;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
    }

    @Override
    public void onInterstitialFailedToLoad() {
        player.playEpisodeVideo(response, position);
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialShowFailed() {
        player.playEpisodeVideo(response, position);
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
        player.playEpisodeVideo(response, position);
    }

    @Override
    public void onInterstitialExpired() {
    }
}
