package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import app.ui.handlers.CardAdapter;
import app.ui.handlers.MovieListAdapter;
import app.ui.handlers.PinnedAdapter;
import media.MediaItem3;

/**
 * A media card's tap, by kind: opens the card's details screen with the item under the "movie"
 * extra.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final Object holder;
    public final MediaItem3 item;
    public final int kind;

    public ItemClickListener(Object holder, MediaItem3 item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
                // A card of a series grid.
                open(((CardAdapter.CardViewHolder) holder).outer.context, SerieDetailsActivity.class);
                return;
            case 7:
                // A movie row of a movie list.
                open(((MovieListAdapter.MovieViewHolder) holder).adapter.context, MovieDetailsActivity.class);
                return;
            case 8:
                // A pinned movie.
                open(((PinnedAdapter.PinnedViewHolder) holder).adapter.context, MovieDetailsActivity.class);
                return;
            default:
                throw new IllegalStateException("no click of kind " + kind);
        }
    }

    private void open(Context context, Class<?> screen) {
        context.startActivity(new Intent(context, screen).putExtra("movie", item));
    }
}
