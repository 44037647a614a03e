package app.ui.click;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxRewardedAd;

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

    public AnimeEpisodesAdapter(Activity activity) {
        context = activity;
        settingsManager = Injector.getSettingsManager(activity);
        maxRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), activity);
    }

    /** Plays the episode, once its ad has ended. */
    public static void playEpisode(AnimeEpisodesAdapter adapter, Episode episode) {
        PlaybackUtils.startPlayer(adapter.context, episode, null, -1);
    }

    public static void unlockEpisode(AnimeEpisodesAdapter adapter, Episode episode) {
        playEpisode(adapter, episode);
    }

    public static class AnimeEpisodeHolder {

        /** Class-init markers that the Appnext callbacks read. */
        public static int clickCount;
        public static int REQUEST_CODE;

        public final AnimeEpisodesAdapter outer;

        public AnimeEpisodeHolder(AnimeEpisodesAdapter outer) {
            this.outer = outer;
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
