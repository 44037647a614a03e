package ads;

import com.appnext.core.callbacks.OnAdClosed;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import responses.EpisodeStreamsResponse;

/** The player's Appnext interstitial before a picked video: once it is closed, the video plays. */
public final class AppnextCloseListener implements OnAdClosed {

    public final EasyPlexMainPlayer player;
    public final EpisodeStreamsResponse response;
    public final int position;

    public AppnextCloseListener(EasyPlexMainPlayer player, EpisodeStreamsResponse response, int position) {
        this.player = player;
        this.response = response;
        this.position = position;
    }

    @Override
    public void onAdClosed() {
        player.playEpisodeVideo(response, position);
    }
}
