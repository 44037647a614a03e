package ze;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import java.util.Objects;

import app.ui.click.ActionClickListener4;
import com.pandaflix.ui.viewmodels.AccountViewModel;
import media.MediaItem3;
import repository.FavoritesDatabase;
import repository.MediaRepository;

/**
 * My List: a row's tap opens the item's screen; its delete asks, then takes the item off the list.
 */
public class MyListAdapter extends PagedListAdapter<MediaItem3, MyListAdapter.Holder> {

    static final DiffUtil.ItemCallback<MediaItem3> SAME_ID = new DiffUtil.ItemCallback<MediaItem3>() {
        @Override
        public boolean areItemsTheSame(MediaItem3 oldItem, MediaItem3 newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(MediaItem3 oldItem, MediaItem3 newItem) {
            return Objects.equals(oldItem.getTitle(), newItem.getTitle());
        }
    };

    public final Context context;
    public final MediaRepository repository;
    /** Opens a row's item on the screen of its type. */
    public final app.ui.handlers.MovieNavigator navigator;

    public MyListAdapter(Context context, MediaRepository repository) {
        super(SAME_ID);
        this.context = context;
        this.repository = repository;
        navigator = new app.ui.handlers.MovieNavigator(context);
    }

    /** Shows My List (the account's items page by page, or the device's watchlist) and the device's watch history over home. */
    public static void showLists(Fragment home, AccountViewModel lists) {
        Context context = home.requireContext();
        MediaRepository repository = di.Injector.getMediaRepository(context);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_my_list);
        MyListAdapter myList = new MyListAdapter(context, repository);
        HistoryListAdapter history = new HistoryListAdapter(context, repository);
        RecyclerView list = dialog.findViewById(R.id.my_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The list is the account's when favourites are kept online for a signed-in user, else the device's.
        settings.AnimeStatusHelper settings = di.Injector.getSettingsManager(context);
        we.AnimeStatusHelper auth = di.Injector.getAuthManager(context);
        boolean online = settings.getSettings().getListMode() == 1 && auth.getAuth().getId() != null;
        list.setAdapter(online ? myList : new ListRemover(context, repository, settings, auth).rows());
        RecyclerView historyList = dialog.findViewById(R.id.history_list);
        historyList.setLayoutManager(new LinearLayoutManager(context));
        historyList.setAdapter(history);
        // Each opening loads the account's list anew, with what was added or removed since.
        if (lists.items.getValue() != null) {
            lists.items.getValue().getDataSource().invalidate();
        }
        if (online) {
            lists.items.observe(home.getViewLifecycleOwner(), myList::submitList);
        }
        dialog.setOnDismissListener(closed -> {
            lists.items.removeObservers(home.getViewLifecycleOwner());
            list.setAdapter(null);
            historyList.setAdapter(null);
        });
        dialog.show();
    }

    /**
     * Takes item off the account's online favourites, through the request of its type (an anime's,
     * a stream's, else a movie's or serie's); once done, the list loads anew without it.
     */
    public void removeOnline(MediaItem3 item) {
        kd.ApiService api = kd.ApiClient.getInstance();
        io.reactivex.Observable<watchlist.WatchlistResult> removal = "anime".equals(item.getType()) ? api.deleteFavoriteOnline(item.getId())
                : "streaming".equals(item.getType()) ? api.deleteFavoriteStream(item.getId()) : api.removeFavorite(item.getId());
        removal.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(done -> getCurrentList().getDataSource().invalidate(), error -> { });
    }

    /**
     * Rows of the device's lists: read() gives them, and while they show they load anew each time
     * the device's lists change, so a removal, also one run in the background, takes its row off.
     */
    abstract static class DeviceRows<H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {

        final java.util.List<MediaItem3> items = new java.util.ArrayList<>();
        private final androidx.room.InvalidationTracker.Observer changed = new androidx.room.InvalidationTracker.Observer("favorites") {
            @Override
            public void onInvalidated(java.util.Set<String> tables) {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(DeviceRows.this::load);
            }
        };

        /** The items the list holds now. */
        abstract java.util.List<? extends MediaItem3> read();

        void load() {
            items.clear();
            items.addAll(read());
            notifyDataSetChanged();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView list) {
            load();
            FavoritesDatabase.getInstance(list.getContext()).getInvalidationTracker().addObserver(changed);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView list) {
            FavoritesDatabase.getInstance(list.getContext()).getInvalidationTracker().removeObserver(changed);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /** A row with a title and a delete button. */
    static View row(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_entry, parent, false);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(this, row(parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MediaItem3 item = getItem(position);
        ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(item.getTitle());
        holder.itemView.setOnClickListener(new ActionClickListener4(navigator, item, 2));
        holder.itemView.findViewById(R.id.item_delete).setOnClickListener(new ActionClickListener4(holder, item, 10));
    }

    /** A row of the list. */
    public static class Holder extends RecyclerView.ViewHolder {

        /** Class-init marker that the click dispatchers read. */
        public static int FLAG;

        public final MyListAdapter outer;

        public Holder(MyListAdapter outer, View view) {
            super(view);
            this.outer = outer;
        }
    }
}
