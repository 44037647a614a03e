package downloads;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.pandaflix.ui.downloadmanager.core.storage.AppDatabase;
import com.pandaflix.ui.downloadmanager.core.storage.DownloadDao;

import java.util.function.Supplier;

import disposables.DisposableBag;

/**
 * The downloads list's data: the downloads in the database, those the filter keeps, handed to the
 * callback as they change.
 */
public class DownloadsViewModel extends AndroidViewModel {

    public final DisposableBag disposables = new DisposableBag();
    public final Repository repository;
    public final DownloadsFilter filter = new DownloadsFilter();
    public DownloadsCallback callback;

    public DownloadsViewModel(Application application) {
        super(application);
        repository = new Repository(new Source(() -> AppDatabase.getInstance(application).downloadDao()));
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }

    /** Where the downloads come from. */
    public static class Repository {
        public final Source source;

        public Repository(Source source) {
            this.source = source;
        }
    }

    /** The downloads table. */
    public static class Source {
        public final Supplier<DownloadDao> daoProvider;

        public Source(Supplier<DownloadDao> daoProvider) {
            this.daoProvider = daoProvider;
        }
    }
}
