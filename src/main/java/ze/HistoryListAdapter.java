package ze;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import app.ui.click.ActionClickListener4;
import media.MediaItem3;
import repository.MediaRepository;

/**
 * The watching history list, the device's history store: a row's tap opens the item's screen; its
 * delete asks, then takes the item off the history.
 */
public class HistoryListAdapter extends MyListAdapter.DeviceRows<HistoryListAdapter.Holder> {

    public final Context context;
    public final MediaRepository repository;
    /** Opens a row's item on the screen of its type. */
    public final app.ui.handlers.MovieNavigator navigator;

    public HistoryListAdapter(Context context, MediaRepository repository) {
        this.context = context;
        this.repository = repository;
        navigator = new app.ui.handlers.MovieNavigator(context);
    }

    @Override
    java.util.List<MediaItem3> read() {
        return repository.historyDao.all(MediaItem3.class);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(this, MyListAdapter.row(parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MediaItem3 item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(item.getTitle());
        holder.itemView.setOnClickListener(new ActionClickListener4(navigator, item, 2));
        holder.itemView.findViewById(R.id.item_delete).setOnClickListener(new ActionClickListener4(holder, item, 8));
    }

    /** A row of the history. */
    public static class Holder extends RecyclerView.ViewHolder {

        /** Class-init marker that the click dispatchers read. */
        public static int FLAG;

        public final HistoryListAdapter outer;

        public Holder(HistoryListAdapter outer, View view) {
            super(view);
            this.outer = outer;
        }
    }
}
