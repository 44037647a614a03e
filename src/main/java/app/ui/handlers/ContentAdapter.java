/*
 * Binds a list of MediaItem3 entries to media cards in a RecyclerView. Each holder is inflated
 * from ItemMediaBinding and gets the shared ClickCallbacks, and creating it sets that object's
 * card option flag from the settings. bind then fills subtitle, name, type-specific click
 * listeners, new episodes and premium badges, rating, release year, poster and label. The items
 * list and context are public fields set from outside; getItemCount treats a null list as empty,
 * and every bind reads context for the poster load.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.R;

import org.jetbrains.annotations.NotNull;

import app.ui.click.CardClickListener;
import app.ui.click.ClickActionListener;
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

public final class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {
    /**
     * A null list makes getItemCount return 0, so nothing is bound until a list is assigned.
     */
    public List<MediaItem3> items;
    /**
     * Read on every bind as the context for the poster load; nothing in this class assigns it.
     */
    public Context context;
    public final AnimeStatusHelper settingsManager;
    public final ClickCallbacks listener;

    public ContentAdapter(AnimeStatusHelper settingsManager, ClickCallbacks listener) {
        this.settingsManager = settingsManager;
        this.listener = listener;
    }

    @Override
    public final ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMediaBinding binding = ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ContentViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(ContentViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so items is non-null whenever
        // this runs.
        holder.bind(this.items.get(position));
    }

    @Override
    public final int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ItemMediaBinding binding;
        /** The adapter, under each name the item listeners read it by. */
        public final ContentAdapter outer = ContentAdapter.this;
        public final ContentAdapter adapter = ContentAdapter.this;

        public ContentViewHolder(ItemMediaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Every holder shares one callbacks object; within this adapter its card option flag
            // is refreshed only when a holder is created, with setting value 1 meaning on.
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

            // Only "movie", "serie" and "anime" get click listeners and name text. Any other type
            // gets neither, and the previous item's are cleared. The new episodes badge is
            // hidden unless a branch below shows it.
            String type = item.getType();
            this.binding.newEpisodesBadge.setVisibility(View.GONE);
            // Listeners are built anew on each bind because each one captures this holder and the
            // item being shown.
            if ("movie".equals(type)) {
                this.binding.itemCard.setOnLongClickListener(new EpisodeLongClickListener(this, item, 1));
                this.binding.itemCard.setOnClickListener(new ClickActionListener(this, item, 3));
                this.binding.nameText.setText(item.getName());
            } else if ("serie".equals(type)) {
                this.binding.nameText.setText(item.getName());
                this.binding.itemCard.setOnLongClickListener(new ItemLongClickListener(this, item, 1));
                this.binding.itemCard.setOnClickListener(new CardClickListener(this, item, 4));
                // The badge shows only when newEpisodes is exactly 1; any other value leaves it
                // hidden by the reset above.
                if (item.getNewEpisodes() == 1) {
                    // Only series and anime can show the new episodes badge.
                    this.binding.newEpisodesBadge.setVisibility(View.VISIBLE);
                }
            } else if ("anime".equals(type)) {
                this.binding.nameText.setText(item.getName());
                this.binding.itemCard.setOnLongClickListener(new ItemLongClickListener2(this, item, 1));
                this.binding.itemCard.setOnClickListener(new com.google.android.material.snackbar.a_2(this, item, 8));
                if (item.getNewEpisodes() == 1) {
                    this.binding.newEpisodesBadge.setVisibility(View.VISIBLE);
                }
            } else {
                // Clearing both listeners keeps a recycled card from opening the item it showed
                // before.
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

            // The bar gets half the vote average, so a vote of 7.4 gives 3.7 stars, while the text
            // shows the raw "7.4".
            this.binding.ratingBar.setRating(item.getVoteAverage() / 2.0F);
            this.binding.ratingText.setText(String.valueOf(item.getVoteAverage()));
            // Dates are expected as yyyy-MM-dd and only the year is shown, so "2019-06-21" gives
            // "2019". A null or blank date clears the text. A parse failure is logged and clears the
            // text.
            if (item.getReleaseDate() != null && !item.getReleaseDate().trim().isEmpty()) {
                // Both formats use the default locale and lenient parsing, and parse reads only a
                // leading yyyy-MM-dd, so "2019-06-21T10:00" still gives "2019" and "2019-13-01"
                // rolls over to "2020".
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

            // The poster path goes to the loader with the adapter's context field, not the parent
            // view's context.
            PlaybackUtils.loadImage(ContentAdapter.this.context, this.binding.posterImage, item.getPosterPath());
            this.binding.labelText.setText(item.getLabel());
        }
    }
}
