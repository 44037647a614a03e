package app.ui.handlers;

/**
 * The cast list's row under the name ActionClickListener3 (action 4) casts to; no list of the tree
 * creates that action yet.
 */
public final class MovieCastFragment {

    private MovieCastFragment() {
    }

    /** A row; its list gives the context. */
    public abstract static class MovieCastHolder {

        public final AnimeDetailsHolder.AnimeDetailsItemHolder.Owner outer;

        protected MovieCastHolder(AnimeDetailsHolder.AnimeDetailsItemHolder.Owner outer) {
            this.outer = outer;
        }
    }
}
