package app.favorites;

import android.content.Context;

/**
 * The user's online list: a row's delete asks first.
 */
public class FavoritesAdapter {

    public final Context context;
    public final kd.ApiService apiService;

    public FavoritesAdapter(Context context, kd.ApiService apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    /** A row of the list. */
    public static class FavoritesHolder {

        public final FavoritesAdapter adapter;

        public FavoritesHolder(FavoritesAdapter outer) {
            this.adapter = outer;
        }
    }
}
