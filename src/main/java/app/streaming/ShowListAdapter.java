/*
 * RecyclerView adapter that shows each item with a Glide-loaded poster, a label as subtitle, a
 * title and a premium badge. Each row's click goes to a shared dispatcher with code 15. The shows
 * and context fields are assigned from outside, and a null list counts as empty.
 */
package app.streaming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import caching.CachePolicy;

import com.pandaflix.R;

import java.util.List;

import bindings.ItemShowStreamingBinding;

import media.MediaItem3;

import app.ui.click.ClickHandler;

import transitions.FadeTransition;

public final class ShowListAdapter extends RecyclerView.Adapter {

    /**
     * Reassigning it does not by itself redraw the list; a notify call is needed.
     */
    public List<MediaItem3> shows;
    public Context context;

    @Override
    public int getItemCount() {
        return shows != null ? shows.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShowViewHolder viewHolder = (ShowViewHolder) holder;
        MediaItem3 show = shows.get(position);
        // This subtitle shows the item's label directly, not a genre name as the other row
        // adapters here do.
        viewHolder.binding.subtitle.setText(show.getLabel());
        // The placeholder covers the wait while the poster loads; loading into the recycled image
        // view replaces that view's pending request.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(show.getPosterPath())
                .centerCrop()
                .diskCacheStrategy(CachePolicy.DEFAULT)
                .transition(FadeTransition.create())
                .placeholder(R.drawable.placehoder_episodes)
                .into(viewHolder.binding.image);
        // Only a premium value of exactly 1 shows the badge; any other value hides it.
        if(show.getPremium() == 1){
            viewHolder.binding.badge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.badge.setVisibility(View.GONE);
        }
        viewHolder.binding.title.setText(show.getTitle());
        // The listener is made on each bind, so the click always refers to this position's show.
        viewHolder.binding.container.setOnClickListener(new ClickHandler(viewHolder,show,15));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the row view itself.
        ItemShowStreamingBinding binding = (ItemShowStreamingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_show_streaming, parent, false, null);
        return new ShowViewHolder(binding);
    }

    public final class ShowViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_VIEW_TYPE = 0;

        public final ItemShowStreamingBinding binding;
        /** The adapter, which the click dispatcher reads the context from. */
        public final ShowListAdapter adapter = ShowListAdapter.this;

        public ShowViewHolder(ItemShowStreamingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
