package app.ui.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The grid's card holder under the name SeriesLongClickListener (mode 1) casts to: CardAdapter's
 * holder extends it.
 */
public final class MediaGridAdapter {

    private MediaGridAdapter() {
    }

    /** A card of a CardAdapter grid; its adapter gives the context. */
    public abstract static class GridViewHolder extends RecyclerView.ViewHolder {

        public final CardAdapter outer;

        protected GridViewHolder(View itemView, CardAdapter outer) {
            super(itemView);
            this.outer = outer;
        }
    }
}
