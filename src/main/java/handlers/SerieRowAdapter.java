package handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.MediaCardRowAdapter;

/**
 * A row of series under the name the click dispatcher's serie rows cast to (MovieListAdapter's
 * rows are its rows).
 */
public final class SerieRowAdapter {

    private SerieRowAdapter() {
    }

    /** A row; its list gives the context. */
    public abstract static class SerieViewHolder extends RecyclerView.ViewHolder {

        public final MediaCardRowAdapter.AnimeDetailsItemHolder.Owner owner;

        protected SerieViewHolder(View itemView, MediaCardRowAdapter.AnimeDetailsItemHolder.Owner outer) {
            super(itemView);
            this.owner = outer;
        }
    }
}
