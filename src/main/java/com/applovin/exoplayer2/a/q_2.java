/*
 * Packs a target, a payload and a case number into one object that can act as any of several
 * callback interfaces. Each callback method casts the two captured values to the types its branch
 * expects and makes one forwarding call. accept, invoke, onUserEarnedReward and run switch on
 * caseId, with unlisted numbers reaching the default branch, while the other callbacks always make
 * the same call. The three fields are final and set once in the constructor.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.util.Log;

import com.applovin.exoplayer2.c.e_2;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.my.target.a6;
import com.my.target.nativeads.NativeBannerAdLoader;
import com.pandaflix.ui.seriedetails.EpisodeDetailsActivity;
import com.pandaflix.ui.viewmodels.AnimeViewModel;
import com.pandaflix.ui.viewmodels.MovieDetailViewModel;
import com.pandaflix.ui.viewmodels.SerieDetailViewModel;
import com.paypal.pyplcheckout.home.view.customviews.CardUiModel;
import com.paypal.pyplcheckout.home.view.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.interfaces.SelectedListener;

import io.sentry.hints.f_2;
import io.sentry.util.d_2;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;

import consumers.ValueConsumer;

import core.FileSender;

import downloads.DownloadEngine;
import downloads.DownloadEngineListener;

import functions.Action;

import handlers.MovieActionCallback;
import app.ui.handlers.MovieReviewsAdapter;

import logging.Logger;

import media.MediaItem2;

import models.Anime;
import models.Movie;
import models.Serie;

import repository.MediaRepository;

/**
 * Shared callback implementation; {@code c} selects which captured call is performed.
 */
public final class q_2 implements com.applovin.exoplayer2.l.p_2.a_2, FileDownloadTask.Callback, ListenerSet.Event, com.my.target.l_2.b_2, ValueConsumer, OnUserEarnedRewardListener, Action, SelectedListener, d_2.a_2 {
    /**
     * Selects the branch in accept (7 or default), invoke (0, 2, 3, 4 or default),
     * onUserEarnedReward (8 or default) and run (9, 11, 12 or default). For example, caseId 10
     * given to run removes a serie.
     */
    public final int caseId;
    /**
     * Receiver or first argument of the forwarded call. Its runtime type has to suit the method
     * and case that fires, since the cast happens only then.
     */
    public final Object target;
    public final Object payload;

    public q_2(Object target, Object payload, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void accept(Object value) {
        // Case 7 handles a failure while getting download info: value is the Throwable, which is
        // logged with its stack trace and the captured id, and then listeners are notified. Any
        // other case passes the file and the caller's hint to the file sender.
        switch (this.caseId) {
            case 7:
                DownloadEngine engine = (DownloadEngine) this.target;
                UUID uuid = (UUID) this.payload;
                Throwable th = (Throwable) value;
                DownloadEngine instance = DownloadEngine.INSTANCE;
                // A null target throws NullPointerException here, before anything is logged.
                Objects.requireNonNull(engine);
                Logger.DEFAULT.error("Getting info " + uuid + " error: " + Log.getStackTraceString(th), new Object[0]);
                // With no listeners the loop is skipped entirely, and null entries inside
                // listeners are passed over rather than failing.
                if (engine.hasListeners()) {
                    Iterator<DownloadEngineListener> it = engine.listeners.iterator();
                    while (it.hasNext()) {
                        DownloadEngineListener listener = it.next();
                        if (listener != null) {
                            listener.onChanged();
                        }
                    }
                    return;
                }
                return;
            default:
                FileSender.handleHint((FileSender) this.target, (File) this.payload, (f_2) value);
                return;
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Case 0 forwards to a static handler with the listener cast to b_2. Cases 2, 3 and 4
        // report a player error change, a tracks change and cues, and any other case reports new
        // playback parameters. In these four the listener must be an AnalyticsListener and target
        // its event time.
        switch (this.caseId) {
            case 0:
                a_2.G((b_2.a_2) this.target, (e_2) this.payload, (b_2) listener);
                return;
            case 2:
                ((AnalyticsListener) listener).onPlayerErrorChanged((AnalyticsListener.EventTime) this.target, (PlaybackException) this.payload);
                return;
            case 3:
                ((AnalyticsListener) listener).onTracksChanged((AnalyticsListener.EventTime) this.target, (Tracks) this.payload);
                return;
            case 4:
                ((AnalyticsListener) listener).onCues((AnalyticsListener.EventTime) this.target, (CueGroup) this.payload);
                return;
            default:
                ((AnalyticsListener) listener).onPlaybackParametersChanged((AnalyticsListener.EventTime) this.target, (PlaybackParameters) this.payload);
                return;
        }
    }

    @Override
    public final void a(com.my.target.o_2 banner, String message) {
        // Forwards the loaded banner, cast to a6, and its message to the loader together with the
        // captured l_2 instance.
        NativeBannerAdLoader.a((NativeBannerAdLoader) this.target, (com.my.target.l_2) this.payload, (a6) banner, message);
    }

    @Override
    public final void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).b((ModelManager.TaskHandler) this.target, (Model) this.payload, file);
    }

    @Override
    public final void onTaskCompleted(CardUiModel cardUiModel) {
        // Passes the completed card model on with the captured recycler view and Context.
        PayPalSnappingRecyclerView.p((PayPalSnappingRecyclerView) this.target, (Context) this.payload, cardUiModel);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The reward item is not read. Case 8 tells a reviews holder, and every other case an
        // episode activity, that the reward was earned, passing the captured media item.
        switch (this.caseId) {
            case 8: {
                MovieReviewsAdapter.MovieReviewsHolder movieReviewsHolder = (MovieReviewsAdapter.MovieReviewsHolder) this.target;
                MediaItem2 mediaItem = (MediaItem2) this.payload;
                movieReviewsHolder.onRewardEarned(mediaItem);
                return;
            }
            default: {
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) this.target;
                MediaItem2 mediaItem = (MediaItem2) this.payload;
                episodeDetailsActivity.onRewardEarned(mediaItem);
                return;
            }
        }
    }

    @Override
    public final void run() {
        // Case 9 inserts a movie through the repository reached via the callback's row adapter,
        // and 11 deletes an anime. Case 12 removes a movie, and any other case removes a serie.
        switch (this.caseId) {
            case 9:
                ((MovieActionCallback) this.target).row.adapter.repository.movieDao.insert((Movie) this.payload);
                return;
            case 11:
                AnimeViewModel animeViewModel = (AnimeViewModel) this.target;
                Anime anime = (Anime) this.payload;
                MediaRepository repository = animeViewModel.repository;
                // A null repository throws here before the log line, so no removal is logged that
                // never ran.
                Objects.requireNonNull(repository);
                Logger.DEFAULT.info("Removing %s to database", anime.getName());
                // The log call comes first, so the message still appears if delete throws.
                repository.animeDao.delete(anime);
                return;
            case 12:
                ((MovieDetailViewModel) this.target).repository.removeMovie((Movie) this.payload);
                return;
            default:
                ((SerieDetailViewModel) this.target).repository.removeSerie((Serie) this.payload);
                return;
        }
    }
}
