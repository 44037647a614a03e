/*
 * Handles a card click according to the kind set at construction. Only kind 3 is handled: it opens
 * the movie details screen with the item passed under the "movie" extra. Any other kind throws
 * when clicked.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pandaflix.ui.moviedetails.MovieDetailsActivity;

import app.ui.handlers.AnimeAdapter;
import media.MediaItem3;

/**
 * A card's click, by kind.
 */
public final class MovieClickListener implements View.OnClickListener {

    public final Object holder;
    public final MediaItem3 item;
    public final int kind;

    public MovieClickListener(Object holder, MediaItem3 item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                // A ranked movie card, or a movie card of a media list, opens the movie's details.
                Context context = holder instanceof AnimeAdapter.AnimeHolder ? ((AnimeAdapter.AnimeHolder) holder).outer.context
                        : ((app.ui.handlers.MediaAdapter.MediaViewHolder) holder).outer.context;
                context.startActivity(new Intent(context, MovieDetailsActivity.class).putExtra("movie", item));
                return;
            }
            default:
                throw new IllegalStateException("no click of kind " + kind);
        }
    }
}
