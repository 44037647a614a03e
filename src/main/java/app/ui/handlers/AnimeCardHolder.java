package app.ui.handlers;

import android.content.Context;

/**
 * A list of movie cards: a tapped card opens the movie's details.
 * As the home's series row (PlansLiveDataObserver 2) it shows one poster card per serie.
 */
public class AnimeCardHolder extends AnimeDetailsHolder {

    public final Context context;

    public AnimeCardHolder(Context context) {
        this.context = context;
    }

    /** A card of the list. */
    public static class AnimeCardItemHolder {

        public final AnimeCardHolder this$0;

        public final AnimeCardHolder outer;

        public AnimeCardItemHolder(AnimeCardHolder outer) {
            this.this$0 = outer;
            this.outer = outer;
        }
    }
}
