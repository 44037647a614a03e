/*
 * Click listener for media cards, holding the view holder, the item and a kind fixed at
 * construction. Only kind 10 is handled: it starts the anime details screen for the item, using
 * the pinned adapter's context.
 */
package com.google.android.material.snackbar;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pandaflix.ui.animes.AnimeDetailsActivity;

import app.ui.handlers.PinnedAdapter;
import media.MediaItem3;

/**
 * A card's tap, by kind.
 */
public final class MediaClickListener implements View.OnClickListener {

    public final Object holder;
    public final MediaItem3 item;
    public final int kind;

    public MediaClickListener(Object holder, MediaItem3 item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // An unknown kind throws IllegalStateException at click time, not when the listener is
        // created.
        switch (kind) {
            case 10: {
                // A pinned anime opens the anime's details.
                Context context = ((PinnedAdapter.PinnedViewHolder) holder).adapter.context;
                // The key is "movie" even for an anime, so the receiving screen must read that
                // key.
                context.startActivity(new Intent(context, AnimeDetailsActivity.class).putExtra("movie", item));
                return;
            }
            default:
                throw new IllegalStateException("no click of kind " + kind);
        }
    }
}
