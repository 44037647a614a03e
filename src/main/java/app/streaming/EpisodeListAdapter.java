/*
 * RecyclerView adapter for a list of shows. Each row has a poster loaded by Glide, a title, one
 * genre name as subtitle and a badge for premium items. A click passes the holder and the show to
 * a shared click dispatcher with code 14. The list and context fields are assigned from outside
 * and must be set before rows bind; a null list counts as empty.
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

import app.ui.click.ActionClickListener3;

import transitions.FadeTransition;

import genres.Genre;

public final class EpisodeListAdapter extends RecyclerView.Adapter {

    /**
     * Assigning this field does not notify the RecyclerView; a refresh needs a separate notify
     * call.
     */
    public List<MediaItem3> shows;
    /**
     * Used for every Glide request, so it must be non-null by the time rows bind.
     */
    public Context context;

    @Override
    public int getItemCount() {
        return shows != null ? shows.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
        MediaItem3 show = shows.get(position);
        show.getId();
        show.getId();
        show.getPosterPath();
        show.getTitle();
        show.getDetails();
        // Each genre overwrites the subtitle, so the last genre's name is shown. With no genres,
        // the subtitle stays empty.
        viewHolder.binding.subtitle.setText("");
        for (Genre genre: show.getGenres()) {
            viewHolder.binding.subtitle.setText(genre.getName());
        }
        // The placeholder covers the wait while the poster loads; loading into a recycled image
        // view replaces any earlier request for that view, so an old poster never lands on a new
        // row.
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
        // The listener is built on each bind, so it carries this position's show along with code
        // 14 for the dispatcher.
        viewHolder.binding.container.setOnClickListener(new ActionClickListener3(viewHolder,show,14));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the row view itself.
        ItemShowStreamingBinding binding = (ItemShowStreamingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_show_streaming, parent, false, null);
        return new EpisodeViewHolder(binding);
    }

    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public final ItemShowStreamingBinding binding;
        /** The adapter, which the click dispatcher reads the context from. */
        public final EpisodeListAdapter outer = EpisodeListAdapter.this;

        public EpisodeViewHolder(ItemShowStreamingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
