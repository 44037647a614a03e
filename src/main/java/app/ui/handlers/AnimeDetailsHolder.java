package app.ui.handlers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import java.util.List;

import app.plans2.MediaPagedAdapter;
import media.MediaItem3;

/**
 * A home row of poster cards (the featured section, and the rows that extend it): one poster and
 * title per media item.
 */
public class AnimeDetailsHolder extends RecyclerView.Adapter<MediaPagedAdapter.MediaHolder> {

    public List<MediaItem3> items;
    public Activity activity;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public MediaPagedAdapter.MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaPagedAdapter.MediaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaPagedAdapter.MediaHolder holder, int position) {
        MediaItem3 item = items.get(position);
        holder.bind(item.getTitle(), item.getPosterPath());
    }

    /** A row whose tap opens the movie's details (ClickHandler kind 3); its list gives the context. */
    public static class AnimeDetailsItemHolder {

        public final Owner this$0;

        public final Owner outer;

        public AnimeDetailsItemHolder(Owner outer) {
            this.this$0 = outer;
            this.outer = outer;
        }

        /** The list the row belongs to. */
        public static class Owner {

            public final android.content.Context context;

            public Owner(android.content.Context context) {
                this.context = context;
            }
        }
    }
}
