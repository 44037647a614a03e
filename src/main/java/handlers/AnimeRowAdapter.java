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

        public final AnimeRowAdapter adapter;

        public MovieCastHolder(AnimeRowAdapter outer) {
            this.adapter = outer;
        }
    }
}
