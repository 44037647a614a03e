package app.dialog.click;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import storage.DownloadItem;

/**
 * The downloads list: each row's popup menu acts on its download.
 */
public class DownloadsList {

    public final Context context;

    public DownloadsList(Context context) {
        this.context = context;
    }

    /** Removes the download with its file (DownloadManagerImpl.removeTask); the list follows the database. */
    public void remove(CommentModel item) {
        app.downloads.DownloadManager downloads = di.Injector.getDownloadManager(context);
        Completable.fromAction(() -> downloads.removeTask(((DownloadItem) item).task, true)).subscribeOn(Schedulers.io()).subscribe();
    }

    /** A row of the list. */
    public static class DownloadHolder {

        public final DownloadsList list;

        public DownloadHolder(DownloadsList outer) {
            this.list = outer;
        }
    }
}
