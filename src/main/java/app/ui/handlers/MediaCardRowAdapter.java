package app.ui.handlers;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import media.MediaItem3;

/**
 * A home row of media cards (the featured section, and the rows that extend it): the row's
 * card adapter binds each card and its tap and long press, on the row's items.
 */
public class MediaCardRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<MediaItem3> items;
    public Activity activity;
    private final PinnedAdapter pinned = new PinnedAdapter();

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return cards().onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        cards().onBindViewHolder(holder, position);
    }

    /** The row's card adapter, given the row's items: the featured row's pinned cards. */
    @SuppressWarnings("rawtypes")
    protected RecyclerView.Adapter cards() {
        pinned.movies = items;
        pinned.context = activity;
        return pinned;
    }

    /** A row whose tap opens the movie's details (ClickHandler kind 3); its list gives the context. */
    public static class AnimeDetailsItemHolder {

        public final Owner outer;

        public AnimeDetailsItemHolder(Owner outer) {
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
