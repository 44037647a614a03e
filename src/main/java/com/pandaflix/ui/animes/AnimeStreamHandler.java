package com.pandaflix.ui.animes;

import androidx.appcompat.app.AlertDialog;

import com.pandaflix.R;

import java.util.ArrayList;

import app.ui.click.EpisodeChoiceListener;
import media.EpisodeSection;
import media.MediaItem3;
import responses.Response;

/**
 * The anime screen's player sheet (AnimeClickTarget, AnimeDetailsHolder) under the name the episode
 * stream list reads (listener.outer).
 */
public class AnimeStreamHandler extends AnimeDetailsHolder {

    public final AnimeDetailsActivity.AnimeDetailsCallbacks listener;

    public AnimeStreamHandler(AnimeDetailsActivity.AnimeDetailsCallbacks listener) {
        super(listener);
        this.listener = listener;
    }

    /** Lists the qualities found for section's stream; the picked one plays (EpisodeChoiceListener). */
    public void showStreams(ArrayList<streams.Episode> links, EpisodeSection section, Response response, MediaItem3 anime) {
        CharSequence[] labels = new CharSequence[links.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = links.get(i).label;
        }
        new AlertDialog.Builder(listener.outer).setTitle(R.string.select_qualities)
                .setItems(labels, new EpisodeChoiceListener(this, links, section, response, anime)).show();
    }
}
