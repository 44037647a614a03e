/*
 * Keeps the player, the stream response and the position, and hands them to playEpisodeVideo once
 * the interstitial has run its course. A loaded ad gets a dismiss callback and is shown over the
 * player. A failed load plays at once, so the video starts on either path.
 */
package ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import responses.EpisodeStreamsResponse;

/** The player's AdMob interstitial before a picked video: shown once loaded; once it is dismissed, the video plays. */
public final class AdmobAdListener extends InterstitialAdLoadCallback {

    public final EasyPlexMainPlayer player;
    public final EpisodeStreamsResponse response;
    public final int position;

    public AdmobAdListener(EasyPlexMainPlayer player, EpisodeStreamsResponse response, int position) {
        this.player = player;
        this.response = response;
        this.position = position;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // Set ahead of show, so that closing the ad reaches this callback.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                player.playEpisodeVideo(response, position);
            }
        });
        ad.show(player);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        player.playEpisodeVideo(response, position);
    }
}
