package repository;

import android.content.Context;

import com.google.gson.Gson;

import media.MediaItem3;

/**
 * One kind of media in the local watchlist, kept by id in the favourites database.
 */
public class WatchlistDao<T extends MediaItem3> {

    private final FavoriteDao favorites;
    private final String kind;
    private final Gson gson = new Gson();

    public WatchlistDao(Context context, String kind) {
        favorites = FavoritesDatabase.getInstance(context).favoriteDao();
        this.kind = kind;
    }

    public void insert(T item) {
        Favorite favorite = new Favorite();
        favorite.kind = kind;
        favorite.id = item.getId();
        favorite.json = gson.toJson(item);
        favorites.insert(favorite);
    }

    public void delete(T item) {
        favorites.delete(kind, item.getId());
    }

    /** Whether the item with this id is in the watchlist. */
    public boolean has(String id) {
        return favorites.count(kind, id) > 0;
    }

    /** The items of this kind in the watchlist, read as type. */
    public <R extends T> java.util.List<R> all(Class<R> type) {
        java.util.List<R> items = new java.util.ArrayList<>();
        for (String json : favorites.all(kind)) {
            items.add(gson.fromJson(json, type));
        }
        return items;
    }

    public void deleteById(String id) {
        favorites.delete(kind, id);
    }

    public void clear() {
        favorites.clear(kind);
    }
}
