package app.ui.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row card holder under the name FilmLongClickListener (mode 3) casts to; no list of the tree
 * creates that mode yet.
 */
public final class MediaRowAdapter {

    private MediaRowAdapter() {
    }

    /** A row card; its list gives the context. */
    public abstract static class RowViewHolder extends RecyclerView.ViewHolder {

        public final MediaCardRowAdapter.AnimeDetailsItemHolder.Owner outer;

        protected RowViewHolder(View itemView, MediaCardRowAdapter.AnimeDetailsItemHolder.Owner outer) {
            super(itemView);
            this.outer = outer;
        }
    }
}
