/*
 * List adapter for media items shown as poster, title and a genre line; updates are diffed by id
 * and by equality, so only changed rows rebind. Each row's click goes to a shared dispatcher with
 * code 13, which reaches this adapter through the holder's outer field. The streaming fragment
 * creates a new one each time its view is created.
 */
package app.streaming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseListAdapter;

import caching.CachePolicy;

import com.pandaflix.R;

import bindings.ItemStreamingTwoLinesBinding;

import app.ui.click.ActionClickListener4;

import media.MediaItem3;

import transitions.FadeTransition;

import genres.Genre;

public final class TwoLinesAdapter extends BaseListAdapter {

    /**
     * One stateless callback shared by every instance.
     */
    public static final TwoLinesDiffCallback DIFF_CALLBACK = new TwoLinesDiffCallback();
    /**
     * Used for Glide requests and fixed at construction.
     */
    public final Context context;

    public TwoLinesAdapter(Context context) {
        super(DIFF_CALLBACK);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TwoLinesViewHolder viewHolder = (TwoLinesViewHolder) holder;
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
        // The last genre wins. With no genres, the subtitle stays empty.
        viewHolder.binding.subtitle.setText("");
        for (Genre genre: item.getGenres()) {
            viewHolder.binding.subtitle.setText(genre.getName());
        }
        // The listener is built on each bind, so it carries this position's item along with code
        // 13.
        viewHolder.binding.container.setOnClickListener(new ActionClickListener4(viewHolder,item,13));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the row view itself.
        ItemStreamingTwoLinesBinding binding = (ItemStreamingTwoLinesBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_streaming_twolines, parent, false, null);
        return new TwoLinesViewHolder(binding);
    }

    public final class TwoLinesViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_VIEW_TYPE = 0;
        /** Class-init marker the click dispatcher reads. */
        public static int FLAG;

        public final ItemStreamingTwoLinesBinding binding;
        /** The adapter, which the click dispatcher reads the context from. */
        public final TwoLinesAdapter outer = TwoLinesAdapter.this;

        public TwoLinesViewHolder(ItemStreamingTwoLinesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static final class TwoLinesDiffCallback extends DiffUtil.ItemCallback {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Asked only for pairs already matched by id; a false result rebinds the row in place.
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
