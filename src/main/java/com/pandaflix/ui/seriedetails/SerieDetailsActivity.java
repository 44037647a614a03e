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
import responses.EpisodeStreamsResponse;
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
    public final app.data.repository.FavoriteRepository favoriteRepository = new app.data.repository.FavoriteRepository();
    /** The local watchlist. */
    public repository.MediaRepository mediaRepository;
    /** The Cast introduction, until it is dismissed. */
    public com.google.android.gms.cast.framework.IntroductoryOverlay castIntroOverlay;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The session with the Cast device, while one is connected. */
    public com.google.android.gms.cast.framework.CastSession castSession;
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
        com.google.android.gms.cast.framework.CastContext.getSharedInstance(this).addCastStateListener(castStateListener);
        viewModel = new ViewModelProvider(this, new ViewModelFactory(this)).get(SerieDetailViewModel.class);
        MediaItem3 serie = (MediaItem3) getIntent().getSerializableExtra("movie");
        mediaRepository = Injector.getMediaRepository(this);
        // Opened without a serie (an ad's callback resuming an episode), there is nothing to resume.
        if (serie != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            this.serie = gson.fromJson(gson.toJson(serie), models.Serie.class);
            viewModel.resume.observe(this, new SwitchObserver(this, serie, 3));
            viewModel.loadResume(serie.getId());
            binding.favoriteButton.setOnClickListener(new app.clicks.DialogClickListener(this, gson.fromJson(gson.toJson(serie), models.Media.class), 10));
            if (settingsManager.getSettings().getFavoriteOnline() == 1 && authManager.getUser().getId() != null) {
                viewModel.favoriteStatus.observe(this, new app.ui.bindings.SwitchingObserver(this, 10));
                viewModel.loadFavoriteStatus(serie.getId());
            }
            downloads = new app.ui.callbacks.DownloadHandler(this, filterHelper, authManager);
            downloads.media = serie;
            binding.reportButton.setOnClickListener(v -> showReport(serie));
            binding.commentsButton.setOnClickListener(new app.ui.click.ActionClickListener3(this, serie, 12));
            binding.reviewButton.setOnClickListener(new app.ui.click.ClickHandler(this, serie, 13));
            binding.trailerButton.setOnClickListener(new app.ui.click.ClickActionListener(this, serie, 12));
            binding.episodesRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
            binding.episodesRecycler.setAdapter(episodesAdapter);
            viewModel.serieDetails.observe(this, this::showSeasons);
            viewModel.fetchDetails(Integer.parseInt(serie.getId()));
        }
    }

    /** The picked season's episodes; a tapped one lists its servers. */
    public final EpisodesAdapter episodesAdapter = new EpisodesAdapter();

    /** Lists the serie's seasons; the picked one's episodes show below. */
    public void showSeasons(mediadetail.MediaDetail details) {
        java.util.List<mediadetail.MediaDetail.Season> seasons = details.getSeasons() != null ? details.getSeasons() : new java.util.ArrayList<>();
        java.util.List<String> names = new java.util.ArrayList<>();
        for (mediadetail.MediaDetail.Season season : seasons) names.add("Season " + season.number);
        binding.seasonsSpinner.setAdapter(new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names));
        binding.seasonsSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                episodesAdapter.episodes = seasons.get(position).episodes;
                episodesAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
    }

    /**
     * A tapped episode: a premium one plays for a paid user only; a free one, where ads unlock
     * episodes, asks a free user to watch an ad first.
     */
    public void onEpisodeClicked(MediaItem3 episode) {
        boolean paid = android.support.v4.media.session.d_2.d(authManager) == 1;
        boolean premium = episode.getPremium() != null && episode.getPremium() == 1;
        if (premium ? paid : paid || settingsManager.getSettings().getWatchAdsToUnlock() != 1) {
            showServers(episode);
        } else if (premium) {
            util.DialogHelper.showPremiumRequired(this);
        } else {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            android.app.Dialog dialog = new android.app.Dialog(this);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            media.EpisodeSection section = gson.fromJson(gson.toJson(episode), media.EpisodeSection.class);
            java.io.Serializable serie = getIntent().getSerializableExtra("movie");
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new app.ui.handlers.DialogActionClickListener(this, section, serie, dialog, 5));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new app.ui.click.DialogClickListener(this, dialog, 15));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new app.ui.click.DialogCloseListener(dialog, 0));
            dialog.show();
        }
    }

    /** Loads the episode's servers and lists them; the picked one plays, the episode holding its link. */
    public void showServers(MediaItem3 episode) {
        listServers(episode, R.string.select_qualities, response -> (dialog, which) -> {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            com.google.gson.JsonObject json = gson.toJsonTree(episode).getAsJsonObject();
            json.addProperty("link", response.getMediaGroups().get(0).getSources().get(which).getLink());
            media.EpisodeSection section = gson.fromJson(json, media.EpisodeSection.class);
            new app.ui.callbacks.StreamDialogClickListener(new EpisodesObserver(this), response, section, null).onClick(dialog, which);
        });
    }

    /** The download sheet of the episode rows. */
    public app.ui.callbacks.DownloadHandler downloads;

    /** Loads the episode's links and lists them; the picked one is refused, opened, resolved or downloaded. */
    public void showDownloads(MediaItem3 episode) {
        media.Episode item = convert(episode, media.Episode.class);
        listServers(episode, R.string.download, response -> new app.ui.handlers.OptionClickHandler(downloads, response.getMediaGroups().get(0).getSources(), item, 3));
    }

    private static <T> T convert(Object episode, Class<T> type) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return gson.fromJson(gson.toJson(episode), type);
    }

    /** Loads the episode's sources and lists their servers under title; a pick goes to the listener made for the answer. */
    private void listServers(MediaItem3 episode, int title,
            java.util.function.Function<responses.EpisodeStreamsResponse, android.content.DialogInterface.OnClickListener> listener) {
        disposables.add(viewModel.getEpisodeStreams(episode.getId()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    java.util.List<media.StreamLink> sources = response.getMediaGroups().get(0).getSources();
                    CharSequence[] servers = new CharSequence[sources.size()];
                    for (int i = 0; i < servers.length; i++) servers[i] = sources.get(i).getServer();
                    new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(title).setItems(servers, listener.apply(response)).show();
                }, new com.applovin.exoplayer2.a.n_2(viewModel, 17)));
    }

    /** The report dialog: the typed message is sent about the serie. */
    public void showReport(MediaItem3 serie) {
        android.app.Dialog dialog = new android.app.Dialog(this);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_report);
        ((android.widget.TextView) dialog.findViewById(R.id.movietitle)).setText(serie.getName());
        android.widget.EditText message = dialog.findViewById(R.id.et_post);
        String id = serie.getId();
        dialog.findViewById(R.id.view_report).setOnClickListener(new app.ui.handlers.DialogActionClickListener(this, message, id, dialog, 4));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new app.ui.click.DialogCloseListener(dialog, 0));
        dialog.show();
    }

    /** The report dialog of an episode row: the typed message is sent about the episode. */
    public void reportEpisode(MediaItem3 episode) {
        android.app.Dialog dialog = new android.app.Dialog(this);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_report);
        ((android.widget.TextView) dialog.findViewById(R.id.movietitle)).setText(episode.getName());
        android.widget.EditText message = dialog.findViewById(R.id.et_post);
        String id = episode.getId();
        dialog.findViewById(R.id.view_report).setOnClickListener(new app.ui.click.DialogClickListener(new app.ui.callbacks.DownloadHandler.DownloadHost(downloads), message, id, dialog, 5));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new app.ui.click.DialogCloseListener(dialog, 0));
        dialog.show();
    }

    /** The episode rows of the picked season, each with how much of it was watched. */
    public class EpisodesAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<app.ui.handlers.EpisodeAdapter.EpisodeViewHolder> {

        public java.util.List<MediaItem3> episodes = new java.util.ArrayList<>();
        private final episodelist.EpisodeAdapter rows = new episodelist.EpisodeAdapter(SerieDetailsActivity.this);

        @Override
        public int getItemCount() {
            return episodes.size();
        }

        @Override
        public app.ui.handlers.EpisodeAdapter.EpisodeViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            return new app.ui.handlers.EpisodeAdapter.EpisodeViewHolder(rows, getLayoutInflater().inflate(R.layout.item_serie_episode, parent, false));
        }

        @Override
        public void onBindViewHolder(app.ui.handlers.EpisodeAdapter.EpisodeViewHolder holder, int position) {
            MediaItem3 episode = episodes.get(position);
            ((android.widget.TextView) holder.itemView.findViewById(R.id.episode_name)).setText(episode.getName());
            com.google.gson.Gson gson = new com.google.gson.Gson();
            com.google.gson.JsonObject json = gson.toJsonTree(episode).getAsJsonObject();
            json.addProperty("episode_id", episode.getId());
            media.Episode watched = gson.fromJson(json, media.Episode.class);
            viewModel.getProgress(Integer.parseInt(episode.getId())).observe(SerieDetailsActivity.this, new app.ui.click.LiveDataObserver(holder, watched, 3));
            holder.itemView.setOnClickListener(v -> onEpisodeClicked(episode));
            holder.itemView.findViewById(R.id.episode_name).setOnClickListener(v -> startActivity(
                    new android.content.Intent(SerieDetailsActivity.this, EpisodeDetailsActivity.class).putExtra("episode", convert(episode, media.MediaItem2.class))));
            holder.itemView.findViewById(R.id.download).setOnClickListener(v -> showDownloads(episode));
            holder.itemView.findViewById(R.id.report_button).setOnClickListener(v -> reportEpisode(episode));
        }
    }

    /** A Cast device appearing introduces the Cast control, until the introduction is dismissed. */
    private final com.google.android.gms.cast.framework.CastStateListener castStateListener = state -> {
        if (state != com.google.android.gms.cast.framework.CastState.NO_DEVICES_AVAILABLE && castIntroOverlay == null) {
            castIntroOverlay = new com.google.android.gms.cast.framework.IntroductoryOverlay.Builder(this, getWindow().getDecorView())
                    .setTitleText("Watch on your TV").setSingleTime().setOnOverlayDismissedListener(new com.applovin.exoplayer2.a.o_2(this, 20)).build();
            castIntroOverlay.show();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        castSession = androidx.appcompat.widget.CastHelpers.currentSession(this);
    }

    /** The progress of the episode to resume has arrived: its bar stops spinning. */
    public void onResumeLoaded() {
        binding.resumeProgress.setIndeterminate(false);
    }

    /** The ad has unlocked the episode: its servers are listed as an unlocked episode's are, and the pick plays. */
    public void resumeAfterAd(EpisodeEntry episode, SeasonEntry season) {
        showServers(convert(episode, MediaItem3.class));
    }

    @Override
    protected void onDestroy() {
        com.google.android.gms.cast.framework.CastContext.getSharedInstance(this).removeCastStateListener(castStateListener);
        disposables.dispose();
        super.onDestroy();
    }

    /** Plays link, the stream picked for the episode, with its season under the extra "season" and its serie under "serie". */
    public static void playStreamLink(SerieDetailsActivity activity, String link, EpisodeEntry episode, EpisodeStreamsResponse response, SeasonEntry season) {
        activity.startActivity(PlaybackUtils.playerIntent(activity, episode, link, -1).putExtra("season", season).putExtra("serie", activity.serie));
    }

    /** Plays the episode in the app's player at the link of its picked server; its season under the extra "season", its serie under "serie". */
    public static void playStream(SerieDetailsActivity activity, EpisodeEntry episode, EpisodeStreamsResponse response, SeasonEntry season) {
        activity.startActivity(PlaybackUtils.playerIntent(activity, episode, ((media.EpisodeSection) episode).getLink(), -1).putExtra("season", season).putExtra("serie", activity.serie));
    }

    /** The servers of an episode, picked on this screen. */
    public static class StreamsObserver {

        public final SerieDetailsActivity outer;

        public StreamsObserver(SerieDetailsActivity outer) {
            this.outer = outer;
        }

        /** Plays link, a stream of the serie, on the connected Cast device. */
        public void castStream(EpisodeStreamsResponse response, String link) {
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
