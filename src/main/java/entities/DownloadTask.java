package entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.UUID;

/**
 * A download: the file fileName in the folder dirPath.
 */
@Entity
public class DownloadTask {

    @PrimaryKey
    @NonNull
    public UUID id;
    public String dirPath;
    public String fileName;
    public String title;
    /** The media's original name, if it has one. */
    public String originalName;
    /** The link the file is downloaded from. */
    public String url;

    public DownloadTask(@NonNull UUID id, String dirPath, String fileName, String title) {
        this.id = id;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.title = title;
    }
}
