/*
 * Looks up every view of the player screen once, in the constructor, and keeps them in final
 * fields for callers to reach directly. setController then ties the binding to a PlayerController:
 * one shared callback is registered on eleven of its observable values, and any change re-runs
 * executeBindings. That pass reads the controller's current values and writes visibility, texts
 * and the seek bar position into the views, so the views reflect the controller as a whole rather
 * than just the one value that changed. setController must run before any binding pass, because
 * executeBindings reads the controller field without a null check.
 */
package com.pandaflix.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.pandaflix.R;
import com.pandaflix.ui.player.views.EasyPlexPlayerView;

import app.player.control.PlayerController;

/**
 * The binding of the player screen (activity_easyplex_player): its views, and the controller's
 * state shown in them.
 */
public class EasyplexPlayerBinding extends ViewDataBinding {

    /** The seek bar's range: the position in thousandths of the duration. */
    public static final int SEEK_MAX = 1000;

    public final EasyPlexPlayerView playerView;
    public final View controllerLayout;
    public final View topBarLayout;
    public final Button backButton;
    public final TextView mediaTitle;
    public final Button playPause;
    public final Button rewind;
    public final Button forward;
    public final Button restart;
    public final TextView positionText;
    public final SeekBar seekBar;
    public final TextView remainingText;
    public final Button speedButton;
    public final Button subtitlesButton;
    public final Button serversButton;
    public final Button episodesButton;
    public final Button nextButton;
    public final Button skipIntroButton;
    public final Button aspectButton;
    public final Button lockButton;
    public final Button tracksButton;
    public final Button settingsButton;
    public final Button unlockButton;
    public final View introOverlay;
    public final View mediaPanel;
    public final View moviesPanel;
    public final ListView moviesList;
    public final Button moviesPanelAction;
    public final Button moviesPanelClose;
    public final View episodesPanel;
    public final ListView episodesList;
    public final Button episodesPanelAction;
    public final Button episodesPanelClose;
    public final View streamsPanel;
    public final ListView streamsList;
    public final Button streamsPanelAction;
    public final Button streamsPanelClose;
    public final View skipIntroPanel;
    public final TextView skipIntroText;
    public final Button skipIntroPanelAction;
    public final Button skipIntroPanelClose;
    /** The subtitles panel, also named overlayLayout. */
    public final View subtitlesPanel;
    public final View overlayLayout;
    public final ListView subtitlesList;
    public final Button subtitlesPanelClose;
    public final View nextEpisodeLayout;
    public final TextView nextEpisodeInfo;
    public final Button nextEpisodeButton;

    /**
     * Null until setController; executeBindings dereferences it, so no binding pass may run before
     * it is set.
     */
    private PlayerController controller;

    /**
     * Each findViewById result is taken as the field's declared type; an id absent from the
     * inflated layout leaves its field null, and a view of another class fails with a
     * ClassCastException here.
     */
    public EasyplexPlayerBinding(View root) {
        super(root);
        playerView = root.findViewById(R.id.player_view);
        controllerLayout = root.findViewById(R.id.controller_layout);
        topBarLayout = root.findViewById(R.id.top_bar_layout);
        backButton = root.findViewById(R.id.back_button);
        mediaTitle = root.findViewById(R.id.media_title);
        playPause = root.findViewById(R.id.play_pause);
        rewind = root.findViewById(R.id.rewind);
        forward = root.findViewById(R.id.forward);
        restart = root.findViewById(R.id.restart);
        positionText = root.findViewById(R.id.position_text);
        seekBar = root.findViewById(R.id.seek_bar);
        remainingText = root.findViewById(R.id.remaining_text);
        speedButton = root.findViewById(R.id.speed_button);
        subtitlesButton = root.findViewById(R.id.subtitles_button);
        serversButton = root.findViewById(R.id.servers_button);
        episodesButton = root.findViewById(R.id.episodes_button);
        nextButton = root.findViewById(R.id.next_button);
        skipIntroButton = root.findViewById(R.id.skip_intro_button);
        aspectButton = root.findViewById(R.id.aspect_button);
        lockButton = root.findViewById(R.id.lock_button);
        tracksButton = root.findViewById(R.id.tracks_button);
        settingsButton = root.findViewById(R.id.settings_button);
        unlockButton = root.findViewById(R.id.unlock_btn_second);
        introOverlay = root.findViewById(R.id.intro_overlay);
        mediaPanel = root.findViewById(R.id.media_panel);
        moviesPanel = root.findViewById(R.id.movies_panel);
        moviesList = root.findViewById(R.id.movies_list);
        moviesPanelAction = root.findViewById(R.id.movies_panel_action);
        moviesPanelClose = root.findViewById(R.id.movies_panel_close);
        episodesPanel = root.findViewById(R.id.episodes_panel);
        episodesList = root.findViewById(R.id.episodes_list);
        episodesPanelAction = root.findViewById(R.id.episodes_panel_action);
        episodesPanelClose = root.findViewById(R.id.episodes_panel_close);
        streamsPanel = root.findViewById(R.id.streams_panel);
        streamsList = root.findViewById(R.id.streams_list);
        streamsPanelAction = root.findViewById(R.id.streams_panel_action);
        streamsPanelClose = root.findViewById(R.id.streams_panel_close);
        skipIntroPanel = root.findViewById(R.id.skip_intro_panel);
        skipIntroText = root.findViewById(R.id.skip_intro_text);
        skipIntroPanelAction = root.findViewById(R.id.skip_intro_panel_action);
        skipIntroPanelClose = root.findViewById(R.id.skip_intro_panel_close);
        subtitlesPanel = root.findViewById(R.id.subtitles_panel);
        overlayLayout = subtitlesPanel;
        subtitlesList = root.findViewById(R.id.subtitles_list);
        subtitlesPanelClose = root.findViewById(R.id.subtitles_panel_close);
        nextEpisodeLayout = root.findViewById(R.id.next_episode_layout);
        nextEpisodeInfo = root.findViewById(R.id.next_episode_info);
        nextEpisodeButton = root.findViewById(R.id.next_episode_button);
    }

    /** Shows the controller's state, and shows it again whenever a shown value changes. */
    public void setController(PlayerController controller) {
        this.controller = controller;
        // One callback object serves all the fields below, and it ignores propertyId: whichever
        // value changes, the whole screen is refreshed.
        Observable.OnPropertyChangedCallback refresh = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                executePendingBindings();
            }
        };
        // Eleven controller values are watched; a value the binding reads but that is not in this
        // list, such as seeking, changes nothing on screen until one of these fires.
        for (BaseObservable field : new BaseObservable[]{controller.controlsVisible, controller.unlockVisible,
                controller.playWhenReady, controller.movieTitle, controller.episodeTitle, controller.positionText,
                controller.remainingTimeText, controller.positionMs, controller.durationMs, controller.speedLabel,
                controller.subtitlesLabel}) {
            field.addOnPropertyChangedCallback(refresh);
        }
        // The first pass shows the controller's state at once instead of waiting for the first
        // change.
        executePendingBindings();
    }

    @Override
    protected void executeBindings() {
        PlayerController c = controller;
        // Boolean.TRUE.equals treats a null value as false, so controls with no state yet are
        // hidden (GONE, taking no space) instead of failing on unboxing. The same switch drives
        // both the bottom controls and the top bar.
        int controls = Boolean.TRUE.equals(c.controlsVisible.get()) ? View.VISIBLE : View.GONE;
        controllerLayout.setVisibility(controls);
        topBarLayout.setVisibility(controls);
        unlockButton.setVisibility(Boolean.TRUE.equals(c.unlockVisible.get()) ? View.VISIBLE : View.GONE);
        // The button names the action it would take: while playWhenReady is true it offers pause,
        // otherwise play.
        playPause.setText(c.playWhenReady.get() ? R.string.pause : R.string.play);
        String episode = c.episodeTitle.get();
        // Episode text is appended only when present: movie "Film" with episode "E1" shows "Film -
        // E1", while a null or empty episode shows "Film" alone.
        mediaTitle.setText(episode == null || episode.isEmpty() ? c.movieTitle.get() : c.movieTitle.get() + " - " + episode);
        positionText.setText(c.positionText.get());
        remainingText.setText(c.remainingTimeText.get());
        long duration = c.durationMs.get();
        // While c.seeking is true the bar's progress is not overwritten, so refreshes from
        // position updates do not move it.
        if (!c.seeking) {
            // Progress is the position in thousandths of the duration: 30000 ms of 120000 ms gives
            // 30000 * 1000 / 120000 = 250. Multiplying before dividing keeps integer precision,
            // since 30000 / 120000 alone would already be 0; a duration of zero or below gives 0
            // and avoids dividing by zero.
            seekBar.setProgress(duration > 0 ? (int) (c.positionMs.get() * SEEK_MAX / duration) : 0);
        }
        // The speed and subtitle buttons show the controller's labels exactly as given, with no
        // formatting here.
        speedButton.setText(c.speedLabel.get());
        subtitlesButton.setText(c.subtitlesLabel.get());
    }
}
