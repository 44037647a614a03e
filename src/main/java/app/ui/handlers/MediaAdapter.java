/*
 * RecyclerView adapter for MediaItem3 entries in the ItemMediaBinding layout. The item's type
 * string decides whether a title is shown and which click and long-click listeners are attached.
 * Callers assign items and context directly. A null list shows nothing, and context is used for
 * image loading. Besides the type-dependent parts, each bind sets the tag, the status and marker
 * badges, the rating, the year, the poster and the label from the item. Every bound field is
 * written on both sides of its condition, so a recycled holder shows the new item's values.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import databinding.ItemMediaBinding;
import app.ui.click.ActionClickListener3;
import app.actions.MovieClickListener;
import logging.Logger;
import media.MediaItem3;
import util.PlaybackUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {

    /**
     * Read at bind time and not copied; after replacing or changing it, the caller must notify the
     * adapter for the list to refresh.
     */
    public List<MediaItem3> items;

    public Context context;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0 ;
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new MediaViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        Objects.requireNonNull(holder);

        // When PlaybackUtils.isRtl holds for the default locale, the label uses the bg_label_rtl
        // background.
        if(PlaybackUtils.isRtl(Locale.getDefault())) {
            holder.binding.labelText.setBackgroundResource(R.drawable.bg_label_rtl);
        }

        // RecyclerView passes a position below getItemCount, so items is non-null and the index is
        // valid here.
        MediaItem3 item = items.get(position);

        // Both branches set visibility so a recycled holder never keeps a previous item's tag.
        if(item.getTag() != null){
            holder.binding.tagText.setText(item.getTag());
            holder.binding.tagText.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tagText.setVisibility(View.GONE);
        }
        String type = item.getType();
        // Only "movie", "serie" and "anime" get a title and click handlers in this bind. Any other
        // type string gets neither, and the previous item's are cleared. The status badge is
        // hidden unless a branch below shows it.
        holder.binding.statusBadge.setVisibility(View.GONE);
        // Type matching is exact and case-sensitive, so "Movie" or "series" takes the final else
        // branch.
        if ("movie".equals(type)) {

            // Movie cards never show the status badge, since this branch leaves the earlier GONE
            // in place.
            holder.binding.itemCard.setOnLongClickListener(new ItemLongClickListener(holder, item, 0));
            holder.binding.itemCard.setOnClickListener(new MovieClickListener(holder, item, 3));
            holder.binding.titleText.setText(item.getTitle());
        } else if ("serie".equals(type)) {
            holder.binding.titleText.setText(item.getTitle());
            holder.binding.itemCard.setOnLongClickListener(new ItemLongClickListener2(holder, item, 0));
            holder.binding.itemCard.setOnClickListener(new com.google.android.material.snackbar.a_2(holder, item, 7));
            // For series, as for anime below, the badge shows only when getStatusFlag returns
            // exactly 1.
            if (item.getStatusFlag() == 1) {
                holder.binding.statusBadge.setVisibility(View.VISIBLE);
            }
        } else if ("anime".equals(type)) {
                holder.binding.titleText.setText(item.getTitle());
                holder.binding.itemCard.setOnLongClickListener(new FilmLongClickListener(holder, item, 1));
                holder.binding.itemCard.setOnClickListener(new ActionClickListener3(holder, item, 5));
                if (item.getStatusFlag() == 1) {
                    holder.binding.statusBadge.setVisibility(View.VISIBLE);
                }
        } else {
            holder.binding.titleText.setText("");
            holder.binding.itemCard.setOnLongClickListener(null);
            holder.binding.itemCard.setOnClickListener(null);
        }


        // The marker shows for a flag of exactly 1 and is hidden otherwise, whatever the type.
        if (item.getMarkerFlag() == 1) {
            holder.binding.markerBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.markerBadge.setVisibility(View.GONE);
        }

        // The bar shows half the rating, so a rating of 7 fills 3.5, while the text keeps the raw
        // value.
        holder.binding.ratingBar.setRating((float) item.getRating() / 2);
        holder.binding.ratingText.setText(String.valueOf(item.getRating()));

        // A release date must be "yyyy-MM-dd", and only the year is shown: "2019-04-12" becomes
        // "2019". Null or blank clears the year. A date that fails to parse is logged and clears
        // the year text.
        if ( item.getReleaseDate() != null && !item.getReleaseDate().trim().isEmpty()) {

            // New formatters are built for each bind and use the default locale, so no formatter
            // state is shared across binds.
            final SimpleDateFormat simpleDateFormat_ = new SimpleDateFormat("yyyy-MM-dd");
            final SimpleDateFormat year = new SimpleDateFormat("yyyy");
            Date date;
            try {
                // Parsing is lenient and ignores trailing text, so "2019-04-12 20:00" shows "2019"
                // and "2019-13-01" rolls over to "2020".
                date = simpleDateFormat_.parse(item.getReleaseDate());
                holder.binding.yearText.setText( year.format(date)+"");
            } catch (ParseException e) {
                // Only the stack trace is logged, not the date string that failed.
                Logger.DEFAULT.error("%s", new Object[]{Arrays.toString(e.getStackTrace())});
                holder.binding.yearText.setText("");
            }
        } else {

            holder.binding.yearText.setText("");
        }



        // Uses the adapter's context field, which the caller must set before binding.
        PlaybackUtils.loadImage(context, holder.binding.posterImage, item.getImageUrl());


        holder.binding.labelText.setText(item.getLabel());
    }

    /**
     * Holds the binding filled in onBindViewHolder and passes the enclosing adapter to the
     * FilmListAdapter.ListFilmHolder base.
     */
    public final class MediaViewHolder extends FilmListAdapter.ListFilmHolder {
        public final ItemMediaBinding binding;
        /** The adapter under the other name the item listeners read (outer is the base's). */
        public final MediaAdapter adapter = MediaAdapter.this;
        public static final int viewType = 0;

        public MediaViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot(), MediaAdapter.this);
            this.binding = binding;

        }

    }
}
