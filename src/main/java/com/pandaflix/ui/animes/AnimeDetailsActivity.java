package com.pandaflix.ui.animes;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

import com.pandaflix.ui.viewmodels.AnimeViewModel;

import com.pandaflix.R;

import databinding.DetailsFragment;
import di.Injector;
import di.ViewModelFactory;
import media.MediaItem3;
import mediadetail.MediaDetail;
import util.PlaybackUtils;

/**
 * An anime's details screen, opened with the anime under the Intent extra "movie".
 */
public class AnimeDetailsActivity extends AppCompatActivity {

    public AnimeViewModel viewModel;
    /** The anime's details, as last shown. */
    public MediaDetail anime;
    /** The Cast introduction, shown once a device is there. */
    public IntroductoryOverlay introductoryOverlay;
    private final com.applovin.exoplayer2.a.n_2 castStateListener = new com.applovin.exoplayer2.a.n_2(this, 0);
    /** Class-init marker that the merged listeners read. */
    public static int REQUEST_CODE;
    /** Class-init marker that the click dispatchers read. */
    public static int FLAG;

    /** viewModel under the name the report and rating listeners read. */
    public AnimeViewModel animeViewModel;
    /** The auth manager: the signed-in user. */
    public we.AnimeStatusHelper statusHelper;
    public MediaItem3 media;
    public DetailsFragment binding;
    /** The auth manager under the names the comment rows use. */
    public we.AnimeStatusHelper authManager;
    public we.AnimeStatusHelper tokenManager;
    /** The settings manager: how the resume block fetches the saved progress. */
    public settings.AnimeStatusHelper settingsManager;
    /** viewModel under the name the resume block fetches the saved progress through. */
    public AnimeViewModel repository;
    /** The comments of the open comments dialog. */
    public adapters.CommentsAdapter commentsAdapter = new adapters.CommentsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new DetailsFragment(getLayoutInflater().inflate(R.layout.activity_anime_details, null));
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, new ViewModelFactory(this)).get(AnimeViewModel.class);
        animeViewModel = viewModel;
        repository = viewModel;
        settingsManager = Injector.getSettingsManager(this);
        statusHelper = Injector.getAuthManager(this);
        authManager = statusHelper;
        tokenManager = statusHelper;
        media = (MediaItem3) getIntent().getSerializableExtra("movie");
        CastContext.getSharedInstance(this).addCastStateListener(castStateListener);
        mediaRepository = viewModel.animeRepository;
        favoritesManager = viewModel.repository;
        if (media != null) {
            currentAnime = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(media), app.model.ListItem.class);
        }
        userAgent = settingsManager.getSettings().getUserAgent();
        sharedPreferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this);
        appVerified = !com.pandaflix.ui.player.activities.EasyPlexMainPlayer.STATUS_DEFAULT.equals(sharedPreferences.getString(
                com.pandaflix.ui.player.activities.EasyPlexMainPlayer.STATUS_KEY, com.pandaflix.ui.player.activities.EasyPlexMainPlayer.STATUS_DEFAULT));
        filterHelper = viewModel.filterHelper;
        loginViewModel = new ViewModelProvider(this).get(com.pandaflix.ui.viewmodels.LoginViewModel.class);
        subscription = statusHelper;
        adsContainer = (android.view.ViewGroup) binding.bannerContainer;
        viewModel.detailsData.observe(this, new app.ui.bindings.SwitchingObserver(this, 1));
        if (media != null) {
            viewModel.getDetails(media.getId());
        }
        findViewById(R.id.rate_button).setOnClickListener(view -> showReviewDialog(media, false));
        findViewById(R.id.review_button).setOnClickListener(view -> showReviewDialog(media, true));
    }

    /**
     * The rating (or review) dialog of anime: four bars make the score, whose submit is confirmed
     * (RatingSentObserver, ReviewSentObserver); a signed-out user is asked to sign in.
     */
    public void showReviewDialog(MediaItem3 anime, boolean review) {
        if (tokenManager.getToken().getAccessToken() == null) {
            android.widget.Toast.makeText(this, R.string.review_require_login, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        android.app.Dialog dialog = new android.app.Dialog(this);
        dialog.setContentView(R.layout.dialog_review);
        ((android.widget.TextView) dialog.findViewById(R.id.movietitle)).setText(anime.getName());
        android.widget.TextView label = dialog.findViewById(R.id.userRating);
        com.xw.repo.BubbleSeekBar story = dialog.findViewById(R.id.storySeekbar);
        com.xw.repo.BubbleSeekBar characters = dialog.findViewById(R.id.caractersSeekbar);
        com.xw.repo.BubbleSeekBar motion = dialog.findViewById(R.id.mottionsdesginSeekbar);
        com.xw.repo.BubbleSeekBar music = dialog.findViewById(R.id.musicSeekbar);
        story.setOnProgressChangedListener(new app.ui.click.ProgressLabelListener(this, label, story, characters, motion, music));
        for (com.xw.repo.BubbleSeekBar bar : new com.xw.repo.BubbleSeekBar[] {characters, motion, music}) {
            bar.setOnProgressChangedListener(new app.ui.click.ScoreLabelListener(label, story, characters, motion, music));
        }
        dialog.findViewById(R.id.bt_close).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.view_report).setOnClickListener(view -> {
            String rating = util.Tools.formatRating(story.getProgressFloat(), characters.getProgressFloat(), motion.getProgressFloat(),
                    music.getProgressFloat(), false);
            kd.ApiService api = filterHelper.apiService;
            (review ? api.postAnimeReview(anime.getId(), rating, tokenManager.authorization())
                    : api.postAnimeRating(anime.getId(), rating, tokenManager.authorization()))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(review ? new app.ui.click.ReviewSentObserver(this, dialog, anime) : new app.ui.click.RatingSentObserver(this, dialog, anime));
        });
        dialog.show();
    }

    /** Shows the anime's details: its name as the screen's title. */
    public void showDetails(MediaDetail details) {
        anime = details;
        setTitle(details.getName());
    }

    /** Shows how far the resumed episode was watched, when its saved progress is known. */
    public void showResumeProgress(media.EpisodeSection section, responses.PlaybackProgress progress) {
        resumeSection = section;
        boolean known = progress != null && progress.getPosition() != null && progress.getDuration() != null
                && progress.getDuration() > 0;
        binding.resumeProgress.setProgress(known ? progress.getPosition() * 100 / progress.getDuration() : 0);
        binding.resumeProgress.setVisibility(known ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Introduces the Cast button, once. */
    public void showIntroductoryOverlay() {
        if (introductoryOverlay == null) {
            introductoryOverlay = new IntroductoryOverlay.Builder(this, getWindow().getDecorView()).setTitleText("Watch on your TV").setSingleTime().build();
            introductoryOverlay.show();
        }
    }

    @Override
    protected void onDestroy() {
        CastContext.getSharedInstance(this).removeCastStateListener(castStateListener);
        super.onDestroy();
    }

    /** The User-Agent the settings manager gives the external players. */
    /** The online favourites' requests. */
    public animefilter.AnimeFilterHelper mediaRepository;
    /** The local watchlist. */
    public repository.MediaRepository favoritesManager;
    /** Whether the anime is among the user's online favourites. */
    public boolean isFavoriteOnline;
    /** The anime as the local watchlist keeps it. */
    public app.model.ListItem currentAnime;
    /** The watchlist's rows shown with the anime. */
    public final adapters.WatchlistAdapter watchlistAdapter = new adapters.WatchlistAdapter();

    /** The User-Agent the external players get. */
    public String userAgent;

    /** The stream link the play button plays; null lets the player pick the anime's own. */
    public String mediaSource;

    /** The anime as the local watchlist keeps it, once its details are shown. */
    public media.ListItem currentItem;
    /** Whether the cast shown is the anime's own (not the movie database's). */
    public boolean internalCast;
    /** The cast list. */
    public adapters.EpisodeAdapter adapter;
    /** The requests the comments, the favourite and the history go through. */
    public animefilter.AnimeFilterHelper filterHelper;
    public com.pandaflix.ui.viewmodels.LoginViewModel loginViewModel;
    /** Whether the app passed its check; an unverified app closes. */
    public boolean appVerified;
    /** The signed-in user, whose plan decides the ads. */
    public we.AnimeStatusHelper subscription;
    /** Where the ads show. */
    public android.view.ViewGroup adsContainer;
    public com.applovin.mediation.nativeAds.MaxNativeAdLoader maxNativeAdLoader;
    /** The AdMob native ad, once loaded. */
    public com.google.android.gms.ads.nativead.NativeAd nativeAd;
    /** Whether a sent rating or review changed the details. */
    public boolean detailsChanged;

    /** Tells the screen that opened this one whether the details changed. */
    public void updateDetails() {
        setResult(detailsChanged ? RESULT_OK : RESULT_CANCELED);
    }

    /** The picked season's episodes. */
    public app.ui.click.AnimeEpisodesAdapter episodesAdapter;
    public android.content.SharedPreferences sharedPreferences;
    /** The anime's genre, as its details name it. */
    public String mediaGenre;
    /** Whether the picked season's episode list is in place. */
    public boolean isEpisodesLoaded;

    /** Shows the episode list once it is in place. */
    public void onDataLoaded() {
        binding.episodesRecycler.setVisibility(isEpisodesLoaded ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Plays url, the stream picked for the episode section of the anime, in the app's player. */
    public static void startStream(AnimeDetailsActivity activity, String url, media.EpisodeSection section, responses.Response response, MediaItem3 anime) {
        activity.startActivity(PlaybackUtils.playerIntent(activity, anime, url, -1).putExtra("episode", section.getName()));
    }

    /** Plays the episode section of the anime at its own link. */
    public static void startEpisodePlayback(AnimeDetailsActivity activity, media.EpisodeSection section, responses.Response response, MediaItem3 anime) {
        startStream(activity, section.getLink(), section, response, anime);
    }

    /** The screen's stream choices (the player sheet's rows and the stream lists). */
    public static class AnimeDetailsCallbacks {

        public final AnimeDetailsActivity outer;

        public AnimeDetailsCallbacks(AnimeDetailsActivity outer) {
            this.outer = outer;
        }

        /**
         * Resolves section's link: several qualities are listed (the resume's list, or the play
         * button's), a single one plays, a failed resolve shows the error.
         */
        public void resolve(media.EpisodeSection section, MediaItem3 anime, boolean resume) {
            cast.CastHelper resolver = new cast.CastHelper(outer);
            resolver.listener = new cast.CastHelper.CastCallbacks<streams.Episode>() {
                @Override
                public void onItemsLoaded(java.util.ArrayList<streams.Episode> qualities, boolean multiple) {
                    if (!multiple) {
                        startStream(outer, qualities.get(0).url, section, null, anime);
                    } else if (resume) {
                        new AnimeStreamHandler(AnimeDetailsCallbacks.this).showStreams(qualities, section, null, anime);
                    } else {
                        new AnimeDetailsHolder(AnimeDetailsCallbacks.this).showStreams(qualities, section, null, anime);
                    }
                }

                @Override
                public void onError() {
                    util.MessageDialogs.showError(outer);
                }
            };
            resolver.resolve(section.getLink());
        }
    }

    /** The screen's stream choices, which play and resume resolve through. */
    public final AnimeDetailsCallbacks callbacks = new AnimeDetailsCallbacks(this);
    /** The episode the user stopped in, once its progress is shown. */
    public media.EpisodeSection resumeSection;

    /** Plays episode of anime, once its rewarded ad was watched. */
    public void playEpisode(media.MediaEpisode episode, media.MediaDetail anime) {
        startActivity(PlaybackUtils.playerIntent(this, anime, null, -1).putExtra("episode", episode));
    }

    /** Shows AdMob's rewarded ad; the reward plays episode. */
    public void showAdmobRewarded(media.MediaEpisode episode, media.MediaDetail anime) {
        com.google.android.gms.ads.rewarded.RewardedAd.load(this, settingsManager.getSettings().getAdmobRewardUnitId(),
                new com.google.android.gms.ads.AdRequest.Builder().build(), new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                        ad.show(AnimeDetailsActivity.this, reward -> playEpisode(episode, anime));
                    }
                });
    }

    /** Shows Audience Network's ad; once closed, episode plays. */
    public void showFacebookRewarded(media.MediaEpisode episode, media.MediaDetail anime) {
        com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(this, settingsManager.getSettings().getFacebookInterstitialId());
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad loaded) {
                ad.show();
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad dismissed) {
                playEpisode(episode, anime);
            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad shown) {
            }

            @Override
            public void onError(com.facebook.ads.Ad failed, com.facebook.ads.AdError error) {
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad clicked) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad shown) {
            }
        }).build());
    }
}
