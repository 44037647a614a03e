/*
 * Download manager backed by the Room database's download DAO for task and part records, and by a
 * file storage for the downloaded files. Lookups, observation and saves pass straight through to
 * the DAO. Removal deletes the record first and the file second. The tasks mediator follows the
 * request table's observed rows through a DownloadObserver that the constructor registers.
 */
package app.downloads;

import entities.CommentRequest;
import entities.DownloadPart;
import entities.DownloadTask;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MediatorLiveData;

import com.pandaflix.ui.downloadmanager.core.storage.AppDatabase;

import files.FileStorage;
import files.FileStorageFactory;
import files.FileStorageImpl;

import io.reactivex.Observable;

import logging.Logger;

import observers.DownloadObserver;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.UUID;

public final class DownloadManagerImpl implements DownloadManager {

    public static final int TYPE_NONE = 0;

    public final Context context;
    public final AppDatabase database;
    public final FileStorage storage;
    public final MediatorLiveData<List<CommentRequest>> tasks;

    public DownloadManagerImpl(Context context, AppDatabase database) {
        this.context = context;
        this.database = database;
        // The factory picks the storage for this context; removeTask casts it to FileStorageImpl,
        // so the factory must return that type.
        this.storage = FileStorageFactory.getStorage(context);
        this.tasks = new MediatorLiveData<>();
        // A MediatorLiveData only reads its sources while it has an active observer; the
        // DownloadObserver receives each list the request DAO publishes.
        this.tasks.addSource(database.requestDao().observeAll(), new DownloadObserver(this, database, 1));

    }

    public void removeTask(DownloadTask task, boolean removeFile) {
        // The row is deleted even if the file step below fails; a missing file or refused access
        // is only logged and never rethrown.
        database.downloadDao().deleteTask(task);
        if (removeFile) {
            try {
                Uri uri = ((FileStorageImpl) storage).getFileUri(task.dirPath, task.fileName);
                // With a null URI there is nothing to delete, and the method ends after the record
                // removal.
                if (uri != null) {
                    ((FileStorageImpl) storage).deleteFile(uri);
                }
            } catch (FileNotFoundException | SecurityException exception) {
                Logger.tag("d").log(Log.getStackTraceString(exception));
            }
        }
    }

    public List<DownloadPart> getParts(UUID uuid) {
        return database.downloadDao().getParts(uuid);
    }

    public DownloadTask getTask(UUID uuid) {
        return database.downloadDao().getTask(uuid);
    }

    public Observable<DownloadTask> observeTask(UUID uuid) {
        return database.downloadDao().observeTask(uuid);
    }

    /**
     * With onlyIfExists set, nothing is written unless a row with this id already exists. isUpdate
     * then picks update over insert.
     */
    public void saveTask(DownloadTask task, boolean onlyIfExists, boolean isUpdate) {
        if (onlyIfExists) {
            if (database.downloadDao().getTask(task.id) == null) {
                return;
            }
        }
        // Without onlyIfExists, updating a missing row or inserting an existing id is left to the
        // DAO's own conflict handling.
        if (isUpdate) {
            database.downloadDao().updateTask(task);
        } else {
            database.downloadDao().insertTask(task);
        }
    }
}
