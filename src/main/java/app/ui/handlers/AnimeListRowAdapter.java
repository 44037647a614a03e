package app.ui.handlers;

/**
 * The home's anime row of media cards (PlansLiveDataObserver 1).
 */
public final class AnimeListRowAdapter extends MediaCardRowAdapter {

    private MovieListAdapter movies;

    @SuppressWarnings("rawtypes")
    @Override
    protected androidx.recyclerview.widget.RecyclerView.Adapter cards() {
        if (movies == null) {
            movies = new MovieListAdapter(di.Injector.getSettingsManager(activity), new util.ClickCallbacks());
        }
        movies.movies = items;
        movies.context = activity;
        return movies;
    }

    /**
     * A card under the name ItemLongClickListener2 (mode 2) and ActionClickListener3 (action 7)
     * cast to; no list of the tree creates those modes yet.
     */
    public abstract static class CardHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        public final AnimeDetailsItemHolder.Owner fragment;
        public final AnimeDetailsItemHolder.Owner outer;

        protected CardHolder(android.view.View itemView, AnimeDetailsItemHolder.Owner outer) {
            super(itemView);
            this.fragment = outer;
            this.outer = outer;
        }
    }
}
