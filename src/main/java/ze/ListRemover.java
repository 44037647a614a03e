package ze;

import android.content.Context;

import downloads.DownloadListAdapter;
import repository.MediaRepository;

/**
 * My List with the settings and account it is shown for: a row's delete asks first.
 */
public class ListRemover extends DownloadListAdapter {

    public final Context context;
    public final settings.AnimeStatusHelper settingsManager;
    public final we.AnimeStatusHelper authManager;

    public ListRemover(Context context, MediaRepository repository, settings.AnimeStatusHelper settingsManager,
            we.AnimeStatusHelper authManager) {
        super(repository);
        this.context = context;
        this.settingsManager = settingsManager;
        this.authManager = authManager;
    }

    /** A row of the list; it is the download list's row too. */
    public static class Holder extends DownloadListAdapter.DownloadHost {

        public final ListRemover outer;

        public Holder(ListRemover outer) {
            super(outer);
            this.outer = outer;
        }
    }
}
