package app.ui.handlers;

/**
 * The cast list's row under the name ActionClickListener3 (action 4) casts to; no list of the tree
 * creates that action yet.
 */
public final class MovieCastRows {

    private MovieCastRows() {
    }

    /** A row; its list gives the context. */
    public abstract static class MovieCastHolder {

        public final MediaCardRowAdapter.AnimeDetailsItemHolder.Owner outer;

        protected MovieCastHolder(MediaCardRowAdapter.AnimeDetailsItemHolder.Owner outer) {
            this.outer = outer;
        }
    }
}
