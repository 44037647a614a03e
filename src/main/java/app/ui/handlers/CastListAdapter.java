package app.ui.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The result card holder under the name ItemLongClickListener (kind 2) casts to: the search
 * results' holder extends it.
 */
public final class CastListAdapter {

    private CastListAdapter() {
    }

    /** A card of the search results; its adapter gives the context. */
    public abstract static class CastHolder extends RecyclerView.ViewHolder {

        public final SearchResultsAdapter outer;

        protected CastHolder(View itemView, SearchResultsAdapter outer) {
            super(itemView);
            this.outer = outer;
        }
    }
}
