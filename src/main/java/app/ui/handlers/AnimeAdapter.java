/*
 * Shows a list of MediaItem3 records as ranked top-ten cards inflated from item_toptten. The host
 * assigns context and movies directly, and getItemCount treats a null list as empty.
 * onBindViewHolder reads the item through the holder's adapter reference. It chooses the title,
 * rank and click handlers from the item's type, then fills in the rating, release year and poster.
 * Each holder keeps its binding, so binding a row needs no further view lookups.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ActionClickListener4;
import app.ui.click.ClickHandler;
import com.pandaflix.R;
import app.actions.MovieClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import util.PlaybackUtils;
import logging.Logger;
import app.bindings.ItemTopTenBinding;
import media.MediaItem3;

/**
 * context must be set before the first holder is created, because the holder constructor hands it
 * to SerieCardHolder and the binder uses it to load posters.
 */
public final class AnimeAdapter extends RecyclerView.Adapter<AnimeAdapter.AnimeHolder> {
    public Context context;
    /**
     * Backing list, where null means zero rows; positions from RecyclerView index it directly in
     * onBindViewHolder.
     */
    public List<MediaItem3> movies;

    public final class AnimeHolder extends SerieCardHolder.SerieCardItemHolder {
        public static final int viewType = 0;
        public final ItemTopTenBinding binding;
        // Owning adapter, read by the item listeners.
        public final AnimeAdapter adapter = AnimeAdapter.this;
        /** The adapter under the names the click dispatchers read. */
        public final AnimeAdapter outer = AnimeAdapter.this;
        /** Class-init marker the click dispatcher reads. */
        public static int FLAG;

        /**
         * The parent constructor receives a SerieCardHolder built from the adapter's context
         * together with the binding's root view.
         */
        public AnimeHolder(ItemTopTenBinding binding2) {
            super(new SerieCardHolder(AnimeAdapter.this.context), binding2.getRoot());
            this.binding = binding2;
        }
    }

    /**
     * A null list counts as empty, so RecyclerView shows no rows instead of failing.
     */
    public int getItemCount() {
        List<MediaItem3> list = this.movies;
        return list != null ? list.size() : 0;
    }

    /**
     * The card is inflated against the parent for its layout params but not attached, because
     * RecyclerView attaches rows itself; the null last argument supplies no binding component.
     */
    public AnimeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemTopTenBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_toptten, parent, false, null);
        return new AnimeHolder(binding);
    }

    public void onBindViewHolder(AnimeHolder animeHolder, int position) {
        AnimeAdapter adapter = animeHolder.adapter;
        // get throws if position falls outside movies, so the list and the adapter's notifications
        // must stay in step.
        MediaItem3 movie = adapter.movies.get(position);
        // A null sub label hides the view, and a sub label shows it again on a recycled row.
        if (movie.getSubLabel() != null) {
            animeHolder.binding.subLabel.setText(movie.getSubLabel());
            animeHolder.binding.subLabel.setVisibility(View.VISIBLE);
        } else {
            animeHolder.binding.subLabel.setVisibility(View.GONE);
        }
        String type = movie.getType();
        // A null type fails here with a NullPointerException, before hashCode is called.
        Objects.requireNonNull(type);
        // The hash code narrows the match, and equals confirms it in case two strings share a
        // hash. When type is none of the three, c stays 65535 and title, rank and listeners are
        // cleared, so a recycled row keeps none of the previous item's.
        char c = 65535;
        switch (type.hashCode()) {
            case 92962932:
                if (type.equals("anime")) {
                    c = 0;
                    break;
                }
                break;
            case 104087344:
                if (type.equals("movie")) {
                    c = 1;
                    break;
                }
                break;
            case 109326716:
                if (type.equals("serie")) {
                    c = 2;
                    break;
                }
                break;
        }
        // Each known type shows the title and a one-based rank: position 0 shows 1, and position 9
        // shows 10.
        if (c == 0) {
            animeHolder.binding.title.setText(movie.getTitle());
            TextView textView = animeHolder.binding.rankText;
            // The rank text is built by appending position + 1 to a builder that starts from an
            // empty string.
            StringBuilder rank = android.support.v4.media.SharedHelpers.builder("");
            rank.append(position + 1);
            textView.setText(rank.toString());
            animeHolder.binding.itemCard.setOnLongClickListener(new AnimeLongClickListener(animeHolder, movie, 2));
            animeHolder.binding.itemCard.setOnClickListener(new ClickHandler(animeHolder, movie, 7));
        } else if (c == 1) {
            animeHolder.binding.title.setText(movie.getTitle());
            TextView textView = animeHolder.binding.rankText;
            StringBuilder rank = android.support.v4.media.SharedHelpers.builder("");
            rank.append(position + 1);
            textView.setText(rank.toString());
            // Selector 0 makes ItemLongClickListener3 cast the holder to AnimeHolder and toast the
            // item's original name.
            animeHolder.binding.itemCard.setOnLongClickListener(new ItemLongClickListener3(animeHolder, movie, 0));
            animeHolder.binding.itemCard.setOnClickListener(new MovieClickListener(animeHolder, movie, 3));
        } else if (c == 2) {
            animeHolder.binding.title.setText(movie.getTitle());
            TextView textView = animeHolder.binding.rankText;
            StringBuilder rank = android.support.v4.media.SharedHelpers.builder("");
            rank.append(position + 1);
            textView.setText(rank.toString());
            // Selector 1 sends ItemLongClickListener3 to its default branch, which reads the
            // holder as a SerieCardItemHolder. AnimeHolder extends that class, so the cast
            // succeeds.
            animeHolder.binding.itemCard.setOnLongClickListener(new ItemLongClickListener3(animeHolder, movie, 1));
            animeHolder.binding.itemCard.setOnClickListener(new ActionClickListener4(animeHolder, movie, 5));
        } else {
            animeHolder.binding.title.setText("");
            animeHolder.binding.rankText.setText("");
            animeHolder.binding.itemCard.setOnLongClickListener(null);
            animeHolder.binding.itemCard.setOnClickListener(null);
        }
        // The star bar receives half the rating, so a rating of 8 fills 4 stars; the text shows
        // the unhalved value.
        animeHolder.binding.ratingBar.setRating(((float) movie.getRating()) / 2.0f);
        animeHolder.binding.ratingText.setText(String.valueOf(movie.getRating()));
        // Null or blank dates clear the year. Any other value is read as yyyy-MM-dd and reduced to
        // its year; one that fails to parse is logged and clears the year.
        if (movie.getReleaseDate() == null || movie.getReleaseDate().trim().isEmpty()) {
            animeHolder.binding.releaseYear.setText("");
        } else {
            // New formatters are created on every bind. parse reads only a leading yyyy-MM-dd, so
            // a value such as 2021-03-15T10:00 still gives 2021.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy");
            try {
                animeHolder.binding.releaseYear.setText(simpleDateFormat2.format(simpleDateFormat.parse(movie.getReleaseDate())) + "");
            } catch (ParseException e) {
                Object[] objArr = {Arrays.toString(e.getStackTrace())};
                Logger.DEFAULT.log("%s", objArr);
                animeHolder.binding.releaseYear.setText("");
            }
        }
        // The poster path is loaded with the adapter's context; PinnedAdapter loads the backdrop
        // path instead.
        PlaybackUtils.loadImage(animeHolder.adapter.context, animeHolder.binding.posterImage, movie.getPosterPath());
    }
}
