package handlers;

import android.content.Context;

/**
 * A row of animes; a row opens its anime.
 */
public class AnimeRowAdapter {

    public final Context context;

    public AnimeRowAdapter(Context context) {
        this.context = context;
    }

    public static class MovieCastHolder {

        public final AnimeRowAdapter this$0;

        public MovieCastHolder(AnimeRowAdapter outer) {
            this.this$0 = outer;
        }
    }
}
