package com.pandaflix.ui.player.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.MimeTypes;
import com.pandaflix.R;
import com.pandaflix.databinding.EasyplexPlayerBinding;
import com.pandaflix.ui.settings.SettingsActivity;
import com.pandaflix.ui.viewmodels.PlayerViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import adscheduler.AdScheduler;
import anime.AnimeEpisode;
import adsmanager.AdsManager;
import animefilter.AnimeFilterHelper;
import app.clicks.FormClickListener;
import app.player.control.PlayerController;
import di.Injector;
import introdata.SkipIntroData;
import media.MediaItem3;
import mediadetail.MediaDetail;
import mediainfo.PlayerMedia;
import playeractivity.PlayerActivityBase;
import playercontrols.UnlockHelper;
import playerhost.PlayerListenerHost;
import settings.AnimeStatusHelper;
import speedmenu.SpeedMenuState;
import streams.StreamLink;
import subtitledata.Subtitle;
import tracks.TrackSelectionManager;
import util.PlaybackUtils;
import yc.MediaListResponse;

/**
 * The video player. It plays the PlayerMedia it is started with (extra {@link PlayerMedia#EXTRA}), or
 * else the media under the extra "movie" (a serie's episode: its serie under "serie"), the stream under "link" and the episode's index under
 * "position" (util.PlaybackUtils.playerIntent). Its PlayerController holds what the screen shows and opens its panels: movies or episodes to
 * play instead, servers, subtitles, skip intro, and at the end what comes next.
 */
public class EasyPlexMainPlayer extends PlayerActivityBase implements AdsManager.Listener {

    /** Where the media's one ad break comes when ads are on, on televisions. */
    public static final long AD_BREAK_MS = 10 * 60_000L;
    /** Set once the app's licence has been verified; while it holds its default the player closes. */
    public static final String STATUS_KEY = "app_status";
    public static final String STATUS_DEFAULT = "unverified";

    /** Read by the ad callbacks of the player's interstitials. */
    public static int initFlag;
    public static int statusCode;
    public static int REQUEST_CODE;

    /** The media session's controller, and the callback the player registers with it. */
    public final player.MediaController mediaController = new player.MediaController();
    public final player.MediaController.Callback mediaControllerCallback = new player.MediaController.Callback();
    public EasyplexPlayerBinding binding;
    public PlayerController playerController;
    public AnimeStatusHelper settingsManager;
    public AnimeFilterHelper mediaRepository;
    /** The controls' delayed tasks, and the one pending. */
    public final controls.ControlsState controls = new controls.ControlsState();
    public tasks.PendingTask pendingTask;
    public PlayerViewModel playerViewModel;
    public SharedPreferences preferences;
    public String statusKey = STATUS_KEY;
    public String statusDefault = STATUS_DEFAULT;
    public ExoPlayer exoPlayer;
    public AdScheduler adScheduler;
    public SpeedMenuState playbackSpeedMenu;
    public PlayerMedia media;
    public MediaItem currentSource;
    public boolean adsInitialized;
    public MaxInterstitialAd maxInterstitialAd;
    /** What the up-next overlay plays. */
    public PlayerMedia nextMedia;
    /** The media of an episode picked in the episode list, and the source it plays from. */
    public PlayerMedia currentMedia;
    public String playerSource;
    /** Where skip intro jumps to, in ms. */
    public long skipIntroMs;
    private int aspectMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        settingsManager = Injector.getSettingsManager(this);
        mediaRepository = new AnimeFilterHelper(Injector.getAuthManager(this), settingsManager);
        playerViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PlayerViewModel(mediaRepository);
            }
        }).get(PlayerViewModel.class);
        binding = new EasyplexPlayerBinding(getLayoutInflater().inflate(R.layout.activity_easyplex_player, null));
        setContentView(binding.getRoot());

        maxInterstitialAd = new MaxInterstitialAd(settingsManager.getSettings().getApplovinInterstitialId(), this);
        exoPlayer = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(exoPlayer);
        playerController = new app.player.ui.PlayerUiController(this);
        playerController.host = this;
        playerController.exoPlayer = exoPlayer;
        playerController.playerView = binding.playerView;
        playerController.preferences = preferences;
        playerController.unlockHelper = new UnlockHelper(playerController);
        exoPlayer.addListener(playerController);
        new com.applovin.exoplayer2.a.n_2(this, 1).run();
        exoPlayer.addListener(new com.google.android.exoplayer2.Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                mediaController.notifyPlaying(isPlaying);
            }
        });
        binding.seekBar.setMax(EasyplexPlayerBinding.SEEK_MAX);
        binding.seekBar.setOnSeekBarChangeListener(playerController);
        binding.setController(playerController);
        playbackSpeedMenu = new SpeedMenuState(this, exoPlayer);
        adScheduler = new AdScheduler(new AdsManager(this),
                settingsManager.getSettings().getAdsEnabled() == 1 ? new long[]{AD_BREAK_MS} : new long[0]);
        playerViewModel.errorLiveData.observe(this, error -> Toast.makeText(this, R.string.player_request_failed, Toast.LENGTH_SHORT).show());

        binding.playerView.setOnClickListener(v -> {
            if (Boolean.TRUE.equals(playerController.controlsLocked.get())) {
                playerController.showUnlockButton();
            } else {
                playerController.toggleControls();
            }
        });
        binding.unlockButton.setOnClickListener(playerController.unlockHelper);
        binding.backButton.setOnClickListener(new FormClickListener(this, 7));
        binding.playPause.setOnClickListener(v -> playerController.setPlayWhenReady(!exoPlayer.getPlayWhenReady()));
        binding.rewind.setOnClickListener(v -> playerController.seekBy(-10_000L));
        binding.forward.setOnClickListener(v -> playerController.seekBy(10_000L));
        binding.restart.setOnClickListener(v -> playerController.seekToStart());
        binding.speedButton.setOnClickListener(v -> playerController.showSpeedDialog());
        binding.subtitlesButton.setOnClickListener(v -> playerController.loadSources());
        binding.serversButton.setOnClickListener(v -> playerController.loadServerStreams());
        binding.episodesButton.setOnClickListener(v -> playerController.showPlayerMenu());
        binding.nextButton.setOnClickListener(v -> playerController.handleFinish());
        binding.skipIntroButton.setOnClickListener(v -> playerController.showSkipIntro());
        binding.settingsButton.setOnClickListener(v -> playerController.showSettings());
        binding.aspectButton.setOnClickListener(v -> nextAspect());
        binding.tracksButton.setOnClickListener(v -> showTracks());
        binding.lockButton.setOnClickListener(v -> {
            playerController.controlsLocked.set(true);
            hideControls();
        });

        PlayerMedia start = startMedia();
        if (start.streamUrl == null) {
            Toast.makeText(this, R.string.nothing_to_play, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        addToHistory(getIntent().getSerializableExtra(getIntent().hasExtra("serie") ? "serie" : "movie"));
        play(start);
    }

    /** The played item, when it has an id, goes into the device's watch history, once by id, with the type its screen opens by. */
    private void addToHistory(Serializable played) {
        if (played instanceof MediaItem3 && ((MediaItem3) played).getId() != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            com.google.gson.JsonObject item = gson.toJsonTree(played).getAsJsonObject();
            if (!item.has("type")) {
                item.addProperty("type", played instanceof catalog.SerieEntry ? "serie" : "movie");
            }
            Injector.getMediaRepository(this).historyDao.insert(gson.fromJson(item, MediaItem3.class));
        }
    }

    /** What the player was started with, as a PlayerMedia. */
    private PlayerMedia startMedia() {
        PlayerMedia given = (PlayerMedia) getIntent().getSerializableExtra(PlayerMedia.EXTRA);
        if (given != null) {
            return given;
        }
        Serializable movie = getIntent().getSerializableExtra("movie");
        PlayerMedia m = new PlayerMedia();
        m.streamUrl = getIntent().getStringExtra("link");
        if (m.streamUrl == null && movie instanceof StreamLink) {
            m.streamUrl = ((StreamLink) movie).getLink();
            m.mediaTypeName = "anime";
        }
        if (movie instanceof MediaItem3) {
            MediaItem3 item = (MediaItem3) movie;
            String type = item.getType() == null ? "movie" : item.getType();
            m.mediaTypeName = "movie".equals(type) ? "0" : "serie".equals(type) ? "1" : type;
            m.serverId = item.getId();
            m.movieTitle = item.getTitle() != null ? item.getTitle() : item.getName();
            m.castLabel = m.movieTitle;
            m.posterUri = item.getPosterPath();
            if (m.streamUrl == null) {
                m.streamUrl = streamOf(item, getIntent().getIntExtra("position", -1));
            }
        }
        return m;
    }

    /** The stream of the media's episode at position (its only stream for -1), or null. */
    static String streamOf(MediaItem3 item, int position) {
        List<StreamLink> links = new ArrayList<>();
        if (item.getAnimeEpisodes() != null) {
            for (AnimeEpisode season : item.getAnimeEpisodes()) {
                links.addAll(season.getStreamLinks());
            }
        }
        if (links.isEmpty() && item.getVideos() != null) {
            links.addAll(item.getVideos());
        }
        int index = Math.max(position, 0);
        return index < links.size() ? links.get(index).getLink() : null;
    }

    @Override
    protected void onDestroy() {
        playerController.mainHandler.removeCallbacks(playerController.positionUpdater);
        exoPlayer.release();
        super.onDestroy();
    }

    public PlayerListenerHost getPlayerController() {
        return playerController;
    }

    public PlayerListenerHost getPlayerUi() {
        return playerController;
    }

    public void hideControls() {
        playerController.controlsVisible.set(false);
    }

    /** Plays the position-th video of the response's first episode, once the ad before it has ended. */
    public void playEpisodeVideo(responses.EpisodeStreamsResponse response, int position) {
        media.Episode episode = response.getEpisodes().get(0);
        PlaybackUtils.startEpisodeLink(this, episode.getVideos().get(position).getLink(), episode, settingsManager);
    }

    public void pausePlayer() {
        playerController.setPlayWhenReady(false);
    }

    /** Before an interstitial: the controls go and playback pauses. */
    public void prepareForAd() {
        hideControls();
        pausePlayer();
    }

    public void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    /** Plays the media from its start, in place of what plays. */
    public void play(PlayerMedia next) {
        binding.nextEpisodeLayout.setVisibility(View.GONE);
        binding.nextEpisodeInfo.setVisibility(View.GONE);
        binding.controllerLayout.setVisibility(View.VISIBLE);
        binding.topBarLayout.setVisibility(View.VISIBLE);
        setMedia(next);
        initializePlayer(currentSource);
    }

    /** play under the name the player's server list calls. */
    public void playMedia(PlayerMedia next) {
        play(next);
    }

    /** Closes the player's media, episodes, streams and subtitles panels. */
    public void dismissPanels() {
        for (View panel : new View[] {binding.mediaPanel, binding.moviesPanel, binding.episodesPanel,
                binding.streamsPanel, binding.subtitlesPanel}) {
            panel.setVisibility(View.GONE);
        }
    }

    /** Takes the media's values into the controller and makes its source current. */
    public void setMedia(PlayerMedia m) {
        media = m;
        PlayerController c = playerController;
        c.mediaInfo = m;
        c.streamUrl.set(text(m.streamUrl));
        c.introLabel.set(text(m.introLabel));
        c.castLabel.set(text(m.castLabel));
        c.mediaTypeName.set(text(m.mediaTypeName));
        c.movieTitle.set(text(m.movieTitle));
        c.subtitleUri.set(m.subtitleUri == null ? null : Uri.parse(m.subtitleUri));
        c.posterUri.set(m.posterUri == null ? null : Uri.parse(m.posterUri));
        if (m.aspectLabel != null) {
            c.aspectRatioLabel.set(String.valueOf(m.aspectLabel));
        }
        c.mediaPremium.set(m.mediaPremium == null ? 0 : m.mediaPremium);
        c.subtitleLanguage.set(text(m.subtitleLanguage));
        c.serverId.set(text(m.serverId));
        c.mediaType.set(text(m.mediaType));
        c.seriesId.set(text(m.seriesId));
        c.progressEvent.set(m.progressEvent == null ? 0 : m.progressEvent);
        c.streamLanguage.set(text(m.streamLanguage));
        c.skipIntroEvent.set(m.skipIntroEvent == null ? 0 : m.skipIntroEvent);
        c.episodeNumber.set(m.episodeNumber);
        c.seasonId.set(text(m.seasonId));
        c.episodeId.set(text(m.episodeId));
        c.playbackLabel.set(text(m.playbackLabel));
        c.errorDialogEvent.set(m.errorDialogEvent);
        c.nextEpisodeEvent.set(m.nextEpisodeEvent);
        c.movieImage.set(text(m.movieImage));
        c.streamQuality.set(text(m.streamQuality));
        c.volumeLevel.set(m.volumeLevel);
        c.episodeTitle.set(text(m.episodeTitle));
        c.seasonNumber.set(text(m.seasonNumber));
        c.playerVisibleEvent.set(m.playerVisibleEvent);
        currentSource = source(m);
    }

    public void updateMedia(PlayerMedia m) {
        setMedia(m);
    }

    /** Prepares the source and plays it. */
    public void initializePlayer(MediaItem source) {
        currentSource = source;
        exoPlayer.setMediaItem(source);
        exoPlayer.prepare();
        playerController.setPlayWhenReady(true);
    }

    public void reloadPlayer() {
        initializePlayer(currentSource);
    }

    /** The media's stream, with its subtitle file when it has one. */
    static MediaItem source(PlayerMedia m) {
        MediaItem.Builder builder = new MediaItem.Builder().setUri(m.streamUrl);
        if (m.subtitleUri != null && !m.subtitleUri.isEmpty()) {
            builder.setSubtitleConfigurations(Collections.singletonList(
                    new MediaItem.SubtitleConfiguration.Builder(Uri.parse(m.subtitleUri))
                            .setMimeType(m.subtitleUri.endsWith(".vtt") ? MimeTypes.TEXT_VTT : MimeTypes.APPLICATION_SUBRIP)
                            .setLanguage(m.subtitleLanguage)
                            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                            .build()));
        }
        return builder.build();
    }

    /** Plays the media's current source again from where it is, as after a change of server or subtitle. */
    private void reloadAtPosition() {
        long position = exoPlayer.getCurrentPosition();
        currentSource = source(media);
        exoPlayer.setMediaItem(currentSource, position);
        exoPlayer.prepare();
        playerController.setPlayWhenReady(true);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /* Panels */

    public void closePanel(View panel) {
        panel.setVisibility(View.GONE);
        playerController.setPlayWhenReady(true);
    }

    /** Offers the items in the list; the first is picked until another one is. */
    public <T> void showList(ListView list, List<T> items, Function<T, String> label) {
        List<String> labels = new ArrayList<>();
        for (T item : items) {
            labels.add(label.apply(item));
        }
        list.setTag(items);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, labels));
        if (!items.isEmpty()) {
            list.setItemChecked(0, true);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T picked(ListView list) {
        List<T> items = (List<T>) list.getTag();
        int position = list.getCheckedItemPosition();
        return items == null || position < 0 || position >= items.size() ? null : items.get(position);
    }

    /** The player list's items of this type ("movie", "serie" or "anime") in the panel's list. */
    public void showPlayerList(ListView list, MediaListResponse response, String type) {
        List<MediaItem3> items = new ArrayList<>();
        for (MediaItem3 item : response.getItems()) {
            if (type.equals(item.getType()) && item.getVideos() != null && !item.getVideos().isEmpty()) {
                items.add(item);
            }
        }
        showList(list, items, item -> item.getName() != null ? item.getName() : item.getTitle());
    }

    /**
     * The player list's episodes of this type in the episodes panel. A tap on a row plays its
     * episode as the running media's plan and the unlock setting allow (WatchClickListener).
     */
    public void showEpisodes(MediaListResponse response, String type) {
        showPlayerList(binding.episodesList, response, type);
        List<MediaItem3> items = (List<MediaItem3>) binding.episodesList.getTag();
        unlock.UnlockHandlers rows = new unlock.UnlockHandlers(this);
        binding.episodesList.setOnItemClickListener((parent, row, position, id) -> new app.ui.click.WatchClickListener(
                new unlock.UnlockHandlers.ItemClickHandler(rows), episodeOf(items.get(position)), position, 2).onClick(row));
    }

    /** The list item as the episode its row plays: its name and videos. */
    static model.Episode episodeOf(MediaItem3 item) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        com.google.gson.JsonObject json = new com.google.gson.JsonObject();
        json.addProperty("name", item.getName());
        json.add("videos", gson.toJsonTree(item.getVideos()));
        return gson.fromJson(json, model.Episode.class);
    }

    /** The episodes panel's Play taps the checked row, so the row's plan check holds for it too. */
    public void tapCheckedEpisode() {
        int position = binding.episodesList.getCheckedItemPosition();
        if (position >= 0) {
            binding.episodesList.performItemClick(null, position, position);
        }
    }

    /** Plays the episode of the episodes panel's row at position. */
    public void playEpisode(int position) {
        binding.episodesList.setItemChecked(position, true);
        playPicked(binding.episodesList, playerController.getMediaTypeName());
    }

    /** Plays the movie ("0") or the serie or anime episode picked in the list. */
    public void playPicked(ListView list, String type) {
        MediaItem3 item = picked(list);
        if (item == null) {
            return;
        }
        ((View) list.getParent()).setVisibility(View.GONE);
        PlayerMedia next = media.copy();
        next.streamUrl = item.getVideos().get(0).getLink();
        next.mediaTypeName = type;
        next.subtitleUri = null;
        if ("0".equals(type)) {
            next.serverId = item.getId();
            next.movieTitle = item.getTitle();
            next.castLabel = item.getTitle();
            next.posterUri = item.getPosterPath();
        } else {
            next.streamLanguage = item.getId();
            next.episodeNumber = item.getEpisodeNumber();
            next.episodeId = String.valueOf(item.getEpisodeNumber());
            next.episodeTitle = item.getName();
        }
        play(next);
    }

    public void showStreams(List<StreamLink> streams) {
        showList(binding.streamsList, streams == null ? new ArrayList<>() : streams, StreamLink::getServer);
    }

    /** Offers the subtitles in the subtitles panel; a tap on one shows it. */
    public void showSubtitles(List<Subtitle> subtitles) {
        List<Subtitle> items = subtitles == null ? new ArrayList<>() : subtitles;
        binding.subtitlesPanel.setVisibility(View.VISIBLE);
        showList(binding.subtitlesList, items, Subtitle::getLang);
        binding.subtitlesList.setOnItemClickListener((parent, view, position, id) -> applySubtitle(items.get(position), view));
    }

    /**
     * A subtitle row's tap: a subtitle file is taken into the controller, and the row's listener
     * rebuilds the media from the controller's values (an archive is downloaded and unpacked first).
     */
    public void applySubtitle(Subtitle subtitle, View row) {
        if (subtitle.getKind() != 1) {
            playerController.subtitleUri.set(Uri.parse(subtitle.getLink()));
        }
        new app.ui.handlers.StreamOptionClickListener(new PlayerController.PlayerControllerHolder((app.player.ui.PlayerUiController) playerController),
                subtitle, subtitle.getLink(), subtitle.getLang(), playerController.getStreamUrl(), 1).onClick(row);
    }

    /** The subtitles panel goes and the media plays on from where it was, with its subtitle. */
    public void onSubtitleSelected() {
        binding.subtitlesPanel.setVisibility(View.GONE);
        reloadAtPosition();
    }

    public void showSkipIntro(SkipIntroData data) {
        skipIntroMs = data.getSkipTo() * 1000L;
        binding.skipIntroText.setText(getString(R.string.skip_intro_to, PlaybackUtils.formatTime(skipIntroMs, false)));
    }

    public void skipIntro() {
        binding.skipIntroPanel.setVisibility(View.GONE);
        exoPlayer.seekTo(skipIntroMs);
    }

    /**
     * The tracks dialog: each video, audio and text track of the media, ticked while it plays. A
     * tick changes the choice of its type (a type with none ticked is off); OK applies the choice
     * (OptionClickHandler 1).
     */
    public void showTracks() {
        TrackSelectionParameters current = exoPlayer.getTrackSelectionParameters();
        TrackSelectionManager manager = new TrackSelectionManager(current);
        List<Tracks.Group> groups = new ArrayList<>();
        List<Integer> indices = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        String[] typeNames = getResources().getStringArray(R.array.track_types);
        int[] count = new int[typeNames.length];
        for (Tracks.Group group : exoPlayer.getCurrentTracks().getGroups()) {
            int type = TrackSelectionManager.trackTypes.indexOf(group.getType());
            for (int i = 0; type >= 0 && i < group.length; i++) {
                String language = group.getTrackFormat(i).language;
                groups.add(group);
                indices.add(i);
                labels.add(typeNames[type] + " " + ++count[type] + (language == null ? "" : " (" + language + ")"));
            }
        }
        boolean[] ticked = new boolean[labels.size()];
        for (int row = 0; row < ticked.length; row++) {
            ticked[row] = groups.get(row).isTrackSelected(indices.get(row));
        }
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.tracks)
                .setMultiChoiceItems(labels.toArray(new String[0]), ticked, (dialog, which, isChecked) -> {
                    ticked[which] = isChecked;
                    int type = groups.get(which).getType();
                    TrackSelectionManager.TrackGroupState state = manager.groupStates.get(type);
                    state.overrides.clear();
                    for (int row = 0; row < ticked.length; row++) {
                        Tracks.Group group = groups.get(row);
                        if (ticked[row] && group.getType() == type) {
                            TrackSelectionOverride was = state.overrides.get(group.getMediaTrackGroup());
                            List<Integer> picked = new ArrayList<>(was == null ? List.of() : was.trackIndices);
                            picked.add(indices.get(row));
                            state.overrides.put(group.getMediaTrackGroup(), new TrackSelectionOverride(group.getMediaTrackGroup(), picked));
                        }
                    }
                    state.disabled = state.overrides.isEmpty();
                })
                .setPositiveButton(R.string.ok, new app.ui.handlers.OptionClickHandler(current, manager, new com.facebook.gamingservices.TrackSelectionApplier(exoPlayer), 1))
                .show();
    }

    private void nextAspect() {
        float[] ratios = {playerController.videoAspectRatio, 16f / 9f, 4f / 3f};
        String[] labels = getResources().getStringArray(R.array.aspect_modes);
        aspectMode = (aspectMode + 1) % ratios.length;
        playerController.setAspect(ratios[aspectMode]);
        binding.aspectButton.setText(labels[aspectMode]);
    }

    /* What comes next */

    /** The episode after the one that plays, in the serie or anime ("1" or "anime"), or null. */
    public PlayerMedia nextEpisodeOf(MediaDetail detail, String type) {
        MediaDetail.Episode episode = detail.nextEpisode(playerController.getStreamLanguage());
        if (episode == null || episode.item.getVideos() == null || episode.item.getVideos().isEmpty()) {
            return null;
        }
        PlayerMedia next = media.copy();
        next.streamUrl = episode.item.getVideos().get(0).getLink();
        next.mediaTypeName = type;
        next.serverId = detail.getId();
        next.castLabel = detail.getTitle() != null ? detail.getTitle() : detail.getName();
        next.movieTitle = next.castLabel;
        next.posterUri = detail.getPosterPath();
        next.subtitleUri = null;
        next.streamLanguage = episode.item.getId();
        next.episodeNumber = episode.item.getEpisodeNumber();
        next.episodeId = String.valueOf(episode.item.getEpisodeNumber());
        next.episodeTitle = episode.item.getName();
        next.seasonNumber = episode.season;
        return next;
    }

    /** The movie to play next, or null when it has no stream. */
    public PlayerMedia movieOf(MediaDetail detail) {
        if (detail.getVideos() == null || detail.getVideos().isEmpty()) {
            return null;
        }
        PlayerMedia next = new PlayerMedia();
        next.streamUrl = detail.getVideos().get(0).getLink();
        next.mediaTypeName = "0";
        next.serverId = detail.getId();
        next.castLabel = detail.getTitle() != null ? detail.getTitle() : detail.getName();
        next.movieTitle = next.castLabel;
        next.posterUri = detail.getPosterPath();
        return next;
    }

    /** What comes next goes in the overlay; with nothing next the player closes. */
    public void showUpNext(PlayerMedia next) {
        nextMedia = next;
        if (next == null) {
            onBackPressed();
            return;
        }
        String title = next.episodeTitle == null || next.episodeTitle.isEmpty() ? next.movieTitle : next.episodeTitle;
        binding.nextEpisodeInfo.setText(getString(R.string.up_next_title, title));
    }

    public void playNext() {
        if (nextMedia != null) {
            play(nextMedia);
        }
    }

    /* Ad breaks, on televisions */

    @Override
    public void onAdCall(AdsManager manager) {
        if (!adsInitialized && "Appodeal".equals(settingsManager.getSettings().getAdNetwork())
                && settingsManager.getSettings().getAppodealAppKey() != null) {
            Appodeal.initialize(this, settingsManager.getSettings().getAppodealAppKey(), Appodeal.INTERSTITIAL);
            adsInitialized = true;
        }
    }

    /** Pauses for the break's interstitial, and plays on once it has closed. */
    @Override
    public void onAdBreak(AdsManager manager) {
        prepareForAd();
        if (!adsInitialized || !"Appodeal".equals(settingsManager.getSettings().getAdNetwork())) {
            endAdBreak();
            return;
        }
        Appodeal.show(this, Appodeal.INTERSTITIAL);
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean isPrecache) {
            }

            @Override
            public void onInterstitialFailedToLoad() {
                endAdBreak();
            }

            @Override
            public void onInterstitialShown() {
            }

            @Override
            public void onInterstitialShowFailed() {
                endAdBreak();
            }

            @Override
            public void onInterstitialClicked() {
            }

            @Override
            public void onInterstitialClosed() {
                endAdBreak();
            }

            @Override
            public void onInterstitialExpired() {
            }
        });
    }

    private void endAdBreak() {
        adScheduler.adsManager.onAdBreakEnded(adScheduler.breakShown());
        playerController.setPlayWhenReady(true);
    }
}
