/*
 * Shows search results as media cards in a RecyclerView, with the same card layout and binding
 * rules as the other media list: subtitle, type-specific click listeners, new episodes and premium
 * badges, rating, release year, poster and label. setItems swaps in the result list and the
 * context used for poster loads, then redraws every row. Holders extend SearchViewHolder, which
 * passes this adapter to the CastListAdapter.CastHolder constructor and exposes it as outer to the
 * listeners attached in bind. Creating a holder sets the shared ClickCallbacks card option flag
 * from the settings.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import org.jetbrains.annotations.NotNull;

import app.clicks.ResultClickListener;
import app.ui.click.ClickActionListener;
import app.ui.click.ActionClickListener3;
import media.MediaItem3;
import databinding.ItemMediaBinding;
import logging.Logger;
import settings.AnimeStatusHelper;
import util.ClickCallbacks;
import util.PlaybackUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.ViewHolder> {
    /**
     * Null until setItems or another caller assigns it; getItemCount then reports 0.
     */
    public List<MediaItem3> items;
    /**
     * setItems stores the activity here, and every bind uses it for the poster load.
     */
    public Context context;
    public final AnimeStatusHelper settingsManager;
    public final ClickCallbacks listener;

    public SearchResultsAdapter(AnimeStatusHelper settingsManager, ClickCallbacks listener) {
        this.settingsManager = settingsManager;
        this.listener = listener;
    }

    /** The search screen's results, shown in place of those shown; their cards open from activity. */
    public void setItems(List<MediaItem3> results, android.app.Activity activity, animefilter.AnimeFilterHelper mediaRepository,
                         AnimeStatusHelper settingsManager, we.AnimeStatusHelper authManager, we.AnimeStatusHelper tokenManager,
                         ClickCallbacks menuHandler) {
        // The list is kept as given, so later changes to it appear only after another notify call.
        this.items = results;
        this.context = activity;
        // notifyDataSetChanged rebinds every visible row, because a whole new result list gives no
        // finer change to report.
        notifyDataSetChanged();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so items is non-null whenever
        // this runs.
        holder.bind(this.items.get(position));
    }

    @Override
    public final int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * A result card under the name the click dispatchers cast to; ViewHolder is the one created.
     */
    public abstract class SearchViewHolder extends CastListAdapter.CastHolder {
        /**
         * Listeners given this holder reach the search adapter through this field.
         */
        public final SearchResultsAdapter outer = SearchResultsAdapter.this;

        protected SearchViewHolder(android.view.View itemView) {
            // The adapter is also handed to the CastListAdapter.CastHolder constructor.
            super(itemView, SearchResultsAdapter.this);
        }
    }

    public final class ViewHolder extends SearchViewHolder {
        public static final int viewType = 0;
        public final ItemMediaBinding binding;

        public ViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Every holder shares one callbacks object; within this adapter its card option flag
            // is refreshed only when a holder is created, and setting value 1 turns it on.
            binding.setCallbacks(listener);
            listener.cardOptionEnabled.set(settingsManager.getSettings().getCardOption() == 1);
        }

        public final void bind(@NotNull MediaItem3 item) {
            // Right-to-left locales get the RTL label background drawable.
            if (PlaybackUtils.isRtl(Locale.getDefault())) {
                this.binding.labelText.setBackgroundResource(R.drawable.bg_label_rtl);
            }

            // Only null hides the subtitle; an empty string still leaves the view visible.
            if (item.getSubtitle() != null) {
                this.binding.subtitleText.setText(item.getSubtitle());
                this.binding.subtitleText.setVisibility(View.VISIBLE);
            } else {
                this.binding.subtitleText.setVisibility(View.GONE);
            }

            // Only "movie", "serie" and "anime" get click listeners and name text. Other types
            // get neither, and the previous item's are cleared. The new episodes badge is
            // hidden unless a branch below shows it.
            String type = item.getType();
            this.binding.newEpisodesBadge.setVisibility(View.GONE);
            // Listeners are built anew on each bind because each captures this holder and the
            // current item, and a recycled holder must not open the result it showed before.
            if ("movie".equals(type)) {
                this.binding.itemCard.setOnLongClickListener(new EntryLongClickListener(this, item, 2));
                this.binding.itemCard.setOnClickListener(new ActionClickListener3(this, item, 6));
                this.binding.nameText.setText(item.getName());
            } else if ("serie".equals(type)) {
                this.binding.nameText.setText(item.getName());
                this.binding.itemCard.setOnLongClickListener(new ResultLongClickListener(this, item, 2));
                this.binding.itemCard.setOnClickListener(new ResultClickListener(this, item, 6));
                // newEpisodes must be exactly 1; any other value leaves the badge hidden by the
                // reset above.
                if (item.getNewEpisodes() == 1) {
                    // Only series and anime can show the new episodes badge.
                    this.binding.newEpisodesBadge.setVisibility(View.VISIBLE);
                }
            } else if ("anime".equals(type)) {
                this.binding.nameText.setText(item.getName());
                this.binding.itemCard.setOnLongClickListener(new ItemLongClickListener(this, item, 2));
                this.binding.itemCard.setOnClickListener(new ClickActionListener(this, item, 4));
                if (item.getNewEpisodes() == 1) {
                    this.binding.newEpisodesBadge.setVisibility(View.VISIBLE);
                }
            } else {
                // Clearing both listeners leaves an unknown type inert instead of opening the
                // previous result.
                this.binding.nameText.setText("");
                this.binding.itemCard.setOnLongClickListener(null);
                this.binding.itemCard.setOnClickListener(null);
            }

            // Only premium == 1 shows the badge; every other value hides it, so a recycled card
            // never keeps an earlier badge.
            if (item.getPremium() == 1) {
                this.binding.premiumBadge.setVisibility(View.VISIBLE);
            } else {
                this.binding.premiumBadge.setVisibility(View.GONE);
            }

            // The bar gets half the vote average, so a vote of 8.0 gives 4.0 stars, while the text
            // shows the raw "8.0".
            this.binding.ratingBar.setRating(item.getVoteAverage() / 2.0F);
            this.binding.ratingText.setText(String.valueOf(item.getVoteAverage()));
            // Dates are expected as yyyy-MM-dd and only the year is shown, so "2021-03-05" gives
            // "2021". A null or blank date clears the text. A parse failure is logged and clears the
            // text.
            if (item.getReleaseDate() != null && !item.getReleaseDate().trim().isEmpty()) {
                // Both formats use the default locale and lenient parsing, and parse reads only a
                // leading yyyy-MM-dd, so "2021-03-05 12:00" still gives "2021" and "2021-12-40"
                // rolls over to "2022".
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat yearFormat = new SimpleDateFormat("yyyy");
                try {
                    Date date = dateFormat.parse(item.getReleaseDate());
                    this.binding.yearText.setText("" + yearFormat.format(date));
                } catch (ParseException e) {
                    // The stack trace, not the message, is joined into one string and logged
                    // through the "%s" format.
                    Object[] args = {Arrays.toString(e.getStackTrace())};
                    Logger.DEFAULT.log("%s", args);
                    this.binding.yearText.setText("");
                }
            } else {
                this.binding.yearText.setText("");
            }

            // The poster path goes to the loader with the activity stored by setItems as context.
            PlaybackUtils.loadImage(SearchResultsAdapter.this.context, this.binding.posterImage, item.getPosterPath());
            this.binding.labelText.setText(item.getLabel());
        }
    }
}
