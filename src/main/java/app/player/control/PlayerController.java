/*
 * Binds an ExoPlayer to the player screen: it keeps observable fields that the layout reads,
 * reacts to player and seek-bar callbacks, and opens the screen's side panels and dialogs. Most
 * actions cast host to the main player activity and work through its binding, view model and
 * repository, so host must be that activity before any of them runs. Requests run on the I/O
 * scheduler and are observed through MainScheduler or OnMainThread.observe, then either feed an
 * observer directly or post into a view-model LiveData. Progress flows from updateProgress into
 * the position, duration and text fields; on television hosts it also drives ad events and reposts
 * itself every second while playing. The seeking flag, set between touch start and stop on the
 * seek bar, freezes those fields during a drag.
 */
package app.player.control;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.video.VideoSize;
import com.ironsource.mediationsdk.IronSource;
import com.pandaflix.EasyPlexApp;
import com.pandaflix.R;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.player.views.EasyPlexPlayerView;
import com.pandaflix.ui.viewmodels.PlayerViewModel;

import adscheduler.AdScheduler;

import adsmanager.AdEvent;
import adsmanager.AdState;

import adstates.AdStateEnd;
import adstates.AdStateStart;

import itemobservers.ItemObserver;

import app.clicks.SkipIntroCloseListener;
import app.clicks.FormClickListener;

import mediadetail.MediaDetail;

import mediainfo.PlayerMedia;

import media.MediaItem3;

import app.ui.click.PlaybackObserver;

import playeractivity.AnimeClickListener;
import playeractivity.AnimeStartListener;
import playeractivity.AnimeEpisodeListObserver;
import playeractivity.ControlClickListener;
import playeractivity.ControlShowListener;
import playeractivity.NextAnimeObserver;
import playeractivity.UpNextMovieObserver;
import playeractivity.NextSerieEpisodeObserver;
import playeractivity.OpenSubsLoadObserver;
import playeractivity.OpenSubsObserver;
import playeractivity.PlayClickListener;
import playeractivity.PlayerActivityBase;
import playeractivity.PlayerPrepareObserver;
import playeractivity.PlayerStartClickListener;
import playeractivity.AnimeSubtitlesObserver;
import playeractivity.SerieSubtitlesObserver;
import playeractivity.ServerListObserver;
import playeractivity.SerieEpisodeListObserver;
import playeractivity.SkipClickListener;
import playeractivity.MovieListObserver;
import playeractivity.UpNextObserver;

import playercontrols.UnlockHelper;

import playerhost.PlayerHost;
import playerhost.PlayerListenerHost;

import introdata.SkipIntroData;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Observable;

import mainthread.MainScheduler;

import org.jetbrains.annotations.NotNull;

import animefilter.AnimeFilterHelper;

import rxdisposables.DisposableGroup;

import rxobservers.ConsumerObserver;

import rxschedulers.IoScheduler;

import rxsingle.SingleTask;

import speedmenu.SpeedMenuState;
import speedmenu.SpeedSelectListener;

import speedmodel.PlaybackSpeed;

import subtitledata.SubtitlesData;

import util.PlaybackUtils;
import util.ShowAnimationListener;

import viewmodelcallbacks.DataConsumer;
import viewmodelcallbacks.DetailConsumer;
import viewmodelcallbacks.ErrorConsumer;
import viewmodelcallbacks.ItemConsumer;
import viewmodelcallbacks.ResultConsumer;
import viewmodelcallbacks.ValueConsumer;

/**
 * Extends java.util.Observable and implements the player listener, the seek-bar listener and the
 * host-listener interface, so one instance can serve as the listener for the player, the seek bar
 * and the activity at once.
 */
public class PlayerController extends Observable implements PlayerListenerHost, Player.Listener, SeekBar.OnSeekBarChangeListener {

    /**
     * Always 0, assigned in the static block that follows rather than inline.
     */
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Width-to-height ratio of the decoded video including pixel aspect, written only by
     * onVideoSizeChanged; it is 1 when the reported height is 0.
     */
    public float videoAspectRatio;

    /**
     * Must be non-null before showUnlockButton runs, which checks it with requireNonNull after
     * looking up the button.
     */
    public UnlockHelper unlockHelper;

    /**
     * May be null; every method here that touches this field checks it first, while seekToStart
     * uses the activity's own player field instead.
     */
    public ExoPlayer exoPlayer;

    /**
     * On television hosts, seekBy, setPlayWhenReady, updateProgress and onStopTrackingTouch throw
     * AssertionError when this is null.
     */
    public PlayerMedia mediaInfo;

    /**
     * Cast to the main player activity by almost every action and to PlayerActivityBase for the
     * television check, so any other type fails with ClassCastException.
     */
    public PlayerHost host;

    /**
     * Read by setAspect, setSubtitleVisible, showUnlockButton and updateProgress; only the first
     * two return quietly when it is null.
     */
    public EasyPlexPlayerView playerView;

    public SharedPreferences preferences;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, updateProgress leaves
     * the position, duration, buffer and time-text fields untouched so the thumb is not pulled
     * back mid-drag.
     */
    public boolean seeking;

    /**
     * Starts false; toggleControls flips it, and when hiding it also clears unlockVisible.
     */
    public final ObservableField<Boolean> controlsVisible =
            new ObservableField<>(false);

    /**
     * Set true only by showUnlockButton and cleared when toggleControls hides the controls.
     */
    public final ObservableField<Boolean> unlockVisible =
            new ObservableField<>(false);

    private final ObservableField<Boolean> centerOverlayVisible =
            new ObservableField<>(false);

    /**
     * Passed as the last argument when onPlayerError rebuilds the media after falling behind the
     * live window.
     */
    public final ObservableInt playerVisibleEvent =
            new ObservableInt();

    public final ObservableField<String> episodeTitle =
            new ObservableField<>();

    public final ObservableField<String> seasonNumber =
            new ObservableField<>();

    /**
     * Copied into the rebuilt media on a behind-live-window error, next to the skip-intro value.
     */
    public final ObservableInt episodeNumber =
            new ObservableInt();

    /**
     * Mirrors the player's state: set from onPlayerStateChanged, onPositionDiscontinuity and
     * onTimelineChanged, and read by updateProgress to decide whether to queue the next tick.
     */
    public final ObservableInt playbackState =
            new ObservableInt(Player.STATE_IDLE);

    /**
     * Mirrors the player's flag; setPlayWhenReady writes it only when a player exists, and
     * onPlayerStateChanged writes it on each state callback.
     */
    public final ObservableBoolean playWhenReady =
            new ObservableBoolean(false);

    public final ObservableBoolean loadingState =
            new ObservableBoolean(false);

    /**
     * Built once from the app context's string resources, so that static context must be set
     * before a controller is created; the same holds for the three labels further down.
     */
    public final ObservableField<String> speedLabel =
            new ObservableField<>(EasyPlexApp.context.getString(
                    R.string.speed_normal
            ));

    /**
     * Set to true by onPlayerError for every error; nothing in this class sets it back to false.
     */
    public final ObservableBoolean errorEvent =
            new ObservableBoolean(false);

    public final ObservableFloat volumeLevel =
            new ObservableFloat(0f);

    /**
     * Read by getStreamLanguageUrl and getServerId, and used as the id for the series and anime
     * lookups in handleFinish and at the end of playback.
     */
    public final ObservableField<String> serverId =
            new ObservableField<>("");

    public final ObservableField<String> movieTitle =
            new ObservableField<>("");

    public final ObservableField<String> movieYear =
            new ObservableField<>("");

    public final ObservableField<String> movieImage =
            new ObservableField<>("");

    public final ObservableField<String> seriesId =
            new ObservableField<>("");

    public final ObservableField<String> streamTitle =
            new ObservableField<>("");

    /**
     * Read by getStreamLanguage as the episode id for the series and anime subtitle requests in
     * loadSources.
     */
    public final ObservableField<String> streamLanguage =
            new ObservableField<>("");

    /**
     * The search key passed to the external subtitle searches, for movies and for episodes alike.
     */
    public final ObservableField<String> streamQuality =
            new ObservableField<>("");

    public final ObservableInt progressEvent =
            new ObservableInt();

    /**
     * Set by the holder's showSubtitle to a file Uri; its string form goes into the rebuilt media
     * on a behind-live-window error.
     */
    public final ObservableField<Uri> subtitleUri =
            new ObservableField<>();

    /**
     * Replaced by showSubtitleLabel whenever a subtitle row is chosen.
     */
    public final ObservableField<String> subtitlesLabel =
            new ObservableField<>(
                    EasyPlexApp.context.getString(
                            R.string.player_substitles
                    )
            );

    public final ObservableField<String> addToListLabel =
            new ObservableField<>(
                    EasyPlexApp.context.getString(
                            R.string.add_to_my_list_player
                    )
            );

    /**
     * Read by getSelectSubsLabel, whose value fills the title argument of the rebuilt media in
     * onPlayerError.
     */
    public final ObservableField<String> selectSubsLabel =
            new ObservableField<>(
                    EasyPlexApp.context.getString(
                            R.string.select_subs_player
                    )
            );

    /**
     * Read as getStreamUrl; it is the id for stream requests and movie subtitles, and an empty
     * value turns autoplay off at the end of playback.
     */
    public final ObservableField<String> streamUrl =
            new ObservableField<>("");

    public final ObservableField<String> subtitleLanguage =
            new ObservableField<>("");

    public final ObservableField<String> seasonId =
            new ObservableField<>("");

    /**
     * The third argument of the external episode subtitle search in loadSources.
     */
    public final ObservableField<String> episodeId =
            new ObservableField<>("");

    public final ObservableField<String> episodeNameText =
            new ObservableField<>("");

    public final ObservableField<Boolean> fullscreenEnabled =
            new ObservableField<>(false);

    private final ObservableField<Boolean> landscapeMode =
            new ObservableField<>(true);

    public final ObservableField<String> mediaType =
            new ObservableField<>("");

    public final ObservableField<String> initialUrl =
            new ObservableField<>();

    /**
     * Most branches match it exactly against "0", "1" or "anime"; loadServerStreams only separates
     * "1" from all other values, and the end-of-playback path treats anything but "1" and "anime"
     * as a movie.
     */
    public final ObservableField<String> mediaTypeName =
            new ObservableField<>("");

    /**
     * Also returned by getThumbnail.
     */
    public final ObservableField<Uri> posterUri =
            new ObservableField<>();

    /**
     * durationMs, positionMs and bufferedMs hold the player's values in milliseconds, copied on
     * each updateProgress unless seeking; durationMs can hold C.TIME_UNSET before the player knows
     * the length.
     */
    public final ObservableField<Long> durationMs =
            new ObservableField<>(0L);

    public final ObservableField<Long> positionMs =
            new ObservableField<>(0L);

    private final ObservableField<Long> videoStartMs =
            new ObservableField<>(0L);

    public final ObservableField<Long> bufferedMs =
            new ObservableField<>(0L);

    /**
     * Duration minus position, formatted by PlaybackUtils.formatTime with its flag set to true;
     * positionText uses the same formatter with the flag false.
     */
    public final ObservableField<String> remainingTimeText =
            new ObservableField<>("");

    public final ObservableField<String> positionText =
            new ObservableField<>("");

    public final ObservableField<Boolean> adShown =
            new ObservableField<>(false);

    public final ObservableField<Boolean> adReady =
            new ObservableField<>(false);

    /**
     * Parsed into a new Uri by getSkipUri each time it is read.
     */
    public final ObservableField<String> skipUrl =
            new ObservableField<>("");

    public final ObservableField<Boolean> isLockable =
            new ObservableField<>(false);

    private final ObservableField<Boolean> skipVisible =
            new ObservableField<>(false);

    public final ObservableField<Boolean> playerVisible =
            new ObservableField<>(false);

    public final ObservableField<Boolean> nextVisible =
            new ObservableField<>(false);

    private final ObservableField<Boolean> previewVisible =
            new ObservableField<>(false);

    /**
     * Starts as "4:3"; loadSources passes it as the first argument of the external episode search,
     * and getAspectLabel returns the same value.
     */
    public final ObservableField<String> aspectRatioLabel =
            new ObservableField<>("4:3");

    public final ObservableField<String> subtitleStyle =
            new ObservableField<>("");

    public final ObservableField<String> introLabel =
            new ObservableField<>("");

    /**
     * Returned boxed by getSkipIntroEvent and getSubtitleLabel, and written into the rebuilt media
     * on a behind-live-window error.
     */
    public final ObservableInt skipIntroEvent =
            new ObservableInt();

    /**
     * Written by setSubtitleVisible only when a player view exists, because that method returns
     * early otherwise.
     */
    public final ObservableField<Boolean> subtitleShown =
            new ObservableField<>(false);

    public final ObservableField<Boolean> controlsLocked =
            new ObservableField<>(false);

    public final ObservableField<Boolean> castState =
            new ObservableField<>(false);

    /**
     * Also returned by getRating.
     */
    public final ObservableField<String> castLabel =
            new ObservableField<>("");

    public final ObservableInt subtitleTrack =
            new ObservableInt(0);

    /**
     * When true, the end-of-playback handling in onPlayerStateChanged does nothing;
     * isControllerLoaded treats a null value as false.
     */
    public final ObservableField<Boolean> controllerLoaded =
            new ObservableField<>(false);

    private final ObservableField<Boolean> hiddenState =
            new ObservableField<>(false);

    /**
     * Cleared by updateProgress on television hosts once playback passes nextEpisodeEvent seconds.
     */
    public final ObservableField<Boolean> nextEpisodeShown =
            new ObservableField<>(false);

    /**
     * Recomputed on each television progress tick: true while the stored status differs from its
     * default.
     */
    public final ObservableField<Boolean> autoplayShown =
            new ObservableField<>(false);

    public final ObservableField<Boolean> volumeLabel =
            new ObservableField<>(false);

    private final ObservableField<Boolean> menuOpen =
            new ObservableField<>(false);

    public final ObservableField<String> upNextText =
            new ObservableField<>("");

    public final ObservableField<String> playbackLabel =
            new ObservableField<>("");

    public final ObservableInt errorDialogEvent =
            new ObservableInt();

    /**
     * A time in seconds: updateProgress multiplies it by 1000 before comparing with the position,
     * so 1200 stands for 1,200,000 ms, twenty minutes in.
     */
    public final ObservableInt nextEpisodeEvent =
            new ObservableInt(0);

    public final ObservableField<Boolean> ratingShown =
            new ObservableField<>(false);

    public final ObservableField<Boolean> resumeShown =
            new ObservableField<>(false);

    public final ObservableField<Boolean> finishShown =
            new ObservableField<>(false);

    /**
     * Bound to the main looper, so posted ticks run on the UI thread where the observable fields
     * and views are touched.
     */
    public final Handler mainHandler =
            new Handler(Looper.getMainLooper());

    /**
     * A single shared Runnable: removeCallbacks in updateProgress only cancels a queued tick when
     * given this same instance, which keeps at most one tick pending.
     */
    public final Runnable positionUpdater =
            this::updateProgress;

    public void checkSubtitleState() {
        // Only checks that the final subtitleShown field exists; it reads no value and changes
        // nothing.
        Objects.requireNonNull(subtitleShown);
    }

    public void showPlayerMenu() {
        // Controls are hidden and playback paused before a panel is chosen, so both happen even
        // for a type that matches no branch.
        EasyPlexMainPlayer activity =
                (EasyPlexMainPlayer) host;

        activity.hideControls();
        activity.pausePlayer();

        // The type comes through the activity's controller; each branch wires the panel's action
        // and close buttons, shows the panel, then loads the list on the I/O scheduler and
        // delivers it on the main scheduler.
        String type = ((PlayerController) activity.getPlayerController()).getMediaTypeName();

        // Type "0" opens the movies panel and hands the list to the movie-list observer.
        if ("0".equals(type)) {
            activity.binding.moviesPanelAction.setOnClickListener(
                    new PlayClickListener(activity, 2)
            );

            activity.binding.moviesPanel.setVisibility(View.VISIBLE);

            activity.binding.moviesPanelClose.setOnClickListener(
                    new SkipClickListener(activity, 1)
            );

            activity.mediaRepository
                    .fetchPlayerList()
                    .subscribeOn(IoScheduler.INSTANCE)
                    .observeOn(MainScheduler.get())
                    .subscribe(new MovieListObserver(activity));
        } else if ("1".equals(type)) {
            // Type "1" opens the shared episodes panel with the series-episode observer.
            activity.hideControls();
            activity.pausePlayer();

            activity.binding.episodesPanelAction.setOnClickListener(
                    new PlayClickListener(activity, 1)
            );

            activity.binding.episodesPanel.setVisibility(View.VISIBLE);

            activity.binding.episodesPanelClose.setOnClickListener(
                    new SkipClickListener(activity, 0)
            );

            activity.mediaRepository
                    .fetchPlayerList()
                    .subscribeOn(IoScheduler.INSTANCE)
                    .observeOn(MainScheduler.get())
                    .subscribe(new SerieEpisodeListObserver(activity));
        } else if ("anime".equals(type)) {
            // Anime shares the episodes panel but sets its own action and close listeners, which
            // replace any listeners an earlier series opening left on those buttons.
            activity.hideControls();
            activity.pausePlayer();

            activity.binding.episodesPanelAction.setOnClickListener(
                    new PlayerStartClickListener(activity, 1)
            );
            activity.binding.episodesPanel.setVisibility(View.VISIBLE);

            activity.binding.episodesPanelClose.setOnClickListener(
                    new AnimeClickListener(activity, 1)
            );

            activity.mediaRepository
                    .fetchPlayerList()
                    .subscribeOn(IoScheduler.INSTANCE)
                    .observeOn(MainScheduler.get())
                    .subscribe(new AnimeEpisodeListObserver(activity));
        }
    }

    public void handleFinish() {
        // While the stored status still equals its default, the whole task is closed with
        // finishAffinity and nothing is fetched.
        EasyPlexMainPlayer activity = (EasyPlexMainPlayer) host;

        if (activity.preferences.getString(
                activity.statusKey,
                activity.statusDefault
        ).equals(activity.statusDefault)) {
            activity.finishAffinity();
        } else if (((PlayerController) activity.getPlayerController()).getMediaTypeName().equals("1")) {
            AnimeFilterHelper repository = activity.mediaRepository;
            String id = ((PlayerController) activity.getPlayerController()).getStreamLanguageUrl();
            String apiToken = activity.settingsManager.getSettings().apiToken;
            com.appnext.ads.fullscreen.OnMainThread.observe(
                    repository.apiService.getSeriesById(id, apiToken)
                            .subscribeOn(IoScheduler.INSTANCE)
            ).subscribe(new NextSerieEpisodeObserver(activity));
        } else if (((PlayerController) activity.getPlayerController()).getMediaTypeName().equals("anime")) {
            AnimeFilterHelper repository = activity.mediaRepository;
            String id = ((PlayerController) activity.getPlayerController()).getStreamLanguageUrl();
            String apiToken = activity.settingsManager.getSettings().apiToken;
            com.appnext.ads.fullscreen.OnMainThread.observe(
                    repository.apiService.getAnimeById(id, apiToken)
                            .subscribeOn(IoScheduler.INSTANCE)
            ).subscribe(new NextAnimeObserver(activity));
        }
    }

    public String getStreamLanguageUrl() {
        // Returns serverId, the same value getServerId gives.
        return serverId.get();
    }

    /**
     * Pauses playback, shows the streams panel, then loads streams through the view model. Series
     * ("1") use the media repository and every other type uses the stream repository. The results
     * arrive through streamsLiveData, at this opening's observer alone.
     */
    public void loadServerStreams() {
        EasyPlexMainPlayer activity =
                (EasyPlexMainPlayer) host;

        // Controls hide and playback pauses before the panel appears, so the stream request always
        // runs while paused.
        activity.hideControls();
        activity.pausePlayer();

        activity.binding.streamsPanelAction.setOnClickListener(
                new ControlClickListener(activity, 0)
        );

        activity.binding.streamsPanel.setVisibility(View.VISIBLE);

        activity.binding.streamsPanelClose.setOnClickListener(
                new ControlShowListener(activity, 0)
        );

        if (((PlayerController) activity.getPlayerController()).getMediaTypeName().equals("1")) {
            PlayerViewModel viewModel = activity.playerViewModel;
            String id = ((PlayerController) activity.getPlayerController()).getStreamUrl();
            DisposableGroup disposables = viewModel.compositeDisposable;
            SingleTask single = com.appnext.ads.fullscreen.OnMainThread.observe(
                    viewModel.mediaRepository.getSeriesStreams(id)
                            .subscribeOn(IoScheduler.INSTANCE)
            );
            // The success consumer posts into streamsLiveData; requireNonNull fails at once if the
            // view model has not created it.
            MutableLiveData<MediaItem3> streamsLiveData = viewModel.streamsLiveData;
            Objects.requireNonNull(streamsLiveData);
            DataConsumer onSuccess = new DataConsumer(streamsLiveData, 4);
            ErrorConsumer onError = new ErrorConsumer(viewModel, 0);
            ConsumerObserver observer = new ConsumerObserver<>(onSuccess, onError);
            single.subscribe(observer);
            // The observer is added to the view model's disposable group rather than kept by this
            // controller.
            disposables.add(observer);

            activity.playerViewModel.streamsLiveData.removeObservers(activity);
            activity.playerViewModel.streamsLiveData.observe(
                    activity,
                    new PlayerPrepareObserver(activity, 0)
            );
        } else {
            PlayerViewModel viewModel = activity.playerViewModel;
            String id = ((PlayerController) activity.getPlayerController()).getStreamUrl();
            DisposableGroup disposables = viewModel.compositeDisposable;
            SingleTask single = com.appnext.ads.fullscreen.OnMainThread.observe(
                    viewModel.streamRepository.getStreams(id)
                            .subscribeOn(IoScheduler.INSTANCE)
            );
            MutableLiveData<MediaItem3> streamsLiveData = viewModel.streamsLiveData;
            Objects.requireNonNull(streamsLiveData);
            // Non-series types use the stream repository and a different consumer but post into
            // the same streamsLiveData, which is why the observer is replaced again on this path.
            ResultConsumer onSuccess = new ResultConsumer(streamsLiveData, 4);
            ErrorConsumer onError = new ErrorConsumer(viewModel, 1);
            ConsumerObserver observer = new ConsumerObserver<>(onSuccess, onError);
            single.subscribe(observer);
            disposables.add(observer);

            activity.playerViewModel.streamsLiveData.removeObservers(activity);
            activity.playerViewModel.streamsLiveData.observe(
                    activity,
                    new PlaybackObserver(activity, 6)
            );
        }
    }

    /**
     * Seeks the activity's own exoPlayer field to 0 ms, not this controller's player.
     */
    public void seekToStart() {
        ((EasyPlexMainPlayer) host)
                .exoPlayer
                .seekTo(0L);
    }

    /**
     * Shows the skip-intro panel first, then requests the skip-intro data. The result is delivered
     * through skipIntroLiveData on the activity's lifecycle, at this opening's observer alone.
     */
    public void showSkipIntro() {
        EasyPlexMainPlayer activity =
                (EasyPlexMainPlayer) host;

        activity.binding.skipIntroPanel.setVisibility(View.VISIBLE);

        activity.binding.skipIntroPanelClose.setOnClickListener(
                new SkipIntroCloseListener(activity, 9)
        );

        activity.binding.skipIntroPanelAction.setOnClickListener(
                new ControlClickListener(activity, 1)
        );

        PlayerViewModel viewModel = activity.playerViewModel;
        DisposableGroup disposables = viewModel.compositeDisposable;
        AnimeFilterHelper repository = viewModel.mediaRepository;
        // The request carries only the API token from the repository's settings; no media id is
        // passed.
        SingleTask single = com.appnext.ads.fullscreen.OnMainThread.observe(
                repository.apiService.getSkipIntroData(
                        repository.settingsManager.getSettings().apiToken
                ).subscribeOn(IoScheduler.INSTANCE)
        );
        MutableLiveData<SkipIntroData> introLiveData = viewModel.skipIntroLiveData;
        Objects.requireNonNull(introLiveData);
        ValueConsumer onSuccess = new ValueConsumer(introLiveData, 4);
        ErrorConsumer onError = new ErrorConsumer(viewModel, 0);
        ConsumerObserver observer = new ConsumerObserver<>(onSuccess, onError);
        single.subscribe(observer);
        disposables.add(observer);

        activity.playerViewModel.skipIntroLiveData.removeObservers(activity);
        activity.playerViewModel.skipIntroLiveData.observe(
                activity,
                new ItemObserver(activity, 6)
        );
    }

    public void showSettings() {
        ((EasyPlexMainPlayer) host)
                .openSettings();
    }

    /**
     * amount is a signed offset in milliseconds from the current position; without a player
     * nothing happens.
     */
    public void seekBy(long amount) {
        if (exoPlayer == null) {
            return;
        }

        // The target is clamped to the range from 0 to the duration, once the duration is known.
        // For example, 5000 ms with -10000 gives 0, and 590000 ms with +30000 on a 600000 ms clip
        // gives 600000.
        long nextPosition =
                exoPlayer.getCurrentPosition()
                        + amount;

        if (nextPosition < 0L) {
            nextPosition = 0L;
        }

        // C.TIME_UNSET means the duration is not known yet, so only the lower clamp at 0 applies
        // then.
        long finalNextPosition =
                exoPlayer.getDuration() == C.TIME_UNSET ? nextPosition : Math.min(
                        nextPosition,
                        exoPlayer.getDuration()
                );

        // On television hosts this only asserts that mediaInfo is set, throwing AssertionError
        // otherwise; it does not change the target.
        if (host != null
                && ((PlayerActivityBase) host).isTelevision) {
            PlayerMedia currentMediaInfo =
                    mediaInfo;

            Objects.requireNonNull((EasyPlexMainPlayer) host);

            if (currentMediaInfo == null) {
                throw new AssertionError();
            }
        }

        // The seek stays within the current media item, so an offset past the end stops at this
        // item's duration instead of moving on.
        if (exoPlayer != null) {
            exoPlayer.seekTo(
                    exoPlayer.getCurrentMediaItemIndex(),
                    finalNextPosition
            );
        }
    }

    public void setAspect(float nextAspectRatio) {
        // Hands the ratio to the player view; before the view is set the call is ignored, and
        // videoAspectRatio is never updated here.
        if (playerView != null) {
            playerView.setAspectRatio(
                    nextAspectRatio
            );
        }
    }

    public void showSubtitleLabel(String label) {
        subtitlesLabel.set(label);
    }

    public void setPlayWhenReady(boolean setPlayWhenReady) {
        if (exoPlayer != null) {
            // The observable flag is written only together with the player, so without a player
            // the UI state stays as it was.
            exoPlayer.setPlayWhenReady(
                    setPlayWhenReady
            );

            playWhenReady.set(
                    setPlayWhenReady
            );
        }

        if (host != null
                && ((PlayerActivityBase) host).isTelevision) {
            PlayerMedia currentMediaInfo =
                    mediaInfo;

            Objects.requireNonNull((EasyPlexMainPlayer) host);

            if (currentMediaInfo == null) {
                throw new AssertionError();
            }
        }
    }

    public void toggleControls() {
        // Hiding clears unlockVisible as well, but showing leaves it unchanged, so this method
        // never brings the unlock button back.
        if (controlsVisible.get()) {
            unlockVisible.set(false);
            controlsVisible.set(false);
        } else {
            controlsVisible.set(true);
        }
    }

    public void showUnlockButton() {
        // Sets unlockVisible and animates the second unlock button; playerView and its control
        // view must already exist.
        unlockVisible.set(true);

        UnlockHelper helper =
                unlockHelper;

        View unlockButton =
                playerView.getControlView()
                        .findViewById(
                                R.id.unlock_btn_second
                        );

        Objects.requireNonNull(helper);

        // Slide the unlock button up into place while fading it in
        unlockButton.setVisibility(View.VISIBLE);
        // Starting one view-height below with alpha 0 makes the 200 ms animation end at the
        // laid-out spot fully opaque; if the view has not been laid out yet its height is 0 and
        // only the fade shows.
        unlockButton.setAlpha(0.0f);
        unlockButton.setTranslationY(unlockButton.getHeight());
        unlockButton.animate()
                .setDuration(200L)
                .translationY(0.0f)
                .setListener(new ShowAnimationListener())
                .alpha(1.0f)
                .start();
    }

    public void setSubtitleVisible(boolean visible) {
        EasyPlexPlayerView currentPlayerView =
                playerView;

        if (currentPlayerView == null) {
            return;
        }

        // INVISIBLE rather than GONE keeps the subtitle view's layout space while it is hidden.
        currentPlayerView.getSubtitleView().setVisibility(
                visible
                        ? View.VISIBLE
                        : View.INVISIBLE
        );

        if (host != null
                && ((PlayerActivityBase) host).isTelevision) {
            Objects.requireNonNull(host);
        }

        subtitleShown.set(visible);
    }

    /* ---------------------------------------------------------
     * Progress Logic
     * --------------------------------------------------------- */

    public void updateProgress() {
        // Without a player every value reads as 0, so the fields show zero progress rather than
        // stale numbers.
        long positionMsValue =
                exoPlayer == null
                        ? 0L
                        : exoPlayer.getCurrentPosition();

        long durationMsValue =
                exoPlayer == null
                        ? 0L
                        : exoPlayer.getDuration();

        long bufferedMsValue =
                exoPlayer == null
                        ? 0L
                        : exoPlayer.getBufferedPosition();

        // During a drag these fields stay frozen, but the television ad and timing logic below
        // still runs on the live position.
        if (!seeking) {
            this.positionMs.set(
                    positionMsValue
            );

            this.durationMs.set(
                    durationMsValue
            );

            this.bufferedMs.set(
                    bufferedMsValue
            );

            // For a 600000 ms clip at 150000 ms this gives 450000, shown both as the remaining
            // time and after the up-next text.
            long remainingMs =
                    durationMsValue
                            - positionMsValue;

            this.remainingTimeText.set(
                    PlaybackUtils.formatTime(
                            remainingMs,
                            true
                    )
            );

            // This line dereferences playerView to reach a context, so the view must be set
            // whenever progress is updated outside a drag.
            this.upNextText.set(
                    playerView.getContext().getString(
                            R.string.up_next
                    ) + PlaybackUtils.formatTime(
                            remainingMs,
                            true
                    )
            );

            this.positionText.set(
                    PlaybackUtils.formatTime(
                            positionMsValue,
                            false
                    )
            );
        }

        Objects.toString(positionMs.get());

        // Everything below runs only on television hosts, including the one-second rescheduling,
        // so other hosts get no periodic refresh from this method.
        if (host != null
                && ((PlayerActivityBase) host).isTelevision) {

            PlayerMedia currentMediaInfo =
                    mediaInfo;

            EasyPlexMainPlayer activity =
                    (EasyPlexMainPlayer) host;

            if (currentMediaInfo == null) {
                throw new AssertionError();
            }

            AdScheduler adScheduler =
                    activity.adScheduler;

            // Nothing is sent while the ads manager is in its start or end state, and both flags
            // keep their values meanwhile.
            AdState state =
                    adScheduler.adsManager.currentState;

            // Fire the ad call and the ad display once per scheduled position
            if (!(state instanceof AdStateStart)
                    && !(state instanceof AdStateEnd)
            ) {
                // Each flag works as a latch: it fires once when the position first comes near a
                // scheduled time, as isNearAny judges, and re-arms only after the position is near
                // none of them. With a call time at 60000 ms, the first tick near it sends
                // MAKE_AD_CALL and clears adCallArmed; later ticks still near it send nothing.
                if (adScheduler.isNearAny(
                        adScheduler.adCallTimes,
                        positionMsValue
                ) && adScheduler.adCallArmed) {
                    adScheduler.adCallArmed = false;

                    // The ad call goes out only when nextBreakIndex is 0 or more; a negative index
                    // still leaves the flag disarmed until the position moves away.
                    int breakIndex = adScheduler.nextBreakIndex;

                    if (breakIndex >= 0) {
                        long breakTime =
                                adScheduler.adBreakTimes[
                                        breakIndex
                                        ];

                        Objects.requireNonNull(
                                adScheduler.adsManager
                        );
                        adScheduler.adsManager.sendEvent(
                                AdEvent.MAKE_AD_CALL
                        );
                    }
                } else if (!adScheduler.isNearAny(
                        adScheduler.adCallTimes,
                        positionMsValue
                )) {
                    adScheduler.adCallArmed = true;
                }

                // The same latch drives SHOW_ADS against the break times, independently of the
                // call times above.
                if (adScheduler.isNearAny(
                        adScheduler.adBreakTimes,
                        positionMsValue
                ) && adScheduler.showAdsArmed) {
                    adScheduler.showAdsArmed = false;
                    adScheduler.adsManager.sendEvent(
                            AdEvent.SHOW_ADS
                    );
                } else if (!adScheduler.isNearAny(
                        adScheduler.adBreakTimes,
                        positionMsValue
                )) {
                    adScheduler.showAdsArmed = true;
                }
            }

            // With nextEpisodeEvent 1200, a position of 1200001 ms clears the next-episode flag
            // while exactly 1200000 does not, since the comparison is strict; it also needs a
            // non-empty stream id and type.
            if (!((PlayerController) activity.getPlayerController())
                    .getStreamUrl()
                    .isEmpty()
                    && !((PlayerController) activity.getPlayerController())
                    .getMediaTypeName()
                    .isEmpty()
                    && ((PlayerController) activity.getPlayerController()).nextEpisodeEvent.get()
                    * 1000L < positionMsValue) {

                ((PlayerController) activity.getPlayerController())
                        .setNextEpisodeShown(false);
            }

            // Past 6.5 s the intro overlay fades over 500 ms; the animator starts on its own, and
            // the same animation is requested again on every later tick.
            if (6500L < positionMsValue) {
                activity.binding.introOverlay.animate().translationZ(
                        activity.binding.introOverlay.getHeight()
                ).alpha(0f).setDuration(500L);
            }

            final PlayerListenerHost player =
                    activity.getPlayerController();

            // autoplayShown and the closing check below read the same preference with opposite
            // tests, so autoplayShown is false exactly when the task is about to be closed.
            boolean statusChanged =
                    !activity.preferences.getString(
                            activity.statusKey,
                            activity.statusDefault
                    ).equals(
                            activity.statusDefault
                    );

            ((PlayerController) player).autoplayShown.set(statusChanged);

            // The player closes while the stored status still holds its default value
            boolean finishPlayerWhenBackPressed =
                    activity.preferences.getString(
                            activity.statusKey,
                            activity.statusDefault
                    ).equals(
                            activity.statusDefault
                    );

            if (finishPlayerWhenBackPressed) {
                activity.finishAffinity();
            }

            // Any queued tick is removed before deciding whether to queue a new one, so there is
            // never more than one pending.
            mainHandler.removeCallbacks(
                    positionUpdater
            );

            int playbackState =
                    this.playbackState.get();

            // Reposting needs a state other than idle or ended; the television test repeats the
            // enclosing condition.
            if (playbackState != Player.STATE_IDLE
                    && playbackState != Player.STATE_ENDED
                    && ((PlayerActivityBase) host).isTelevision) {

                Player currentExoPlayer =
                        exoPlayer;

                // A paused player ends the loop here; it starts again when one of the player
                // callbacks below calls updateProgress.
                if (currentExoPlayer != null
                        && !currentExoPlayer.getPlayWhenReady()) {
                    return;
                }

                mainHandler.postDelayed(
                        positionUpdater,
                        1_000L
                );
            }
        }
    }

    /**
     * Closes the task while the stored status holds its default. Otherwise subtitles come from the
     * external provider when the setting is exactly "Opensubs", or from the app's API panel for
     * "0", "1" or "anime", whose result reaches this opening's observer alone.
     */
    public void loadSources() {
        EasyPlexMainPlayer activity =
                (EasyPlexMainPlayer) host;

        if (activity.preferences.getString(
                activity.statusKey,
                activity.statusDefault
        ).equals(
                activity.statusDefault
        )) {
            activity.finishAffinity();
        } else {
            if (activity.settingsManager.getSettings().getSubtitleProvider().equals("Opensubs")) {
                // Opensubs searches use streamQuality alone for "0", while every other type passes
                // aspectRatioLabel, streamQuality and episodeId; both hand results straight to an
                // observer on the main scheduler, not through the view model.
                if (((PlayerController) activity.getPlayerController()).getMediaTypeName().equals("0")) {
                    activity.mediaRepository.subtitlesService.searchMovieSubtitles(
                            ((PlayerController) activity.getPlayerController()).getStreamQuality()
                    ).subscribeOn(IoScheduler.INSTANCE)
                            .observeOn(MainScheduler.get())
                            .subscribe(new OpenSubsObserver(activity));
                } else {
                    activity.mediaRepository.subtitlesService.searchEpisodeSubtitles(
                            ((PlayerController) activity.getPlayerController()).getAspectRatioLabel(),
                            ((PlayerController) activity.getPlayerController()).getStreamQuality(),
                            ((PlayerController) activity.getPlayerController()).getEpisodeId()
                    ).subscribeOn(IoScheduler.INSTANCE)
                            .observeOn(MainScheduler.get())
                            .subscribe(new OpenSubsLoadObserver(activity));
                }
            } else {
                // Any other provider opens the subtitles panel first; a type other than "0", "1"
                // or "anime" leaves the panel open with no request.
                activity.binding.subtitlesPanel.setVisibility(View.VISIBLE);

                activity.binding.subtitlesPanelClose.setOnClickListener(
                        new FormClickListener(activity, 6)
                );

                String type = ((PlayerController) activity.getPlayerController())
                        .getMediaTypeName();

                if ("0".equals(type)) {
                    // Movie subtitles are requested through the view model with the stream id, and
                    // the server-list observer is attached to streamsLiveData, so removing the
                    // activity's observers there also drops any observer the streams panel had
                    // attached.
                    activity.playerViewModel.loadMovieSubtitles(
                            ((PlayerController) activity.getPlayerController())
                                    .getStreamUrl(),
                            activity.settingsManager.getSettings().apiToken
                    );

                    activity.playerViewModel.streamsLiveData.removeObservers(activity);
                    activity.playerViewModel.streamsLiveData.observe(
                            activity,
                            new ServerListObserver(activity, 0)
                    );
                } else if ("1".equals(type)) {
                    // Series and anime subtitles use streamLanguage as the episode id and post
                    // into subtitlesLiveData; they differ only in the API call, the consumer and
                    // the observer.
                    PlayerViewModel viewModel = activity.playerViewModel;
                    String id = ((PlayerController) activity.getPlayerController())
                            .getStreamLanguage();
                    String apiToken = activity.settingsManager.getSettings().apiToken;
                    DisposableGroup disposables = viewModel.compositeDisposable;
                    SingleTask single = com.appnext.ads.fullscreen.OnMainThread.observe(
                            viewModel.mediaRepository.apiService.getEpisodeSubtitles(id, apiToken)
                                    .subscribeOn(IoScheduler.INSTANCE)
                    );
                    MutableLiveData<SubtitlesData> subtitlesLiveData = viewModel.subtitlesLiveData;
                    Objects.requireNonNull(subtitlesLiveData);
                    ResultConsumer onSuccess = new ResultConsumer(subtitlesLiveData, 3);
                    ErrorConsumer onError = new ErrorConsumer(viewModel, 0);
                    ConsumerObserver observer = new ConsumerObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    disposables.add(observer);

                    activity.playerViewModel.subtitlesLiveData.removeObservers(activity);
                    activity.playerViewModel.subtitlesLiveData.observe(
                            activity,
                            new SerieSubtitlesObserver(activity, 0)
                    );
                } else if ("anime".equals(type)) {
                    PlayerViewModel viewModel = activity.playerViewModel;
                    String id = ((PlayerController) activity.getPlayerController())
                            .getStreamLanguage();
                    String apiToken = activity.settingsManager.getSettings().apiToken;
                    DisposableGroup disposables = viewModel.compositeDisposable;
                    SingleTask single = com.appnext.ads.fullscreen.OnMainThread.observe(
                            viewModel.mediaRepository.apiService.getAnimeEpisodeSubtitles(id, apiToken)
                                    .subscribeOn(IoScheduler.INSTANCE)
                    );
                    MutableLiveData<SubtitlesData> subtitlesLiveData = viewModel.subtitlesLiveData;
                    Objects.requireNonNull(subtitlesLiveData);
                    ItemConsumer onSuccess = new ItemConsumer(subtitlesLiveData, 6);
                    ErrorConsumer onError = new ErrorConsumer(viewModel, 0);
                    ConsumerObserver observer = new ConsumerObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    disposables.add(observer);

                    activity.playerViewModel.subtitlesLiveData.removeObservers(activity);
                    activity.playerViewModel.subtitlesLiveData.observe(
                            activity,
                            new AnimeSubtitlesObserver(activity, 0)
                    );
                }
            }
        }
    }

    public void showSpeedDialog() {
        // Without a host there is no menu state to read, so no dialog is shown.
        if (host == null) {
            return;
        }

        SpeedMenuState speedMenu =
                ((EasyPlexMainPlayer) host).playbackSpeedMenu;

        Objects.requireNonNull(speedMenu);

        ArrayList<String> playbackSpeedStringList =
                new ArrayList<>();

        ArrayList<Float> playbackSpeedValues =
                new ArrayList<>();

        // Labels and speed values are collected in the same order, so the row index the listener
        // receives picks the matching speed.
        for (PlaybackSpeed speed : PlaybackSpeed.getAllPlaybackSpeedEnums()) {
            playbackSpeedStringList.add(
                    speed.getText(speedMenu.activity)
            );

            playbackSpeedValues.add(
                    speed.getSpeedValue()
            );
        }

        String[] playbackSpeedStrings =
                playbackSpeedStringList.toArray(
                        new String[0]
                );

        // The preselected row comes from the menu player's current speed, so the dialog opens with
        // that speed checked.
        int selectedSpeedPosition =
                PlaybackSpeed.getPlaybackSpeedPositionBySpeedValue(
                        speedMenu.player
                                .getPlaybackParameters()
                                .speed
                );

        DialogInterface.OnClickListener onItemSelectListener =
                new SpeedSelectListener(
                        speedMenu,
                        playbackSpeedValues,
                        playbackSpeedStringList
                );

        AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(speedMenu.activity);

        dialogBuilder.setSingleChoiceItems(
                playbackSpeedStrings,
                selectedSpeedPosition,
                onItemSelectListener
        );

        Dialog playbackSpeedDialog =
                dialogBuilder.create();

        playbackSpeedDialog.requestWindowFeature(
                Window.FEATURE_NO_TITLE
        );

        WindowManager.LayoutParams attributes =
                playbackSpeedDialog.getWindow()
                        .getAttributes();

        if (attributes != null) {
            // Anchors the dialog at the bottom centre of the screen; a null attribute object
            // leaves the default placement.
            attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }

        // Keep the dialog unfocusable while showing so the system UI flags stay intact
        playbackSpeedDialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );

        playbackSpeedDialog.show();

        // After showing, the activity's system UI flags are copied onto the dialog, and only then
        // is the focus block lifted so the list can take input.
        int uiOptions =
                speedMenu.activity.getWindow()
                        .getDecorView()
                        .getSystemUiVisibility();

        playbackSpeedDialog.getWindow()
                .getDecorView()
                .setSystemUiVisibility(uiOptions);

        playbackSpeedDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
    }

    /* ---------------------------------------------------------
     * Player Listener Callbacks
     * --------------------------------------------------------- */

    @Override
    public void onRenderedFirstFrame() {
        /* no-op */
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        /* no-op */
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        /* no-op */
    }

    /**
     * Progress changes during a drag are ignored; the seek is issued once, from
     * onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(
            SeekBar seekBar,
            int progress,
            boolean fromUser
    ) {
        /* no-op */
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Without a player the drag is dropped, but seeking is still cleared at the end.
        if (exoPlayer != null) {
            long duration =
                    exoPlayer.getDuration();

            // A duration below 1 ms is treated as unknown, which sends the seek to 0.
            if (duration < 1L) {
                duration = C.TIME_UNSET;
            }

            // Progress maps linearly onto the duration, multiplying before dividing to keep
            // precision: 600000 ms with progress 250 of 1000 gives 150000 ms.
            long position =
                    duration == C.TIME_UNSET
                            ? 0L
                            : (duration * seekBar.getProgress())
                            / seekBar.getMax();

            if (host != null
                    && ((PlayerActivityBase) host).isTelevision) {

                Player currentExoPlayer =
                        exoPlayer;

                if (currentExoPlayer != null) {
                    currentExoPlayer.getCurrentPosition();
                }

                PlayerMedia currentMediaInfo =
                        mediaInfo;

                Objects.requireNonNull((EasyPlexMainPlayer) host);

                if (currentMediaInfo == null) {
                    throw new AssertionError();
                }
            }

            if (exoPlayer != null) {
                exoPlayer.seekTo(
                        exoPlayer.getCurrentMediaItemIndex(),
                        position
                );
            }
        }

        // Cleared after the seek is issued, so the next updateProgress resumes writing the
        // position fields.
        seeking = false;
    }

    @Override
    public void onPlayerError(
            PlaybackException error
    ) {
        Player.Listener.super.onPlayerError(error);

        errorEvent.set(true);

        // Only a behind-live-window error rebuilds the media and restarts playback; every other
        // error just raises errorEvent.
        if (error.errorCode
                == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            EasyPlexMainPlayer activity =
                    (EasyPlexMainPlayer) host;

            String mediaUri =
                    ((PlayerController) activity.getPlayerController()).getStreamUrl();

            String mediaType =
                    ((PlayerController) activity.getPlayerController()).getMediaTypeName();

            String movieTitle =
                    ((PlayerController) activity.getPlayerController()).getSelectSubsLabel();

            String posterUrl =
                    String.valueOf(((PlayerController) activity.getPlayerController()).getSkipUri());

            // The rebuilt media is assembled from the activity's controller fields, with nulls and
            // zeros in the other slots, and replaces activity.media before initializePlayer
            // restarts from currentSource.
            activity.media = PlayerMedia.create(
                    mediaUri,
                    null,
                    movieTitle,
                    mediaType,
                    ((PlayerController) activity.getPlayerController()).getMovieTitle(),
                    String.valueOf(((PlayerController) activity.getPlayerController()).getSubtitleUri()),
                    posterUrl,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ((PlayerController) activity.getPlayerController()).getSkipIntroEvent(),
                    ((PlayerController) activity.getPlayerController()).episodeNumber.get(),
                    null,
                    null,
                    null,
                    0,
                    0,
                    null,
                    null,
                    0.0f,
                    ((PlayerController) activity.getPlayerController()).getEpisodeTitle(),
                    ((PlayerController) activity.getPlayerController()).getSeasonNumber(),
                    ((PlayerController) activity.getPlayerController()).playerVisibleEvent.get()
            );

            activity.initializePlayer(
                    activity.currentSource
            );
        }
    }

    @Override
    public void onPlaybackParametersChanged(
            @NotNull PlaybackParameters param
    ) {
        /* no-op */
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // State and playWhenReady are stored before updateProgress so that it sees the new state
        // when deciding whether to queue a tick.
        this.playbackState.set(playbackState);

        this.playWhenReady.set(playWhenReady);

        updateProgress();

        // End-of-playback handling runs only when the controller is not marked loaded; the inner
        // test repeats both checks against the activity's controller.
        if (!isControllerLoaded()
                && playbackState
                == Player.STATE_ENDED) {
            EasyPlexMainPlayer activity =
                    (EasyPlexMainPlayer) host;

            if (activity.playerController
                    .playbackState.get()
                    == Player.STATE_ENDED
                    && !((PlayerController) activity.getPlayerController())
                    .isControllerLoaded()) {
                // Autoplay stays on unless the stored "autoplay_check" preference is false; it
                // defaults to true.
                boolean autoPlayEp =
                        activity.preferences.getBoolean(
                                "autoplay_check",
                                true
                        );

                // Autoplay also needs a stream id and one of the three known types; otherwise the
                // activity is treated as if back were pressed and nothing below runs.
                boolean autoplayMediaSource =
                        autoPlayEp
                                && !((PlayerController) activity.getPlayerController())
                                .getStreamUrl()
                                .isEmpty()
                                && !((PlayerController) activity.getPlayerController())
                                .getMediaTypeName()
                                .isEmpty()
                                && (((PlayerController) activity.getPlayerController())
                                .getMediaTypeName()
                                .equals("0")
                                || ((PlayerController) activity.getPlayerController())
                                .getMediaTypeName()
                                .equals("1")
                                || ((PlayerController) activity.getPlayerController())
                                .getMediaTypeName()
                                .equals("anime"));

                if (!autoplayMediaSource) {
                    activity.onBackPressed();

                    return;
                }

                // Every side panel is hidden before the next-item layout appears.
                if (activity.binding.episodesPanel.getVisibility()
                        == View.VISIBLE) {
                    activity.binding.episodesPanel.setVisibility(
                            View.GONE
                    );
                }

                if (activity.binding.streamsPanel.getVisibility()
                        == View.VISIBLE) {
                    activity.binding.streamsPanel.setVisibility(
                            View.GONE
                    );
                }

                if (activity.binding.moviesPanel.getVisibility()
                        == View.VISIBLE) {
                    activity.binding.moviesPanel.setVisibility(
                            View.GONE
                    );
                }

                if (activity.binding.streamsPanel.getVisibility()
                        == View.VISIBLE) {
                    activity.binding.streamsPanel.setVisibility(
                            View.GONE
                    );
                }

                if (activity.binding.skipIntroPanel.getVisibility()
                        == View.VISIBLE) {
                    activity.binding.skipIntroPanel.setVisibility(
                            View.GONE
                    );
                }

                if (activity.binding.mediaPanel.getVisibility()
                        == View.VISIBLE) {
                    activity.binding.mediaPanel.setVisibility(
                            View.GONE
                    );
                }

                if (activity.binding.subtitlesPanel.getVisibility()
                        == View.VISIBLE) {
                    activity.binding.subtitlesPanel.setVisibility(
                            View.GONE
                    );
                }

                // Ads are initialized once per activity: the flag is set even when the configured
                // network matches no branch or lacks its key, so no later end of playback retries.
                if (!activity.adsInitialized) {
                    // The network name must match exactly; the last two networks also need a
                    // non-null app key.
                    if ("AppLovin".equals(
                            activity.settingsManager.getSettings()
                                    .getAdNetwork()
                    )) {
                        activity.maxInterstitialAd =
                                new MaxInterstitialAd(
                                        activity.settingsManager.getSettings()
                                                .getApplovinInterstitialId(),
                                        activity
                                );
                    } else if ("AppNext".equals(
                            activity.settingsManager.getSettings()
                                    .getAdNetwork()
                    )) {
                        Appnext.init(activity);
                    } else if ("Ironsource".equals(
                            activity.settingsManager.getSettings()
                                    .getAdNetwork()
                    ) && activity.settingsManager.getSettings()
                            .getIronsourceAppKey() != null) {
                        IronSource.init(
                                activity,
                                activity.settingsManager.getSettings()
                                        .getIronsourceAppKey(),
                                IronSource.AD_UNIT.INTERSTITIAL
                        );
                    } else if ("Appodeal".equals(
                            activity.settingsManager.getSettings()
                                    .getAdNetwork()
                    ) && activity.settingsManager.getSettings()
                            .getAppodealAppKey() != null) {
                        Appodeal.initialize(
                                activity,
                                activity.settingsManager.getSettings()
                                        .getAppodealAppKey(),
                                Appodeal.INTERSTITIAL
                        );
                    }

                    activity.adsInitialized = true;
                }

                // Each type shows the next-item layout with a 500 ms fade-in and hides the
                // controller and top bar, then fetches what comes next: series by serverId, anime
                // by serverId through the view model, movies by a token-only request.
                if (((PlayerController) activity.getPlayerController())
                        .getMediaTypeName()
                        .equals("1")) {
                    activity.binding.nextEpisodeLayout.setVisibility(
                            View.VISIBLE
                    );

                    AlphaAnimation fadeIn =
                            new AlphaAnimation(
                                    0.0f,
                                    1.0f
                            );

                    fadeIn.setDuration(500);

                    activity.binding.nextEpisodeLayout.startAnimation(
                            fadeIn
                    );

                    activity.binding.nextEpisodeButton.setOnClickListener(
                            new PlayClickListener(activity, 3)
                    );

                    activity.binding.nextEpisodeInfo.setVisibility(
                            View.VISIBLE
                    );

                    activity.binding.controllerLayout.setVisibility(
                            View.GONE
                    );

                    activity.binding.topBarLayout.setVisibility(
                            View.GONE
                    );

                    AnimeFilterHelper repository = activity.mediaRepository;
                    String id = ((PlayerController) activity.getPlayerController()).getStreamLanguageUrl();
                    String apiToken = activity.settingsManager.getSettings().apiToken;
                    // The series result goes straight to the up-next observer rather than through
                    // a LiveData.
                    com.appnext.ads.fullscreen.OnMainThread.observe(
                            repository.apiService.getSeriesById(id, apiToken)
                                    .subscribeOn(IoScheduler.INSTANCE)
                    ).subscribe(new UpNextObserver(activity));
                } else if (((PlayerController) activity.getPlayerController())
                        .getMediaTypeName()
                        .equals("anime")) {
                    activity.binding.nextEpisodeLayout.setVisibility(
                            View.VISIBLE
                    );

                    AlphaAnimation fadeIn =
                            new AlphaAnimation(
                                    0,
                                    1
                            );

                    fadeIn.setDuration(500);

                    activity.binding.nextEpisodeLayout.startAnimation(
                            fadeIn
                    );

                    activity.binding.nextEpisodeButton.setOnClickListener(
                            new AnimeStartListener(activity, 1)
                    );

                    activity.binding.nextEpisodeInfo.setVisibility(
                            View.VISIBLE
                    );

                    activity.binding.controllerLayout.setVisibility(
                            View.GONE
                    );

                    activity.binding.topBarLayout.setVisibility(
                            View.GONE
                    );

                    // Anime goes through the view model's mediaDetailLiveData, with the
                    // server-list observer attached to it, instead of a direct observer as series
                    // use.
                    PlayerViewModel viewModel = activity.playerViewModel;
                    String id = ((PlayerController) activity.getPlayerController()).getStreamLanguageUrl();
                    String apiToken = activity.settingsManager.getSettings().apiToken;
                    DisposableGroup disposables = viewModel.compositeDisposable;
                    SingleTask single = com.appnext.ads.fullscreen.OnMainThread.observe(
                            viewModel.mediaRepository.apiService.getAnimeById(id, apiToken)
                                    .subscribeOn(IoScheduler.INSTANCE)
                    );
                    MutableLiveData<MediaDetail> detailLiveData = viewModel.mediaDetailLiveData;
                    Objects.requireNonNull(detailLiveData);
                    DetailConsumer onSuccess = new DetailConsumer(detailLiveData, 5);
                    ErrorConsumer onError = new ErrorConsumer(viewModel, 1);
                    ConsumerObserver observer = new ConsumerObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    disposables.add(observer);

                    activity.playerViewModel.mediaDetailLiveData.observe(
                            activity,
                            new ServerListObserver(activity, 2)
                    );
                } else {
                    activity.binding.nextEpisodeLayout.setVisibility(
                            View.VISIBLE
                    );

                    AlphaAnimation fadeIn =
                            new AlphaAnimation(
                                    0.0f,
                                    1.0f
                            );

                    fadeIn.setDuration(500);

                    activity.binding.nextEpisodeLayout.startAnimation(
                            fadeIn
                    );

                    // Movies get a plain skip listener and a next-movie request keyed only by the
                    // API token.
                    activity.binding.nextEpisodeButton.setOnClickListener(
                            new SkipClickListener(activity, 2)
                    );

                    activity.binding.nextEpisodeInfo.setVisibility(
                            View.VISIBLE
                    );

                    activity.binding.controllerLayout.setVisibility(
                            View.GONE
                    );

                    activity.binding.topBarLayout.setVisibility(
                            View.GONE
                    );

                    AnimeFilterHelper repository = activity.mediaRepository;
                    repository.apiService.getNextMovie(
                            repository.settingsManager.getSettings().apiToken
                    ).subscribeOn(IoScheduler.INSTANCE)
                            .observeOn(MainScheduler.get())
                            .subscribe(new UpNextMovieObserver(activity));
                }
            }
        }
    }

    @Override
    public void onPositionDiscontinuity(
            Player.PositionInfo oldPosition,
            Player.PositionInfo newPosition,
            int reason
    ) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);

        // The callback carries no state, so it is read back from the player, IDLE when there is
        // none, before progress is refreshed.
        int newPlaybackState =
                exoPlayer == null
                        ? Player.STATE_IDLE
                        : exoPlayer.getPlaybackState();

        playbackState.set(newPlaybackState);

        updateProgress();
    }

    @Override
    public void onVideoSizeChanged(
            VideoSize videoSize
    ) {
        Player.Listener.super.onVideoSizeChanged(videoSize);

        int width =
                videoSize.width;

        int height =
                videoSize.height;

        // For 1920x1080 with square pixels this gives about 1.778, and a 1440x1080 frame with a
        // pixel ratio of 4/3 gives the same; a height of 0 gives 1 instead of dividing by zero.
        videoAspectRatio = height == 0
                ? 1f
                : (width
                * videoSize.pixelWidthHeightRatio)
                / height;
    }

    @Override
    public void onTimelineChanged(
            @NotNull Timeline timeline,
            int reason
    ) {
        // As with a position jump, the state is read back from the player so a new or changed
        // timeline refreshes the progress fields.
        int newPlaybackState =
                exoPlayer == null
                        ? Player.STATE_IDLE
                        : exoPlayer.getPlaybackState();

        playbackState.set(newPlaybackState);

        updateProgress();
    }

    /* ---------------------------------------------------------
     * Getters / Setters
     * --------------------------------------------------------- */

    public String getStreamLanguage() {
        return streamLanguage.get();
    }

    public String getStreamQuality() {
        return streamQuality.get();
    }

    public String getSubtitleStyle() {
        return subtitleStyle.get();
    }

    public String getSubtitleLanguage() {
        return subtitleLanguage.get();
    }

    public String getIntroLabel() {
        return introLabel.get();
    }

    public String getMovieTitle() {
        return movieTitle.get();
    }

    public String getSeasonNumber() {
        return seasonNumber.get();
    }

    public String getEpisodeTitle() {
        return episodeTitle.get();
    }

    public String getAspectRatioLabel() {
        return aspectRatioLabel.get();
    }

    public String getSeasonId() {
        return seasonId.get();
    }

    public String getPlaybackLabel() {
        return playbackLabel.get();
    }

    public String getMovieImage() {
        return movieImage.get();
    }

    public Uri getSkipUri() {
        // Returns a new Uri parsed from skipUrl on every call.
        return Uri.parse(skipUrl.get());
    }

    public String getMediaType() {
        return mediaType.get();
    }

    public String getMediaTypeName() {
        return mediaTypeName.get();
    }

    public String getEpisodeId() {
        return episodeId.get();
    }

    public String getSeriesId() {
        return seriesId.get();
    }

    public String getSelectSubsLabel() {
        return selectSubsLabel.get();
    }

    public String getStreamUrl() {
        return streamUrl.get();
    }

    public Uri getSubtitleUri() {
        return subtitleUri.get();
    }

    public boolean isAutoplayShown() {
        // Unboxes the field, which starts false.
        return autoplayShown.get();
    }

    public boolean isControllerLoaded() {
        // Boolean.TRUE.equals treats a null field as false instead of throwing.
        return Boolean.TRUE.equals(
                controllerLoaded.get()
        );
    }

    public void setNextEpisodeShown(boolean shown) {
        nextEpisodeShown.set(shown);
    }

    public Integer getSkipIntroEvent() {
        // The int value is boxed on return, so this never returns null.
        return skipIntroEvent.get();
    }

    /* Read by the other screens, some under other names */

    public final ObservableInt mediaPremium =
            new ObservableInt(0);

    public String getServerId() {
        return serverId.get();
    }

    public String getCastLabel() {
        return castLabel.get();
    }

    public Uri getPosterUri() {
        return posterUri.get();
    }

    /**
     * getShortlink, getGenre, getRating, getThumbnail, getTitle and getAspectLabel read the same
     * fields as getStreamUrl, getMediaTypeName, getCastLabel, getPosterUri, getMovieTitle and
     * getAspectRatioLabel, so writing one field changes both names.
     */
    public String getShortlink() {
        return streamUrl.get();
    }

    public String getGenre() {
        return mediaTypeName.get();
    }

    public String getRating() {
        return castLabel.get();
    }

    public Uri getThumbnail() {
        return posterUri.get();
    }

    public String getTitle() {
        return movieTitle.get();
    }

    public Integer getMediaPremium() {
        return mediaPremium.get();
    }

    public String getAspectLabel() {
        return aspectRatioLabel.get();
    }

    /** The skip-intro value, under the name the subtitle rows read in its slot of the media info. */
    public Integer getSubtitleLabel() {
        return getSkipIntroEvent();
    }

    /** castState follows whether a cast session is connected. */
    public void checkCastState() {
        // Only CastState.CONNECTED sets true; connecting, not connected and no devices all set
        // false.
        castState.set(CastContext.getSharedInstance(EasyPlexApp.context).getCastState() == CastState.CONNECTED);
    }

    /**
     * A subtitle row of the player: the controller it applies its subtitle to (with the activity),
     * and the subtitles it unpacked, by stream id.
     */
    public static class PlayerControllerHolder extends player.PlayerController.PlayerControllerHolder {

        /**
         * Static, so it is shared by every holder rather than kept per row.
         */
        public static int requestCode;

        /**
         * Its subtitleUri field and its activity are what showSubtitle updates.
         */
        public final app.player.ui.PlayerUiController controller;

        public PlayerControllerHolder(app.player.ui.PlayerUiController controller) {
            this.controller = controller;
        }

        /** Plays on with the subtitle unpacked for id, shown under label; nothing while it is not there yet. */
        public void showSubtitle(String id, String label) {
            java.io.File subtitle = subtitles.get(id);
            if (subtitle == null) {
                return;
            }
            // The controller field and the activity's media record get the same file Uri before
            // the activity is told a subtitle was picked, and the label is set last.
            controller.subtitleUri.set(Uri.fromFile(subtitle));
            controller.activity.media.subtitleUri = Uri.fromFile(subtitle).toString();
            controller.activity.onSubtitleSelected();
            controller.showSubtitleLabel(label);
        }
    }
}
