package com.pandaflix.ui.animes;

import androidx.appcompat.app.AlertDialog;

import com.pandaflix.R;

import java.util.ArrayList;

import app.ui.click.StreamChoiceListener;
import media.EpisodeSection;
import media.MediaItem3;
import responses.Response;

/** The anime screen's player sheet (AnimeClickTarget) under the name the stream list reads (inner.outer). */
public class AnimeDetailsHolder extends AnimeClickTarget {

    public final AnimeDetailsActivity.AnimeDetailsCallbacks inner;

    public AnimeDetailsHolder(AnimeDetailsActivity.AnimeDetailsCallbacks inner) {
        super(inner);
        this.inner = inner;
    }

    /** Lists the qualities found for section's stream; the picked one plays (StreamChoiceListener). */
    public void showStreams(ArrayList<streams.Episode> links, EpisodeSection section, Response response, MediaItem3 anime) {
        CharSequence[] labels = new CharSequence[links.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = links.get(i).label;
        }
        new AlertDialog.Builder(inner.outer).setTitle(R.string.select_qualities)
                .setItems(labels, new StreamChoiceListener(this, links, section, response, anime)).show();
    }
}
