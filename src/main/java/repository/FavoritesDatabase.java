package repository;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The local watchlist's database. Its lookups are single-row reads, so the screens may make them
 * on the main thread.
 */
@Database(entities = {Favorite.class}, version = 1, exportSchema = false)
public abstract class FavoritesDatabase extends RoomDatabase {

    public static final String NAME = "favorites.db";

    private static volatile FavoritesDatabase instance;

    public abstract FavoriteDao favoriteDao();

    public static FavoritesDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (FavoritesDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), FavoritesDatabase.class, NAME)
                            .allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }
}
