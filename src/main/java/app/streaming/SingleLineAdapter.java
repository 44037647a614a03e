/*
 * List adapter that diffs its lists of media items and shows each item as a poster and a single
 * title line; clicks go to a shared handler with code 19. Two entries count as the same item when
 * their ids are equal, and as unchanged when the items are equal. Because of this, an update
 * rebinds only the rows that changed.
 */
package app.streaming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseListAdapter;

import caching.CachePolicy;

import com.pandaflix.R;

import bindings.ItemStreamingBinding;

import media.MediaItem3;

import transitions.FadeTransition;

public final class SingleLineAdapter extends BaseListAdapter {

    /**
     * One stateless callback shared by every instance.
     */
    public static final SingleLineDiffCallback DIFF_CALLBACK = new SingleLineDiffCallback();
    public final Context context;

    public SingleLineAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SingleLineViewHolder viewHolder = (SingleLineViewHolder) holder;
        // Reads from the list the base adapter currently holds.
        MediaItem3 item = (MediaItem3) getItem(position);
        // The placeholder covers the wait while the poster loads; loading into a recycled image
        // view replaces that view's earlier request.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(item.getPosterPath())
                .centerCrop()
                .diskCacheStrategy(CachePolicy.DEFAULT)
                .transition(FadeTransition.create())
                .placeholder(R.drawable.placehoder_episodes)
                .into(viewHolder.binding.image);
        viewHolder.binding.title.setText(item.getTitle());
        // The click listener is made on each bind, so it carries this position's item along with
        // code 19.
        viewHolder.binding.container.setOnClickListener(new com.google.android.material.snackbar.a_2(viewHolder,item,19));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The binding's own inflate helper creates the row view against parent.
        ItemStreamingBinding binding = ItemStreamingBinding.inflate(inflater,parent);
        return new SingleLineViewHolder(binding);
    }

    public final class SingleLineViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_VIEW_TYPE = 0;

        public final ItemStreamingBinding binding;

        public SingleLineViewHolder(ItemStreamingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static final class SingleLineDiffCallback extends DiffUtil.ItemCallback {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Asked only for pairs already matched by id; a false result rebinds that row in
            // place.
            return ((MediaItem3) oldItem).equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Equal ids mark one item; for example, id 5 moving from position 0 to position 3
            // counts as a move, not a removal and an insert.
            return ((MediaItem3) oldItem).getId().equals(((MediaItem3) newItem).getId());
        }
    }
}
