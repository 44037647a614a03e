package com.pandaflix.ui.seriedetails;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.pandaflix.R;
import com.pandaflix.ui.viewmodels.SerieDetailViewModel;

import app.plans2.SwitchObserver;
import bindings.ActivitySerieDetailsBinding;
import di.Injector;
import di.ViewModelFactory;
import io.reactivex.disposables.CompositeDisposable;
import media.MediaItem3;
import responses.CommentsResponse;
import series.EpisodeEntry;
import series.SeasonEntry;
import settings.AnimeStatusHelper;
import util.PlaybackUtils;

/**
 * A serie's details screen, opened with the serie under the Intent extra "movie": the episode to
 * resume, with the user's progress in it.
 */
public class SerieDetailsActivity extends EpisodeDetailsActivity {

    /** Class-init marker that the ad callbacks read. */
    public static int INIT_MARKER;
    public static int $r8$clinit;
    public static int REQUEST_CODE;
    /** Class-init marker that the report dialog reads. */
    public static int statusCode;

    public ActivitySerieDetailsBinding binding;
    /** The app's preferences: whether trailers play on Wi-Fi only. */
    public android.content.SharedPreferences sharedPreferences;
    /** The kind of media the trailer player is told it plays. */
    public String mediaType = "serie";
    /** The serie's comments, as the comments dialog lists them. */
    public adapters.CommentsAdapter commentsAdapter = new adapters.CommentsAdapter();
    /** The serie's comments, as the comments dialog loads them. */
    public final comments.CommentsViewModel commentsViewModel = new comments.CommentsViewModel();
    /** The auth manager: the signed-in user. */
    public we.AnimeStatusHelper authManager;
    public AnimeStatusHelper settingsManager;
    /** The User-Agent the external players send. */
    public String userAgent;
    /** The settings manager under the name the episode link choice hands to playback. */
    public AnimeStatusHelper statusHelper;
    /** The repository the comment box posts through. */
    public animefilter.AnimeFilterHelper filterHelper;
    /** The auth manager, read for the signed-in user's token. */
    public we.AnimeStatusHelper tokenManager;
    public SerieDetailViewModel viewModel;
    /** The serie shown, as the local watchlist keeps it. */
    public models.Serie serie;
    /** Whether the serie is among the user's online favourites. */
    public boolean isFavorite;
    /** isFavorite as the online favourites' status last told it. */
    public boolean inFavorites;
    public final app.data.repository.FavoriteRepository favoriteRepository = new app.data.repository.FavoriteRepository();
    /** The local watchlist. */
    public repository.MediaRepository mediaRepository;
    /** The Cast introduction, until it is dismissed. */
    public com.google.android.gms.cast.framework.IntroductoryOverlay castIntroOverlay;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The session with the Cast device, while one is connected. */
    public com.google.android.gms.cast.framework.CastSession castSession;
    /** The resolver of the supported host's link picked last. */
    public cast.CastHelper castHelper;
    /** The rewarded ads that unlock an episode, per network; AdMob's is null until one has loaded. */
    public com.applovin.mediation.ads.MaxRewardedAd maxRewardedAd;
    public com.google.android.gms.ads.rewarded.RewardedAd admobRewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authManager = Injector.getAuthManager(this);
        binding = new ActivitySerieDetailsBinding(getLayoutInflater().inflate(R.layout.activity_serie_details, null));
        setContentView(binding.getRoot());
        sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        settingsManager = Injector.getSettingsManager(this);
        filterHelper = new animefilter.AnimeFilterHelper(Injector.getAuthManager(this), settingsManager);
        statusHelper = settingsManager;
        userAgent = settingsManager.getSettings().getUserAgent();
        maxRewardedAd = com.applovin.mediation.ads.MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), this);
        com.appodeal.ads.Appodeal.initialize(this, settingsManager.getSettings().getAppodealAppKey(), com.appodeal.ads.Appodeal.REWARDED_VIDEO, app.ui.handlers.AppodealInitCallback.twoInstance);
        com.google.android.gms.ads.rewarded.RewardedAd.load(this, settingsManager.getSettings().getAdmobRewardUnitId(),
                new com.google.android.gms.ads.AdRequest.Builder().build(), new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                        admobRewardedAd = ad;
                    }
                });
        tokenManager = Injector.getAuthManager(this);
        viewModel = new ViewModelProvider(this, new ViewModelFactory(this)).get(SerieDetailViewModel.class);
        MediaItem3 serie = (MediaItem3) getIntent().getSerializableExtra("movie");
        mediaRepository = Injector.getMediaRepository(this);
        if (serie instanceof models.Serie) this.serie = (models.Serie) serie;
        // Opened without a serie (an ad's callback resuming an episode), there is nothing to resume.
        if (serie != null) {
            viewModel.resume.observe(this, new SwitchObserver(this, serie, 3));
            viewModel.loadResume(serie.getId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        castSession = androidx.appcompat.widget.d_2.c(this);
    }

    /** The progress of the episode to resume has arrived: its bar stops spinning. */
    public void onResumeLoaded() {
        binding.resumeProgress.setIndeterminate(false);
    }

    /** Plays the episode the ad held back, with its season under the extra "season". */
    public void resumeAfterAd(EpisodeEntry episode, SeasonEntry season) {
        startActivity(PlaybackUtils.playerIntent(this, episode, null, -1).putExtra("season", season));
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /** Plays link, the stream picked for the episode, with its season under the extra "season". */
    public static void playStreamLink(SerieDetailsActivity activity, String link, EpisodeEntry episode, CommentsResponse response, SeasonEntry season) {
        activity.startActivity(PlaybackUtils.playerIntent(activity, episode, link, -1).putExtra("season", season));
    }

    /** Plays the episode in the app's player, which finds its stream; its season under the extra "season". */
    public static void playStream(SerieDetailsActivity activity, EpisodeEntry episode, CommentsResponse response, SeasonEntry season) {
        activity.startActivity(PlaybackUtils.playerIntent(activity, episode, null, -1).putExtra("season", season));
    }

    /** The servers of an episode, picked on this screen. */
    public static class StreamsObserver {

        public final SerieDetailsActivity outer;

        public StreamsObserver(SerieDetailsActivity outer) {
            this.outer = outer;
        }

        /** Plays link, a stream of the serie, on the connected Cast device. */
        public void castStream(CommentsResponse response, String link) {
            outer.castSession.getRemoteMediaClient().load(new com.google.android.gms.cast.MediaInfo.Builder(link).build());
        }
    }

    /** The episodes whose servers are picked on this screen (the streams observer under this name). */
    public static class EpisodesObserver extends StreamsObserver {

        public EpisodesObserver(SerieDetailsActivity outer) {
            super(outer);
        }
    }
}
