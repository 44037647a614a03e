package storage;

import entities.DownloadTask;

/**
 * A download as the downloads list shows it.
 */
public class DownloadItem {

    public final DownloadTask task;

    public DownloadItem(DownloadTask task) {
        this.task = task;
    }
}
