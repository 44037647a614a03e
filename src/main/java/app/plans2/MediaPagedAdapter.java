package app.plans2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import java.util.Objects;

import media.MediaItem3;
import util.PlaybackUtils;

/**
 * Media page by page, one poster and title per cell, for the home screen's grids and lists.
 */
public final class MediaPagedAdapter extends PagedListAdapter<MediaItem3, MediaPagedAdapter.MediaHolder> {

    public static final DiffUtil.ItemCallback<MediaItem3> SAME_ID = new DiffUtil.ItemCallback<MediaItem3>() {
        @Override
        public boolean areItemsTheSame(MediaItem3 oldItem, MediaItem3 newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(MediaItem3 oldItem, MediaItem3 newItem) {
            return Objects.equals(oldItem.getTitle(), newItem.getTitle()) && Objects.equals(oldItem.getPosterPath(), newItem.getPosterPath());
        }
    };

    public MediaPagedAdapter() {
        super(SAME_ID);
    }

    /** submitList under the name the grid observers call. */
    @SuppressWarnings("unchecked")
    public void setItems(PagedList items) {
        submitList(items);
    }

    @Override
    public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaHolder holder, int position) {
        MediaItem3 item = getItem(position);
        // Without placeholders every position holds a loaded item.
        holder.bind(item.getTitle(), item.getPosterPath());
        // A tapped cell opens the details screen its item's type has.
        holder.itemView.setOnClickListener(new app.ui.click.ClickHandler(new app.movies.MovieAdapter.ItemViewHolder(new app.movies.MovieAdapter(holder.itemView.getContext())), item, 1));
    }

    /** A cell with a poster and a title, shared by the home screen's lists. */
    public static final class MediaHolder extends RecyclerView.ViewHolder {

        public final ImageView poster;
        public final TextView title;

        public MediaHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.item_poster);
            title = view.findViewById(R.id.item_title);
        }

        public void bind(String text, String posterUrl) {
            title.setText(text);
            PlaybackUtils.loadImage(itemView.getContext(), poster, posterUrl);
        }
    }
}
