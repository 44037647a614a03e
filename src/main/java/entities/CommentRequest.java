package entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A download request waiting to be started: the link and the name to save it under.
 */
@Entity
public class CommentRequest {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public String url;
    public String fileName;
    /** The source the request was added under (not stored). */
    @androidx.room.Ignore
    public String key;

    public CommentRequest(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }
}
