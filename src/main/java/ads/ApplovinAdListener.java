/*
 * Listens to an AppLovin ad and resumes the player with the saved response and position. Playback
 * starts when the ad is hidden, when it fails to load, or when it fails to display, so none of
 * these outcomes leaves the video unstarted. Load, display and click events do nothing here.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import responses.EpisodeStreamsResponse;

/** The player's AppLovin interstitial before a picked video: once it is closed, the video plays. */
public final class ApplovinAdListener implements MaxAdListener {

    public final EasyPlexMainPlayer player;
    public final EpisodeStreamsResponse response;
    public final int position;

    public ApplovinAdListener(EasyPlexMainPlayer player, EpisodeStreamsResponse response, int position) {
        this.player = player;
        this.response = response;
        this.position = position;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        player.playEpisodeVideo(response, position);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        player.playEpisodeVideo(response, position);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        player.playEpisodeVideo(response, position);
    }
}
