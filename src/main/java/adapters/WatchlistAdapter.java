/*
 * Shows watchlist items as rows built from the item_streaming binding, and sets only each row's
 * title. The items list is public and callers fill it directly. removeItem drops one entry matched
 * by id and animates just that row.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import bindings.ItemStreamingBinding;
import media.MediaItem3;

/**
 * The local watchlist's items, one a row (poster and title).
 */
public class WatchlistAdapter extends RecyclerView.Adapter<WatchlistAdapter.Holder> {

    public final List<MediaItem3> items = new ArrayList<>();

    /** Takes the item (by id) off the shown list. */
    public void removeItem(MediaItem3 item) {
        // Matches on getId with equals, so a different object with the same id is still removed.
        // Only the first match goes, and an id not in the list changes nothing.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId().equals(item.getId())) {
                items.remove(i);
                // Called after the remove, with the same index, so it names the row that left.
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemStreamingBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.binding.title.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public final ItemStreamingBinding binding;

        public Holder(ItemStreamingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
