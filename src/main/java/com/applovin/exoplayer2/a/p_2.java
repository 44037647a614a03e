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
     * Every method that switches on this id sends ids it does not list to its default branch. A
     * mistyped id silently runs the default call instead of failing.
     */
    public final int c;
    /**
     * This is the target of the captured call, cast differently per branch. If d, e and c do not
     * match, the error is a ClassCastException, and only when the callback fires.
     */
    public final Object d;
    public final Object e;

    public p_2(Object target, Object payload, int caseId) {
        this.c = caseId;
        this.d = target;
        this.e = payload;
    }

    @Override
    public final void a(boolean z) {
        // The boolean argument is ignored. The payload must parse with Integer.parseInt or a
        // NumberFormatException is thrown before anything is fetched. Each call also registers a
        // new AnimeObserver.
        AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) this.d;
        String str = (String) this.e;
        int i = AnimeDetailsActivity.$r8$clinit;
        Objects.requireNonNull(animeDetailsActivity);
        animeDetailsActivity.viewModel.fetchDetails(Integer.parseInt(str));
        animeDetailsActivity.viewModel.animeDetails.observe(animeDetailsActivity, new AnimeObserver(animeDetailsActivity, 0));
    }

    @Override
    public final void accept(Object value) {
        switch (this.c) {
            case 14:
                FileProcessor.handleHint((FileProcessor) this.d, (File) this.e, (f_2) value);
                return;
            case 15:
                FileSender.handleHint((FileSender) this.d, (File) this.e, (f_2) value);
                return;
            default:
                // Every id other than 14 and 15 lands here. It records the envelope as discarded
                // with reason NETWORK_ERROR and ignores the incoming value.
                io.sentry.transport.b_2.b_3 sender = (io.sentry.transport.b_2.b_3) this.d;
                Envelope envelope = (Envelope) this.e;
                sender.this$0.e.getClientReportRecorder().c(DiscardReason.NETWORK_ERROR, envelope);
                return;
        }
    }

    @Override
    public final void c(TransactionScope scope) {
        c_2 integration = (c_2) this.d;
        Transaction transaction = (Transaction) this.e;
        Objects.requireNonNull(integration);
        // The check and the set share the scope's lock, so two callers cannot both see an empty
        // slot and then overwrite each other.
        synchronized (scope.transactionLock) {
            if (scope.transaction == null) {
                scope.setTransaction(transaction);
            } else {
                // An already bound transaction is kept. The new one is only logged at debug level,
                // and is not logged at all when the options are null.
                SdkOptions options = integration.f;
                if (options != null) {
                    options.getLogger().log(LogLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", transaction.getName());
                }
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.c) {
            case 0:
                a_2.V((b_2.a_2) this.d, (ac_2) this.e, (b_2) listener);
                return;
            case 1:
                a_2.h0((b_2.a_2) this.d, (com.applovin.exoplayer2.h.m_2) this.e, (b_2) listener);
                return;
            case 4:
                ((AnalyticsListener) listener).onVideoDecoderReleased((AnalyticsListener.EventTime) this.d, (String) this.e);
                return;
            // Ids 0, 1 and 4 have their own calls. Every other id, 2 and 3 included, reports
            // decoder counters.
            default:
                ((AnalyticsListener) listener).onVideoDisabled((AnalyticsListener.EventTime) this.d, (DecoderCounters) this.e);
                return;
        }
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        com.appodeal.ads.adapters.meta.a_2.a((com.appodeal.ads.adapters.meta.a_2) this.d, (Context) this.e, initResult);
    }

    @Override
    public final void onShake() {
        CodelessManager.b((FetchedAppSettings) this.d, (String) this.e);
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 8: {
                AnimeListAdapter.ViewHolder holder = (AnimeListAdapter.ViewHolder) this.d;
                Anime anime = (Anime) this.e;
                MediaRepository repository = holder.adapter.repository;
                // A null repository fails here, before anything is logged or deleted.
                Objects.requireNonNull(repository);
                Logger.DEFAULT.info("Removing %s to database", anime.getTitle());
                repository.animeDao.delete(anime);
                return;
            }
            case 9: {
                MovieListAdapter.ViewHolder holder = (MovieListAdapter.ViewHolder) this.d;
                Movie movie = (Movie) this.e;
                holder.adapter.repository.removeMovie(movie);
                return;
            }
            case 10: {
                StreamingListAdapter.ViewHolder holder = (StreamingListAdapter.ViewHolder) this.d;
                Streaming streaming = (Streaming) this.e;
                holder.adapter.repository.removeStreaming(streaming);
                return;
            }
            // The comments dialog's adapter asks for the anime's comments again.
            case 7:
                ((AnimeDetailsActivity) this.d).viewModel.loadComments(Integer.parseInt((String) this.e));
                return;
            case 11:
                ((MovieDetailViewModel) this.d).repository.movieDao.insert((Movie) this.e);
                return;
            case 12:
                ((SerieDetailViewModel) this.d).repository.serieDao.insert((Serie) this.e);
                return;
            // Ids outside 8 to 12 remove the streaming entry. Ids 11 and 12 insert instead of
            // removing.
            default:
                ((StreamingDetailViewModel) this.d).repository.removeStreaming((Streaming) this.e);
                return;
        }
    }
}
