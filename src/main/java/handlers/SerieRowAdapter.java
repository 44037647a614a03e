package handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.AnimeDetailsHolder;

/**
 * A row of series under the name the click dispatcher's serie rows cast to (MovieListAdapter's
 * rows are its rows).
 */
public final class SerieRowAdapter {

    private SerieRowAdapter() {
    }

    /** A row; its list gives the context. */
    public abstract static class SerieViewHolder extends RecyclerView.ViewHolder {

        public final AnimeDetailsHolder.AnimeDetailsItemHolder.Owner owner;

        protected SerieViewHolder(View itemView, AnimeDetailsHolder.AnimeDetailsItemHolder.Owner outer) {
            super(itemView);
            this.owner = outer;
        }
    }
}
