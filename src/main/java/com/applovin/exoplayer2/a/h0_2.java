/*
 * Serves as an Action or as a Function, depending on which interface the caller uses. run adds the
 * movie screen's current movie to the watchlist. apply filters a list of downloads with a
 * predicate built from the downloads view model's filter.
 */
package com.applovin.exoplayer2.a;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import app.ui.handlers.AdDetailsRowList;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import downloads.DownloadsViewModel;
import storage.DownloadItem;

/**
 * Dispatches on kind: 12 keeps the downloads that the downloads
 * view model's filter matches; 15 adds the movie screen's movie to the local watchlist (My List's movies).
 */
public final class h0_2 implements Action, Function<Object, Object> {

    public final Object target;
    public final int kind;

    public h0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // target must be a DetailsCallbacks whose fragment's activity is a MovieDetailsActivity.
        // The view model and the screen's watchlist movie go to p_2 with kind 11, which runs at
        // once on the calling thread.
        MovieDetailsActivity screen = (MovieDetailsActivity) ((AdDetailsRowList.DetailsCallbacks) target).fragment.activity;
        new p_2(screen.viewModel, screen.watchlistMovie(), 11).run();
    }

    @Override
    public Object apply(Object value) {
        DownloadsViewModel viewModel = (DownloadsViewModel) target;
        // A new matcher is built from the current filter on each apply, so a changed filter takes
        // effect on the next list.
        com.applovin.exoplayer2.h.l0_2 matches = new com.applovin.exoplayer2.h.l0_2(viewModel.filter, 13);
        List<DownloadItem> kept = new ArrayList<>();
        for (Object item : (List<?>) value) {
            if (matches.test(item)) {
                kept.add((DownloadItem) item);
            }
        }
        // kept is a new list in input order, and an empty input gives an empty list. Each element
        // that passes is cast to DownloadItem, so a matching element of another type throws.
        return kept;
    }
}
