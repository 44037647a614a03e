/*
 * Adapts a list of entries to RecyclerView rows. Each row is inflated from the shared media item
 * layout and bound with the entry's title and poster path.
 */
package app.tracks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import java.util.List;

import app.plans2.MediaPagedAdapter;
import media.ListItem;
import settings.AnimeStatusHelper;

/**
 * The home screen's picks section: one poster and title per list entry.
 */
public final class ItemAdapter extends RecyclerView.Adapter<MediaPagedAdapter.MediaHolder> {

    public List<ListItem> items;
    public AnimeStatusHelper statusHelper;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items is set and then
        // shows no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public MediaPagedAdapter.MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaPagedAdapter.MediaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaPagedAdapter.MediaHolder holder, int position) {
        ListItem item = items.get(position);
        holder.bind(item.getTitle(), item.getPosterPath());
    }
}
