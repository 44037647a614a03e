/*
 * Handles taps on search results according to kind. Only kind 6 is handled: it opens the serie
 * details screen with the item under the "movie" extra. Any other kind throws on click.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import app.ui.handlers.SearchResultsAdapter;
import media.MediaItem3;

/**
 * A search result's tap, by kind.
 */
public final class ResultClickListener implements View.OnClickListener {

    public final Object holder;
    public final MediaItem3 item;
    public final int kind;

    public ResultClickListener(Object holder, MediaItem3 item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6: {
                // A serie result opens the serie's details.
                Context context = ((SearchResultsAdapter.SearchViewHolder) holder).outer.context;
                context.startActivity(new Intent(context, SerieDetailsActivity.class).putExtra("movie", item));
                return;
            }
            default:
                throw new IllegalStateException("no click of kind " + kind);
        }
    }
}
