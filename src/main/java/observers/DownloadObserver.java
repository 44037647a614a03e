package observers;

import androidx.lifecycle.Observer;

import app.downloads.DownloadManagerImpl;
import com.pandaflix.ui.downloadmanager.core.storage.AppDatabase;

/**
 * Hands what the database reports on to the download manager.
 */
public final class DownloadObserver implements Observer<Object> {

    public final DownloadManagerImpl manager;
    public final AppDatabase database;
    public final int kind;

    public DownloadObserver(DownloadManagerImpl manager, AppDatabase database, int kind) {
        this.manager = manager;
        this.database = database;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        // Kind 1: the request table's rows become the manager's task list.
        manager.tasks.setValue((java.util.List<entities.CommentRequest>) value);
    }
}
