package app.ui.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The card holder under the name ItemLongClickListener (kind 3) casts to (MovieListAdapter's anime
 * rows create that kind).
 */
public final class FavoriteAdapter {

    private FavoriteAdapter() {
    }

    /** A card; its list gives the context. */
    public abstract static class FavoriteHolder extends handlers.SerieRowAdapter.SerieViewHolder {

        protected FavoriteHolder(View itemView, MediaCardRowAdapter.AnimeDetailsItemHolder.Owner outer) {
            super(itemView, outer);
        }
    }
}
