package storage;

import entities.DownloadTask;

/**
 * A download as the downloads list shows it.
 */
public class DownloadItem extends app.dialog.click.CommentModel {

    public final DownloadTask task;

    public DownloadItem(DownloadTask task) {
        this.task = task;
    }
}
