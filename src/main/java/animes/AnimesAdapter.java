/*
 * A RecyclerView adapter that shows each anime's name in a plain platform list row. It reads the
 * rows straight from the public animeList field.
 */
package animes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import media.MediaItem3;
import settings.AnimeStatusHelper;

/**
 * The animes list, one title a row.
 */
public class AnimesAdapter extends RecyclerView.Adapter<AnimesAdapter.Holder> {

    public List<MediaItem3> animeList;
    public AnimeStatusHelper settingsManager;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_1 has a TextView as its root, which is why binding can cast itemView
        // directly.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(animeList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data is
        // assigned, and onBindViewHolder is then never called.
        return animeList == null ? 0 : animeList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
