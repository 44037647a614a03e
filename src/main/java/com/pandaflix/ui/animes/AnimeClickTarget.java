package com.pandaflix.ui.animes;

/**
 * The anime screen's player sheet for a picked stream (holder.outer is the screen); the stream
 * lists' AnimeDetailsHolder and AnimeStreamHandler are this under their names.
 */
public class AnimeClickTarget {

    public final AnimeDetailsActivity.AnimeDetailsCallbacks holder;

    public AnimeClickTarget(AnimeDetailsActivity.AnimeDetailsCallbacks holder) {
        this.holder = holder;
    }
}
