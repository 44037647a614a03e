package com.pandaflix.ui.animes;

/**
 * The anime screen's episode section; adapter is the screen's stream choices.
 */
public class AnimeDetailsFragment {

    public final AnimeDetailsActivity.AnimeDetailsCallbacks adapter;

    public AnimeDetailsFragment(AnimeDetailsActivity.AnimeDetailsCallbacks adapter) {
        this.adapter = adapter;
    }
}
