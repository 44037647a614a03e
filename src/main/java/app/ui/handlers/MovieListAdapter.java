/*
 * Shows MediaItem3 records as media cards from ItemMediaBinding, using a click-callbacks object
 * and a settings helper supplied at construction. Every holder puts that one callbacks object into
 * its binding. Creating a holder also switches the callbacks' view action on or off from the
 * enable-item-actions setting. onBindViewHolder picks the listeners and title by type, sets the
 * new and status badges, and fills in the rating, release year, poster and label. The host assigns
 * context and movies.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ItemClickListener;
import app.ui.click.AnimeClickListener;
import app.ui.click.ClickActionListener;
import com.pandaflix.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import util.ClickCallbacks;
import util.PlaybackUtils;
import logging.Logger;
import databinding.ItemMediaBinding;
import media.MediaItem3;
import settings.AnimeStatusHelper;

public final class MovieListAdapter extends RecyclerView.Adapter<MovieListAdapter.MovieViewHolder> {
    public Context context;
    /**
     * One instance shared by every holder's binding; its viewCallback is set again each time a
     * holder is created.
     */
    public final ClickCallbacks listener;
    public List<MediaItem3> movies;
    /**
     * Read when each holder is created, to decide whether item actions are enabled.
     */
    public final AnimeStatusHelper settings;

    public final class MovieViewHolder extends SerieAdapter.SerieViewHolder {
        public static final int viewType = 0;
        public final ItemMediaBinding binding;
        // Owning adapter.
        public final MovieListAdapter adapter = MovieListAdapter.this;

        /**
         * Runs for every new holder, so the shared viewCallback follows the latest setting: a
         * value of 1 enables it, and any other value disables it.
         */
        public MovieViewHolder(ItemMediaBinding binding2) {
            super(binding2.getRoot(), new MediaCardRowAdapter.AnimeDetailsItemHolder.Owner(binding2.getRoot().getContext()));
            this.binding = binding2;
            binding2.setCallbacks(MovieListAdapter.this.listener);
            MovieListAdapter.this.listener.viewCallback.setEnabled(
                    MovieListAdapter.this.settings.getSettings().getEnableItemActions() == 1);
        }
    }

    public MovieListAdapter(AnimeStatusHelper preferences, ClickCallbacks itemClickListener) {
        this.settings = preferences;
        this.listener = itemClickListener;
    }

    public int getItemCount() {
        List<MediaItem3> list = this.movies;
        // A null list counts as empty and gives zero rows.
        return list != null ? list.size() : 0;
    }

    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MovieViewHolder(ItemMediaBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    public void onBindViewHolder(MovieViewHolder movieViewHolder, int position) {
        MovieListAdapter adapter = movieViewHolder.adapter;
        MediaItem3 movie = adapter.movies.get(position);
        // Only right-to-left locales change the label background here; other rows keep the
        // background the layout defines.
        if (PlaybackUtils.isRtl(Locale.getDefault())) {
            movieViewHolder.binding.labelText.setBackgroundResource(R.drawable.bg_label_rtl);
        }
        // A null sub label hides the view, and a sub label shows it again on a recycled row.
        if (movie.getSubLabel() != null) {
            movieViewHolder.binding.tagText.setText(movie.getSubLabel());
            movieViewHolder.binding.tagText.setVisibility(View.VISIBLE);
        } else {
            movieViewHolder.binding.tagText.setVisibility(View.GONE);
        }
        // type selects the click handlers. Types other than movie, serie and anime get no
        // listeners and no title here, and the previous item's are cleared. The new badge is
        // hidden unless a serie or anime branch shows it.
        String type = movie.getType();
        movieViewHolder.binding.newEpisodesBadge.setVisibility(View.GONE);
        // The constant string is the receiver of equals, so a null type falls through to the else
        // branch and clears the row instead of throwing.
        if ("movie".equals(type)) {
            // The selector numbers tell each listener which action to perform for a movie row.
            movieViewHolder.binding.itemCard.setOnLongClickListener(new SeriesLongClickListener(movieViewHolder, movie, 3));
            movieViewHolder.binding.itemCard.setOnClickListener(new ItemClickListener(movieViewHolder, movie, 7));
            movieViewHolder.binding.titleText.setText(movie.getTitle());
        } else if ("serie".equals(type)) {
            movieViewHolder.binding.titleText.setText(movie.getTitle());
            movieViewHolder.binding.itemCard.setOnLongClickListener(new EpisodeLongClickListener(movieViewHolder, movie, 3));
            movieViewHolder.binding.itemCard.setOnClickListener(new ClickActionListener(movieViewHolder, movie, 5));
            // A new flag of exactly 1 shows the badge; any other value leaves it hidden from the
            // reset above.
            if (movie.getNewFlag() == 1) {
                movieViewHolder.binding.newEpisodesBadge.setVisibility(View.VISIBLE);
            }
        } else if ("anime".equals(type)) {
            movieViewHolder.binding.titleText.setText(movie.getTitle());
            movieViewHolder.binding.itemCard.setOnLongClickListener(new ItemLongClickListener(movieViewHolder, movie, 3));
            movieViewHolder.binding.itemCard.setOnClickListener(new AnimeClickListener(movieViewHolder, movie, 6));
            if (movie.getNewFlag() == 1) {
                movieViewHolder.binding.newEpisodesBadge.setVisibility(View.VISIBLE);
            }
        } else {
            movieViewHolder.binding.titleText.setText("");
            movieViewHolder.binding.itemCard.setOnLongClickListener(null);
            movieViewHolder.binding.itemCard.setOnClickListener(null);
        }
        // A status flag of 1 shows the status badge; every other value hides it, which also clears
        // it on recycled rows.
        if (movie.getStatusFlag() == 1) {
            movieViewHolder.binding.statusBadge.setVisibility(View.VISIBLE);
        } else {
            movieViewHolder.binding.statusBadge.setVisibility(View.GONE);
        }
        // Half the rating goes to the stars, so 7 shows 3.5 stars, while the text shows the
        // unhalved value.
        movieViewHolder.binding.ratingBar.setRating(((float) movie.getRating()) / 2.0f);
        movieViewHolder.binding.ratingText.setText(String.valueOf(movie.getRating()));
        // Null or blank dates clear the year. Any other value is read as yyyy-MM-dd and reduced to
        // its year; one that fails to parse is logged and clears the year.
        if (movie.getReleaseDate() == null || movie.getReleaseDate().trim().isEmpty()) {
            movieViewHolder.binding.yearText.setText("");
        } else {
            // parse reads only a leading yyyy-MM-dd, so trailing time text still produces the
            // year.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            try {
                movieViewHolder.binding.yearText.setText(yearFormat.format(dateFormat.parse(movie.getReleaseDate())) + "");
            } catch (ParseException e) {
                Object[] objArr = {Arrays.toString(e.getStackTrace())};
                Logger.DEFAULT.log("%s", objArr);
                movieViewHolder.binding.yearText.setText("");
            }
        }
        PlaybackUtils.loadImage(movieViewHolder.adapter.context, movieViewHolder.binding.posterImage, movie.getPosterPath());
        // A null label leaves the label text empty, because TextView shows null as empty text.
        movieViewHolder.binding.labelText.setText(movie.getLabel());
    }
}
