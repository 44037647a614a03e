package downloads;

import adapters.MovieListAdapter;
import io.reactivex.disposables.CompositeDisposable;
import repository.MediaRepository;

/** The user's local list of movies: a row's removal runs in the background, tracked here. */
public class DownloadListAdapter extends MovieListAdapter {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public DownloadListAdapter(MediaRepository repository) {
        super(repository);
    }

    public static class DownloadHost extends MovieListAdapter.ViewHolder {

        public final DownloadListAdapter owner;

        public DownloadHost(DownloadListAdapter owner) {
            super(owner);
            this.owner = owner;
        }
    }
}
