/*
 * Captures a target, a payload and a case number in one object that serves as several callback
 * types, among them download-info consumer, analytics event, menu click, reward and file-ready
 * callbacks. Each callback method casts the captured values to what its branch expects and
 * forwards them. accept and invoke choose by caseId, with unlisted values going to the default
 * branch, while the other methods make one fixed call. The largest path is accept case 6, which
 * reacts to fresh download info by scheduling a retry or a move, notifies listeners and, when a
 * checksum is present, subscribes a checksum job on IoScheduler.
 */
package com.applovin.exoplayer2.a;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.applovin.exoplayer2.ak_2;
import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.pandaflix.R;
import com.pandaflix.ui.downloadmanager.service.DownloadService;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.viewmodels.StreamingDetailViewModel;

import io.sentry.hints.i_2;
import io.sentry.util.d_2;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;

import app.dialog.click.CommentModel;
import comments.CommentsAdapter;

import consumers.ValueConsumer;

import dialogs.ResultDialog;

import disposables.DisposableSet;

import downloadinfo.DownloadInfo;

import downloads.DownloadEngine;
import downloads.DownloadEngineListener;
import downloads.DownloadParams;
import downloads.DownloadScheduler;
import downloads.EngineCallback;
import downloads.EngineIdCallback;

import errors.FileProcessingException;

import exceptions.ErrorUtils;

import files.FileDownloader;

import functions.Action;

import media.EpisodeSection;
import models.Streaming;

import player.PlayerController;

import reactive.SingleTask;

import schedulers.IoScheduler;

import serieobservers.SerieObserver;

import subscribers.ConsumerObserver;
import subscribers.SingleOperator;

import watching.ContinueWatchingAdapter;

/**
 * Shared callback implementation; {@code c} selects which captured call is performed.
 */
public final class r_2 implements com.applovin.exoplayer2.l.p_2.a_2, PlatformServiceClient.CompletedListener, ListenerSet.Event, ValueConsumer, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, FileDownloader.Callback, ResultDialog.OnResultListener, Action, OnUserEarnedRewardListener, d_2.a_2 {
    /**
     * Chooses the branch only in accept (6 or default) and invoke (0, 1, 3, 4 or default). For
     * example, caseId 2 given to invoke reports a player error.
     */
    public final int caseId;
    /**
     * Cast per callback: SerieDetailsActivity in a, DownloadEngine in accept case 6, and a
     * listener, handler or holder elsewhere. A mismatch surfaces as ClassCastException only when
     * that callback runs.
     */
    public final Object target;
    public final Object payload;

    public r_2(Object target, Object payload, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Ignores success and fetches series details for the id in payload, then observes them with
     * the activity passed as owner. payload must parse as an int, or NumberFormatException is
     * thrown before the observer is attached.
     */
    @Override
    public final void a(boolean success) {
        SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) this.target;
        String serieId = (String) this.payload;
        Objects.requireNonNull(serieDetailsActivity);
        serieDetailsActivity.viewModel.fetchDetails(Integer.parseInt(serieId));
        serieDetailsActivity.viewModel.serieDetails.observe(serieDetailsActivity, new SerieObserver(serieDetailsActivity, 9));
    }

    @Override
    public final void accept(Object value) {
        switch (this.caseId) {
            // In case 6, value is the looked-up DownloadInfo, which may be null.
            case 6:
                DownloadEngine engine = (DownloadEngine) this.target;
                UUID uuid = (UUID) this.payload;
                DownloadInfo info = (DownloadInfo) value;
                // A null info skips both the status handling and the checksum job, but listeners
                // are still notified below.
                if (info != null) {
                    int status = info.status;
                    // Status 194 or 195 schedules a retry. Status 200 moves the file only when the
                    // move-after-download preference is on, and that preference reads as false
                    // when it was never set.
                    if (status == 194 || status == 195) {
                        DownloadScheduler.scheduleRetry(engine.context, info);
                    } else if (status == 200 && engine.settings.preferences.getBoolean(engine.settings.context.getString(R.string.pref_key_move_after_download), false)) {
                        // The move is requested by starting DownloadService with
                        // ACTION_CHANGE_PARAMS, the download id, and params whose destinationUri
                        // is the parsed move directory.
                        Uri moveDirectory = Uri.parse(engine.settings.getMoveDirectory());
                        if (moveDirectory != null) {
                            DownloadParams params = new DownloadParams();
                            params.destinationUri = moveDirectory;
                            UUID downloadId = info.id;
                            Intent intent = new Intent(engine.context, DownloadService.class);
                            intent.setAction("com.pandaflix.ui.downloadmanager.service.ACTION_CHANGE_PARAMS");
                            intent.putExtra("download_id", downloadId);
                            intent.putExtra("params", params);
                            engine.context.startService(intent);
                        }
                    }
                }
                // Listeners are told onChanged whatever the status, including when info is null;
                // null listener entries are skipped.
                if (engine.hasListeners()) {
                    Iterator<DownloadEngineListener> it = engine.listeners.iterator();
                    while (it.hasNext()) {
                        DownloadEngineListener listener = it.next();
                        if (listener != null) {
                            listener.onChanged();
                        }
                    }
                }
                // TextUtils.isEmpty treats a null checksum like an empty one, so only a non-empty
                // checksum starts the job.
                if (info != null && !TextUtils.isEmpty(info.checksum)) {
                    DisposableSet disposables = engine.disposables;
                    // Re-observes the info for the captured id on IoScheduler and runs it through
                    // the CHECKSUM operator. Success goes to EngineCallback and errors to
                    // EngineIdCallback, which also keeps the id.
                    SingleTask task = engine.repository.observeInfoById(uuid).subscribeOn(IoScheduler.INSTANCE);
                    com.applovin.exoplayer2.f0_2 operator = com.applovin.exoplayer2.f0_2.CHECKSUM;
                    EngineCallback onSuccess = new EngineCallback(engine, 1);
                    EngineIdCallback onError = new EngineIdCallback(engine, uuid, 1);
                    ConsumerObserver observer = new ConsumerObserver<>(onSuccess, onError);
                    // A NullPointerException from subscribe passes through unchanged. Any other
                    // failure is first given to ErrorUtils.rethrowIfFatal, then rethrown as a
                    // NullPointerException carrying the original as its cause.
                    try {
                        task.subscribe(new SingleOperator.OperatorObserver<>(observer, operator));
                    } catch (NullPointerException npe) {
                        throw npe;
                    } catch (Throwable failure) {
                        ErrorUtils.rethrowIfFatal(failure);
                        NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                        wrapped.initCause(failure);
                        throw wrapped;
                    }
                    // Registered with the engine's disposables only after subscribe returns; when
                    // subscribe throws, nothing is added.
                    disposables.add(observer);
                }
                return;
            default:
                // Forwards the captured transport sender and n_2 value, with the caller's hint, to
                // a static handler.
                io.sentry.transport.b_2.b_3.a((io.sentry.transport.b_2.b_3) this.target, (io.sentry.transport.n_2) this.payload, (i_2) value);
                return;
        }
    }

    @Override
    public final void completed(Bundle bundle) {
        // Passes the returned bundle along with the captured handler and login request.
        GetTokenLoginMethodHandler.b((GetTokenLoginMethodHandler) this.target, (LoginClient.Request) this.payload, bundle);
    }

    @Override
    public final void invoke(Object listener) {
        // Cases 0 and 1 forward to static handlers with the listener cast to b_2. Cases 3 and 4
        // report metadata and changed track-selection parameters, and any other case reports a
        // player error, with target as the event time.
        switch (this.caseId) {
            case 0:
                a_2.g0((b_2.a_2) this.target, (ak_2) this.payload, (b_2) listener);
                return;
            case 1:
                a_2.s((b_2.a_2) this.target, (com.applovin.exoplayer2.c.e_2) this.payload, (b_2) listener);
                return;
            case 3:
                ((AnalyticsListener) listener).onMetadata((AnalyticsListener.EventTime) this.target, (Metadata) this.payload);
                return;
            case 4:
                ((AnalyticsListener) listener).onTrackSelectionParametersChanged((AnalyticsListener.EventTime) this.target, (TrackSelectionParameters) this.payload);
                return;
            default:
                ((AnalyticsListener) listener).onPlayerError((AnalyticsListener.EventTime) this.target, (PlaybackException) this.payload);
                return;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // A null listener makes the click a no-op, yet true is still returned, so the click is
        // reported as handled either way.
        CommentsAdapter.OnCommentMenuListener menuListener = (CommentsAdapter.OnCommentMenuListener) this.target;
        CommentModel commentModel = (CommentModel) this.payload;
        if (menuListener != null) {
            menuListener.onMenuItemSelected(menuItem.getItemId(), commentModel);
        }
        return true;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The reward item is not read; the holder receives the captured episode section.
        ContinueWatchingAdapter.ContinueWatchingHolder continueWatchingHolder = (ContinueWatchingAdapter.ContinueWatchingHolder) this.target;
        EpisodeSection episodeSection = (EpisodeSection) this.payload;
        continueWatchingHolder.onRewardEarned(episodeSection);
    }

    @Override
    public final void b(File file) throws FileProcessingException {
        // Hands the ready file to the player controller holder with the captured string; a
        // FileProcessingException from it propagates to the caller.
        PlayerController.PlayerControllerHolder.onFileReady((PlayerController.PlayerControllerHolder) this.target, (String) this.payload, file);
    }

    /**
     * Inserts the captured streaming entry through the view model's streamingDao every time,
     * without reading caseId.
     */
    @Override
    public final void run() {
        ((StreamingDetailViewModel) this.target).repository.streamingDao.insert((Streaming) this.payload);
    }
}
