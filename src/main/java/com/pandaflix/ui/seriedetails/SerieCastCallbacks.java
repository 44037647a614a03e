/*
 * Receives the qualities a link resolver produced for a serie's episode and wraps them in one
 * CastOptionClickListener, together with the stored response, section and source. When multiple is
 * false, it fires the listener at index 0 directly. Otherwise it lists each quality's label in a
 * dialog on observer.outer, and the same listener handles the pick. A resolver error shows the
 * app's error dialog on that activity.
 */
package com.pandaflix.ui.seriedetails;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;

import com.pandaflix.R;

import app.ui.callbacks.CastOptionClickListener;
import responses.EpisodeStreamsResponse;
import series.EpisodeEntry;
import series.SeasonEntry;
import streams.Episode;

/**
 * The qualities a serie's picked server resolved to, offered on the series screen: several are
 * listed to pick one, a single one is taken at once (CastOptionClickListener casts or plays it).
 */
public class SerieCastCallbacks extends SerieLinkClick implements resolver.LinkResolver.Callback<Episode> {

    public final SerieDetailsActivity.StreamsObserver observer;
    public final EpisodeStreamsResponse response;
    public final EpisodeEntry section;
    public final SeasonEntry source;

    public SerieCastCallbacks(SerieDetailsActivity.StreamsObserver observer) {
        // This form leaves response, section and source null, and those nulls are passed on to
        // CastOptionClickListener.
        this(observer, null, null, null);
    }

    public SerieCastCallbacks(SerieDetailsActivity.StreamsObserver observer, EpisodeStreamsResponse response,
                              EpisodeEntry section, SeasonEntry source) {
        super(observer);
        this.observer = observer;
        this.response = response;
        this.section = section;
        this.source = source;
    }

    @Override
    public void onItemsLoaded(ArrayList<Episode> qualities, boolean multiple) {
        CastOptionClickListener choice = new CastOptionClickListener(this, response, qualities, section, source);
        if (!multiple) {
            // No dialog was shown, so null is passed as the dialog, and index 0 takes the first
            // quality.
            choice.onClick(null, 0);
            return;
        }
        CharSequence[] labels = new CharSequence[qualities.size()];
        // The labels keep the list's order, so an index picked in the dialog selects the same
        // element in qualities.
        for (int i = 0; i < labels.length; i++) {
            labels[i] = qualities.get(i).label;
        }
        new AlertDialog.Builder(observer.outer).setTitle(R.string.select_qualities).setItems(labels, choice).show();
    }

    @Override
    public void onError() {
        util.MessageDialogs.showError(observer.outer);
    }
}
