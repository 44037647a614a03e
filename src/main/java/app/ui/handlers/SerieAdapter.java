package app.ui.handlers;

import android.view.View;

/**
 * The card holder under the name EpisodeLongClickListener (default), SeriesLongClickListener
 * (mode 3) and ItemLongClickListener (kind 4 and above) cast to (MovieListAdapter's rows create
 * those modes).
 */
public final class SerieAdapter {

    private SerieAdapter() {
    }

    /** A card; its list gives the context (as outer and as owner). */
    public abstract static class SerieViewHolder extends FavoriteAdapter.FavoriteHolder {

        public final AnimeDetailsHolder.AnimeDetailsItemHolder.Owner outer;

        protected SerieViewHolder(View itemView, AnimeDetailsHolder.AnimeDetailsItemHolder.Owner outer) {
            super(itemView, outer);
            this.outer = outer;
        }
    }
}
