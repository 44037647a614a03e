package repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import media.MediaItem3;

/**
 * One kind of media in the local watchlist, kept by id in the app's preferences.
 */
public class WatchlistDao<T extends MediaItem3> {

    private final SharedPreferences store;
    private final Gson gson = new Gson();

    public WatchlistDao(Context context, String kind) {
        store = context.getSharedPreferences("watchlist_" + kind, Context.MODE_PRIVATE);
    }

    public void insert(T item) {
        store.edit().putString(item.getId(), gson.toJson(item)).apply();
    }

    public void delete(T item) {
        store.edit().remove(item.getId()).apply();
    }

    /** Whether the item with this id is in the watchlist. */
    public boolean has(String id) {
        return store.contains(id);
    }

    public void deleteById(String id) {
        store.edit().remove(id).apply();
    }

    public void clear() {
        store.edit().clear().apply();
    }
}
