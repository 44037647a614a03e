/*
 * RecyclerView adapter that shows MediaItem3 entries as cards built from the ItemMediaBinding
 * layout. Callers assign items and context directly. A null items list shows nothing, and context
 * is used to load each poster. Each bind fills the tag, title, badges, rating, poster, year and
 * label from one item. Unlike MediaAdapter, no type check is made, so every item gets the same
 * click and long-click handlers.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import app.clicks.ItemClickListener;
import databinding.ItemMediaBinding;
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

public final class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    /**
     * Read directly at bind time and never copied, so after replacing or changing it the caller
     * must notify the adapter for the list to refresh.
     */
    public List<MediaItem3> items;

    public Context context;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new CardViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        Objects.requireNonNull(holder);

        // When PlaybackUtils.isRtl holds for the default locale, the label switches to the
        // bg_label_rtl background.
        if (PlaybackUtils.isRtl(Locale.getDefault())) {
            holder.binding.labelText.setBackgroundResource(R.drawable.bg_label_rtl);
        }


        // RecyclerView passes a position below getItemCount, so items is non-null and the index is
        // in range here.
        MediaItem3 item = items.get(position);


       // Visibility is set in both branches because holders are recycled. A null tag hides the
       // text, so a previous item's tag is not left showing.
       if(item.getTag() != null){
           holder.binding.tagText.setText(item.getTag());
           holder.binding.tagText.setVisibility(View.VISIBLE);
        } else {
           holder.binding.tagText.setVisibility(View.GONE);
       }
        holder.binding.titleText.setText(item.getTitle());


        // Badges show only for a flag of exactly 1; a 0 or any other value hides them.
        if (item.getStatusFlag() == 1) {
            holder.binding.statusBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.statusBadge.setVisibility(View.GONE);
        }
if (item.getMarkerFlag() == 1) {
    holder.binding.markerBadge.setVisibility(View.VISIBLE);
} else {
    holder.binding.markerBadge.setVisibility(View.GONE);
}

        // Listeners are replaced on every bind, so a recycled card acts on the item it now shows
        // rather than the one it showed before.
        holder.binding.itemCard.setOnLongClickListener(new SeriesLongClickListener(holder, item, 1));
        holder.binding.itemCard.setOnClickListener(new ItemClickListener(holder, item, 5));

        if (item.getMarkerFlag() == 1) {
            holder.binding.markerBadge.setVisibility(View.VISIBLE);
        } else {
            holder.binding.markerBadge.setVisibility(View.GONE);
        }


        // The bar gets half the rating, so a rating of 7 fills 3.5, while the text shows the value
        // unhalved.
        holder.binding.ratingBar.setRating((float)item.getRating() / 2);
        holder.binding.ratingText.setText(String.valueOf(item.getRating()));

        // Uses the adapter's context field, which the caller must set before the first bind.
        PlaybackUtils.loadPoster(context, holder.binding.posterImage, item.getImageUrl());


        // Expects "yyyy-MM-dd" and shows only the year, so "2021-11-03" becomes "2021". Null or
        // blank clears the year. A parse failure is logged and clears the year.
        if ( item.getReleaseDate() != null && !item.getReleaseDate().trim().isEmpty()) {

            // New formatter instances are built for each bind and use the default locale, so no
            // SimpleDateFormat state is shared between binds.
            final SimpleDateFormat simpleDateFormat_ = new SimpleDateFormat("yyyy-MM-dd");
            final SimpleDateFormat year = new SimpleDateFormat("yyyy");
            Date date;
            try {
                // Parsing is lenient and ignores trailing text, so "2021-11-03T10:00" still shows
                // "2021", and "2021-13-01" rolls over to show "2022".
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
        holder.binding.labelText.setText(item.getLabel());
    }

    /**
     * Holds the binding that onBindViewHolder fills and passes the enclosing adapter to the
     * MediaGridAdapter.GridViewHolder base.
     */
    public final class CardViewHolder extends MediaGridAdapter.GridViewHolder {
        public final ItemMediaBinding binding;
        public static final int viewType = 0;

        public CardViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot(), CardAdapter.this);
            this.binding = binding;

        }

    }
}
