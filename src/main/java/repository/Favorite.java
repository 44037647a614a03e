package repository;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A media item of the local watchlist: its kind ("animes", "movies"...), its id and the item as
 * JSON.
 */
@Entity(tableName = "favorites", primaryKeys = {"kind", "id"})
public class Favorite {

    @NonNull
    public String kind = "";
    @NonNull
    public String id = "";
    public String json;
}
