/*
 * Builds the device's watchlist rows for the My List dialog. Movies, series, anime and streams are
 * read from their four stores into one list, and each row's delete goes a different way by type.
 * Anime and stream removals run as background tasks whose disposables the inherited adapter keeps.
 * Movie removals go through a click dispatcher with a ListRemover holder, and series rows get no
 * delete.
 */
package ze;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ActionClickListener4;
import com.applovin.exoplayer2.a.p_2;
import com.pandaflix.R;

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

    /**
     * The local watchlist's rows: a row's tap opens its item's screen; the delete of a movie asks
     * first, that of an anime or a stream takes it off at once; a serie's has none. A removed row
     * leaves the open list.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> rows() {
        // One navigator serves every row of the adapter this call returns.
        app.ui.handlers.MovieNavigator navigator = new app.ui.handlers.MovieNavigator(context);
        return new MyListAdapter.DeviceRows<RecyclerView.ViewHolder>() {
            @Override
            java.util.List<media.MediaItem3> read() {
                // The groups come in a fixed order: movies first, then series, anime and streams.
                // So a list of 2 movies and 1 anime shows the movies at positions 0 and 1 and the
                // anime at 2.
                java.util.List<media.MediaItem3> items = new java.util.ArrayList<>(repository.movieDao.all(models.Media.class));
                items.addAll(repository.serieDao.all(models.Serie.class));
                items.addAll(repository.animeDao.all(models.Anime.class));
                items.addAll(repository.streamingDao.all(models.Streaming.class));
                return items;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(MyListAdapter.row(parent)) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder row, int position) {
                media.MediaItem3 item = items.get(position);
                ((TextView) row.itemView.findViewById(R.id.item_title)).setText(item.getTitle());
                row.itemView.setOnClickListener(new ActionClickListener4(navigator, item, 2));
                View delete = row.itemView.findViewById(R.id.item_delete);
                // Recycled rows keep their last visibility, so it is set on each bind in both
                // directions.
                delete.setVisibility(item instanceof models.Serie ? View.GONE : View.VISIBLE);
                if (item instanceof models.Anime) {
                    // Anime and stream rows each get a holder of their own list adapter over the
                    // same repository, which is handed with the item and a case number to p_2.
                    adapters.AnimeListAdapter.ViewHolder anime = new adapters.AnimeListAdapter.ViewHolder(new adapters.AnimeListAdapter(repository));
                    delete.setOnClickListener(view -> run(new p_2(anime, item, 8)));
                } else if (item instanceof models.Streaming) {
                    adapters.StreamingListAdapter.ViewHolder stream = new adapters.StreamingListAdapter.ViewHolder(new adapters.StreamingListAdapter(repository));
                    delete.setOnClickListener(view -> run(new p_2(stream, item, 10)));
                } else {
                    // Movie rows, and any type not matched above, hand the click to
                    // ActionClickListener4 with a ListRemover holder and case 9.
                    Holder movie = new Holder(ListRemover.this);
                    delete.setOnClickListener(new ActionClickListener4(movie, item, 9));
                }
            }
        };
    }

    /**
     * The task runs on the shared io scheduler, and its disposable is kept in the inherited
     * disposables.
     */
    private void run(p_2 removal) {
        disposables.add(new actions.ActionTask(removal).runOn(workers.WorkerPools.background).start());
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
