package app.ui.handlers;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import di.Injector;
import media.MediaItem2;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;

/**
 * Plays the items of a stream list that an ad unlocks, and keeps the AdMob rewarded ad they show.
 */
public class AdManager {

    public final Context context;
    public final AnimeStatusHelper settingsManager;
    /** The settings manager under the name the rewarded stream rows read the ad settings by. */
    public final AnimeStatusHelper adManager;
    /** The loaded AdMob rewarded ad, null until one has loaded. */
    public RewardedAd rewardedAd;
    /** The id of the item whose source was picked last. */
    public String selectedMediaId;

    public AdManager(Context context) {
        this.context = context;
        settingsManager = Injector.getSettingsManager(context);
        adManager = settingsManager;
        loadRewardedAd();
    }

    /** Drops the loaded rewarded ad: a premium user's playback shows none. */
    public void release() {
        rewardedAd = null;
    }

    /** release under the name the download gate calls: a premium user's download shows no ad. */
    public void markPremium() {
        release();
    }

    /** A premium user plays: release() under the name the play checks call. */
    public void update() {
        release();
    }

    /** A premium user plays: release() under the name the episode screen's play check calls. */
    public void prepare() {
        release();
    }

    /** The lookups a featured row's tap goes through: an anime, a serie. */
    public final animefilter.AnimeFilterHelper animeRepository = new animefilter.AnimeFilterHelper(Injector.getAuthManager(com.pandaflix.EasyPlexApp.context));
    public final animefilter.AnimeFilterHelper serieRepository = animeRepository;

    /** Loads the next rewarded ad. */
    public void load() {
        loadRewardedAd();
    }

    public void loadRewardedAd() {
        RewardedAd.load(context, settingsManager.getSettings().getAdmobRewardUnitId(), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                    }
                });
    }

    /**
     * An item whose ad, once ended, plays it: a serie at its episode, or a movie.
     * RewardedAdManager.RewardedLoader is the one created.
     */
    public abstract static class AdCallbacks extends FeaturedAdapter.ViewHolder {

        /** Class-init marker that the ad callbacks read. */
        public static int viewType;

        protected AdCallbacks(AdManager outer) {
            super(outer);
        }

        public void playSerie(MediaItem2 serie, int episode) {
            PlaybackUtils.startPlayer(outer.context, serie, null, episode);
        }

        public void playMovie(MediaItem2 movie) {
            PlaybackUtils.startPlayer(outer.context, movie, null, -1);
        }

        /** A source to resolve was picked: the app's player finds the movie's stream. */
        public static void playResolved(AdCallbacks callbacks, MediaItem2 movie) {
            callbacks.playMovie(movie);
        }

        /** Plays link, a source of the movie, in the app's player. */
        public static void playLink(AdCallbacks callbacks, MediaItem2 movie, String link) {
            PlaybackUtils.startPlayer(callbacks.outer.context, movie, link, -1);
        }
    }
}
