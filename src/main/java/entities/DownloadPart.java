/*
 * Room row for one piece of a download, keyed by task id and part number. Deleting the
 * DownloadTask deletes its parts by cascade.
 */
package entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import java.util.UUID;

/**
 * One piece of a download's file, fetched on its own.
 */
@Entity(primaryKeys = {"taskId", "number"},
        indices = @Index("taskId"),
        foreignKeys = @ForeignKey(entity = DownloadTask.class, parentColumns = "id", childColumns = "taskId", onDelete = ForeignKey.CASCADE))
public class DownloadPart {

    // The index on taskId lets Room's foreign-key checks and cascades find a task's parts without
    // scanning the whole table.
    @NonNull
    public UUID taskId;
    public int number;
    public long start;
    public long end;

    public DownloadPart(@NonNull UUID taskId, int number, long start, long end) {
        this.taskId = taskId;
        this.number = number;
        this.start = start;
        this.end = end;
    }
}
