package app.helpers;

import app.data.media.ListItem;
import app.model.MediaQueue;
import media.MediaItem3;
import media.WatchlistEntry;
import repository.WatchlistDao;

/**
 * What a details row's background actions write this device's watchlist through: apply takes an
 * entry off, queueStore.save puts it on (as the list's row, with its image when it has one).
 */
public class AnimeFilterHelper {

    public final QueueStore queueStore;
    private final WatchlistDao<MediaItem3> list;

    public AnimeFilterHelper(WatchlistDao<MediaItem3> list) {
        this.list = list;
        queueStore = new QueueStore();
    }

    public void apply(MediaQueue entry) {
        list.deleteById(entry.getId());
    }

    /** Where added entries go. */
    public class QueueStore {

        public void save(MediaQueue entry) {
            WatchlistEntry row = entry instanceof WatchlistEntry ? (WatchlistEntry) entry : null;
            list.insert(new ListItem(entry.getId(), row == null ? entry.getId() : row.getTmdbId(), entry.getTitle(),
                    row == null ? null : row.getImage()));
        }
    }
}
