package app.ui.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The carousel's card holder under the name the long-press listeners' default branches cast to
 * (FilmLongClickListener, SeriesLongClickListener): the pinned cards' holder extends it.
 */
public final class MediaCarouselAdapter {

    private MediaCarouselAdapter() {
    }

    /** A pinned card; its adapter gives the context. */
    public abstract static class CarouselViewHolder extends RecyclerView.ViewHolder {

        public final PinnedAdapter outer;

        protected CarouselViewHolder(View itemView, PinnedAdapter outer) {
            super(itemView);
            this.outer = outer;
        }
    }
}
