package search;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import java.util.ArrayList;
import java.util.List;

import animefilter.AnimeFilterHelper;
import app.plans2.MediaPagedAdapter;
import media.MediaItem3;
import settings.AnimeStatusHelper;

/**
 * The search screen's results: poster and title; a tap goes to menuHandler with the result as the
 * row's tag.
 */
public class SearchAdapter extends RecyclerView.Adapter<MediaPagedAdapter.MediaHolder> {

    private final List<MediaItem3> items = new ArrayList<>();
    private View.OnClickListener menuHandler;

    public void setItems(List<MediaItem3> results, Activity activity, AnimeFilterHelper mediaRepository, AnimeStatusHelper settingsManager,
                         we.AnimeStatusHelper authManager, we.AnimeStatusHelper tokenManager, View.OnClickListener menuHandler) {
        this.menuHandler = menuHandler;
        items.clear();
        items.addAll(results);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MediaPagedAdapter.MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaPagedAdapter.MediaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaPagedAdapter.MediaHolder holder, int position) {
        MediaItem3 item = items.get(position);
        holder.bind(item.getTitle(), item.getPosterPath());
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(menuHandler);
    }
}
