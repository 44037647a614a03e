package app.ui.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pandaflix.ui.animes.AnimeDetailsActivity;

import app.ui.handlers.MovieListAdapter;
import media.MediaItem3;

/**
 * An anime card's tap, by kind: opens the anime's screen with the item
 * under the "movie" extra.
 */
public final class AnimeClickListener implements View.OnClickListener {

    public final Object holder;
    public final MediaItem3 item;
    public final int kind;

    public AnimeClickListener(Object holder, MediaItem3 item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6: {
                // An anime row of a movie list.
                Context context = ((MovieListAdapter.MovieViewHolder) holder).adapter.context;
                context.startActivity(new Intent(context, AnimeDetailsActivity.class).putExtra("movie", item));
                return;
            }
            default:
                throw new IllegalStateException("no click of kind " + kind);
        }
    }
}
