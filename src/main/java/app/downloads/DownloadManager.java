/*
 * Declares storage for download tasks and their parts, keyed by UUID: save, remove or fetch a
 * task, list its parts, or observe it.
 */
package app.downloads;

import entities.DownloadPart;
import entities.DownloadTask;

import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

/**
 * Keeps the downloads and their parts.
 */
public interface DownloadManager {

    void saveTask(DownloadTask task, boolean onlyIfExists, boolean isUpdate);

    void removeTask(DownloadTask task, boolean removeFile);

    DownloadTask getTask(UUID id);

    List<DownloadPart> getParts(UUID id);

    Observable<DownloadTask> observeTask(UUID id);
}
