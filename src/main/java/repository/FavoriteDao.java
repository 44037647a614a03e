/*
 * Room queries on the favorites table. Each one filters on the kind column, so every media kind is
 * its own list within the one table.
 */
package repository;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/**
 * The local watchlist's table.
 */
@Dao
public interface FavoriteDao {

    /**
     * With REPLACE, a second insert with the same kind and id overwrites the stored JSON instead
     * of failing on the primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Favorite favorite);

    @Query("DELETE FROM favorites WHERE kind = :kind AND id = :id")
    void delete(String kind, String id);

    @Query("DELETE FROM favorites WHERE kind = :kind")
    void clear(String kind);

    /**
     * The count is 0 or 1, because kind and id together form the primary key.
     */
    @Query("SELECT COUNT(*) FROM favorites WHERE kind = :kind AND id = :id")
    int count(String kind, String id);

    @Query("SELECT json FROM favorites WHERE kind = :kind")
    java.util.List<String> all(String kind);
}
