package app.ui.click;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxRewardedAd;

import animefilter.AnimeFilterHelper;
import di.Injector;
import model.Episode;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;

/**
 * An anime's episode list, whose episodes a rewarded ad unlocks.
 */
public class AnimeEpisodesAdapter {

    public final Context context;
    public final AnimeStatusHelper settingsManager;
    public final MaxRewardedAd maxRewardedAd;
    public final AnimeFilterHelper mediaRepository;
    /** The auth manager: the signed-in user. */
    public final we.AnimeStatusHelper statusHelper;
    /** The auth manager under the name the comment rows use. */
    public final we.AnimeStatusHelper authManager;
    /** The comments of the episode whose comments are open. */
    public final adapters.CommentsAdapter commentsAdapter = new adapters.CommentsAdapter();
    /** The anime whose episodes these are. */
    public String animeId;

    public AnimeEpisodesAdapter(Activity activity) {
        context = activity;
        settingsManager = Injector.getSettingsManager(activity);
        maxRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), activity);
        statusHelper = Injector.getAuthManager(activity);
        mediaRepository = new AnimeFilterHelper(statusHelper);
        authManager = statusHelper;
    }

    /** Plays the episode, once its ad has ended. */
    public static void playEpisode(AnimeEpisodesAdapter adapter, Episode episode) {
        PlaybackUtils.startPlayer(adapter.context, episode, null, -1);
    }

    public static void unlockEpisode(AnimeEpisodesAdapter adapter, Episode episode) {
        playEpisode(adapter, episode);
    }

    /** Plays url, the video link picked for episode, naming its server under the extra "server". */
    public void startEpisodeStream(Episode episode, String url, media.StreamLink link) {
        context.startActivity(PlaybackUtils.playerIntent(context, episode, url, -1).putExtra("server", link.getServer()));
    }

    public static class AnimeEpisodeHolder {

        /** Class-init markers that the Appnext callbacks read. */
        public static int clickCount;
        public static int REQUEST_CODE;

        public final AnimeEpisodesAdapter outer;
        public final AnimeEpisodesAdapter this$0;

        public AnimeEpisodeHolder(AnimeEpisodesAdapter outer) {
            this.outer = outer;
            this.this$0 = outer;
        }

        /** Plays the episode at its position in the list, once its ad has ended. */
        public void playEpisodeAt(Episode episode, int position) {
            PlaybackUtils.startPlayer(outer.context, episode, null, position);
        }

        public void startEpisode(Episode episode, int position) {
            playEpisodeAt(episode, position);
        }
    }
}
