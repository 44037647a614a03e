/*
 * Bundles a target object, a payload and a case number into one callback object that can be handed
 * to many different listener interfaces. Whichever interface method fires casts target and payload
 * to the types that method or case expects, then forwards them with any argument the caller
 * supplies to a single call. The methods accept, invoke and run switch on caseId, and a number
 * they don't list falls through to their default branch. The other methods (a, c, onInitialized
 * and onShake) ignore caseId. The three fields are final and set only by the constructor, so each
 * instance stands for one captured call.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;

import com.applovin.exoplayer2.ac_2;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.viewmodels.MovieDetailViewModel;
import com.pandaflix.ui.viewmodels.SerieDetailViewModel;
import com.pandaflix.ui.viewmodels.StreamingDetailViewModel;

import io.sentry.android.core.c_2;
import io.sentry.clientreport.DiscardReason;
import io.sentry.hints.f_2;
import io.sentry.util.d_2;

import java.io.File;
import java.util.List;
import java.util.Objects;

import adapters.AnimeListAdapter;
import adapters.MovieListAdapter;
import adapters.StreamingListAdapter;

import animeobservers.AnimeObserver;

import core.Envelope;
import core.FileProcessor;
import core.FileSender;
import core.LogLevel;
import core.ScopeCallback;
import core.SdkOptions;
import core.Transaction;
import core.TransactionScope;

import dialogs.ResultDialog;

import functions.Action;

import logging.Logger;

import models.Anime;
import models.Movie;
import models.Serie;
import models.Streaming;

import repository.MediaRepository;

/**
 * Shared callback implementation; {@code c} selects which captured call is performed.
 */
public final class p_2 implements com.applovin.exoplayer2.l.p_2.a_2, AudienceNetworkAds.InitListener, ViewIndexingTrigger.OnShakeListener, ListenerSet.Event, ResultDialog.OnResultListener, Action, d_2.a_2, ScopeCallback {
    /**
     * Branch selector read by accept, invoke and run. Any value not listed in a switch runs that
     * switch's default branch; for example, caseId 3 passed to run reaches the streaming removal
     * through StreamingDetailViewModel.
     */
    public final int caseId;
    /**
     * This is the target of the captured call, cast differently per branch. If target, payload
     * and caseId do not match, the error is a ClassCastException, and only when the callback
     * fires.
     */
    public final Object target;
    /**
     * Second captured argument. Its expected type depends on the interface method and case, such
     * as a File for accept cases 14 and 15, an Envelope for the accept default, or a String id for
     * a and run case 7.
     */
    public final Object payload;

    /**
     * Stores the three values unchanged; nothing here checks that they fit the case that will
     * later be chosen.
     */
    public p_2(Object target, Object payload, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void a(boolean success) {
        // The success flag is not read: details are fetched and observed whatever its value.
        AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.target;
        String animeId = (String) this.payload;
        Objects.requireNonNull(animeDetailsActivity);
        // payload must hold a decimal integer string. Otherwise Integer.parseInt throws
        // NumberFormatException before the observer is attached.
        animeDetailsActivity.viewModel.fetchDetails(Integer.parseInt(animeId));
        animeDetailsActivity.viewModel.animeDetails.observe(animeDetailsActivity, new AnimeObserver(animeDetailsActivity, 0));
    }

    @Override
    public final void accept(Object value) {
        // Cases 14 and 15 hand the captured file and the hint given by the caller to the file
        // processor or the file sender. Any other case treats target as a transport sender and
        // records the payload envelope as discarded.
        switch (this.caseId) {
            case 14:
                FileProcessor.handleHint((FileProcessor) this.target, (File) this.payload, (f_2) value);
                return;
            case 15:
                FileSender.handleHint((FileSender) this.target, (File) this.payload, (f_2) value);
                return;
            default:
                io.sentry.transport.b_2.b_3 sender = (io.sentry.transport.b_2.b_3) this.target;
                Envelope envelope = (Envelope) this.payload;
                // Reaches the client report recorder through the sender's enclosing instance and
                // records the envelope with reason NETWORK_ERROR. The value argument is not used
                // in this branch.
                sender.this$0.e.getClientReportRecorder().c(DiscardReason.NETWORK_ERROR, envelope);
                return;
        }
    }

    @Override
    public final void c(TransactionScope scope) {
        // Binds the captured transaction to the scope only when the scope has none; a transaction
        // already there is kept.
        c_2 integration = (c_2) this.target;
        Transaction transaction = (Transaction) this.payload;
        Objects.requireNonNull(integration);
        // Holding transactionLock makes the null check and setTransaction one step, so two callers
        // that both lock here can't each see an empty scope and overwrite one another.
        synchronized (scope.transactionLock) {
            if (scope.transaction == null) {
                scope.setTransaction(transaction);
            } else {
                // When options is null, the refused transaction is dropped without any log entry.
                SdkOptions options = integration.f;
                if (options != null) {
                    options.getLogger().log(LogLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", transaction.getName());
                }
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Cases 0 and 1 forward to static handlers with the listener cast to b_2. Case 4 reports a
        // released video decoder with payload as the decoder name, and any other case reports
        // video disabled with payload as the decoder counters. In those two, target is the event
        // time and the listener must be an AnalyticsListener.
        switch (this.caseId) {
            case 0:
                a_2.V((b_2.a_2) this.target, (ac_2) this.payload, (b_2) listener);
                return;
            case 1:
                a_2.h0((b_2.a_2) this.target, (com.applovin.exoplayer2.h.m_2) this.payload, (b_2) listener);
                return;
            case 4:
                ((AnalyticsListener) listener).onVideoDecoderReleased((AnalyticsListener.EventTime) this.target, (String) this.payload);
                return;
            default:
                ((AnalyticsListener) listener).onVideoDisabled((AnalyticsListener.EventTime) this.target, (DecoderCounters) this.payload);
                return;
        }
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        // Passes the initialization result on together with the captured adapter and Context.
        com.appodeal.ads.adapters.meta.a_2.a((com.appodeal.ads.adapters.meta.a_2) this.target, (Context) this.payload, initResult);
    }

    @Override
    public final void onShake() {
        // Forwards the fetched app settings and the captured string to CodelessManager.b on every
        // shake.
        CodelessManager.b((FetchedAppSettings) this.target, (String) this.payload);
    }

    @Override
    public final void run() {
        // Cases 8 to 10 delete an anime, movie or streaming entry through a list adapter's
        // repository, and case 7 reloads comments. Cases 11 and 12 insert a movie or serie, and
        // every other case removes a streaming entry through a detail view model.
        switch (this.caseId) {
            case 8: {
                AnimeListAdapter.ViewHolder holder = (AnimeListAdapter.ViewHolder) this.target;
                Anime anime = (Anime) this.payload;
                MediaRepository repository = holder.adapter.repository;
                // A null repository throws NullPointerException here, before anything is logged or
                // deleted.
                Objects.requireNonNull(repository);
                // The message is logged before the delete, so it appears even when delete throws.
                Logger.DEFAULT.info("Removing %s to database", anime.getTitle());
                repository.animeDao.delete(anime);
                return;
            }
            case 9: {
                MovieListAdapter.ViewHolder holder = (MovieListAdapter.ViewHolder) this.target;
                Movie movie = (Movie) this.payload;
                holder.adapter.repository.removeMovie(movie);
                return;
            }
            case 10: {
                StreamingListAdapter.ViewHolder holder = (StreamingListAdapter.ViewHolder) this.target;
                Streaming streaming = (Streaming) this.payload;
                holder.adapter.repository.removeStreaming(streaming);
                return;
            }
            // The comments dialog's adapter asks for the anime's comments again.
            case 7:
                ((AnimeDetailsActivity) this.target).viewModel.loadComments(Integer.parseInt((String) this.payload));
                return;
            case 11:
                ((MovieDetailViewModel) this.target).repository.movieDao.insert((Movie) this.payload);
                return;
            case 12:
                ((SerieDetailViewModel) this.target).repository.serieDao.insert((Serie) this.payload);
                return;
            default:
                ((StreamingDetailViewModel) this.target).repository.removeStreaming((Streaming) this.payload);
                return;
        }
    }
}
