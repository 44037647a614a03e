/*
 * Shows MediaItem3 records as pinned cards inflated from item_pinned. The host sets context and
 * movies, and a null list yields zero rows. onBindViewHolder picks the title, the new badge and
 * the listeners by type, falling back to the movie handlers for any other type. It then fills in
 * the rating, the release year and the backdrop image.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ItemClickListener;
import app.ui.click.ActionClickListener3;
import com.google.android.material.snackbar.MediaClickListener;
import com.pandaflix.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import util.PlaybackUtils;
import logging.Logger;
import app.bindings.ItemPinnedBinding;
import media.MediaItem3;

public final class PinnedAdapter extends RecyclerView.Adapter<PinnedAdapter.PinnedViewHolder> {
    public Context context;
    public List<MediaItem3> movies;

    public final class PinnedViewHolder extends SerieRowCards.PinnedCardHolder {
        public static final int viewType = 0;
        public final ItemPinnedBinding binding;
        // Owning adapter.
        public final PinnedAdapter adapter = PinnedAdapter.this;

        public PinnedViewHolder(ItemPinnedBinding binding2) {
            // The parent PinnedCardHolder receives the root view and this adapter.
            super(binding2.getRoot(), PinnedAdapter.this);
            this.binding = binding2;
        }
    }

    public int getItemCount() {
        List<MediaItem3> list = this.movies;
        // A null list counts as empty and gives zero rows.
        return list != null ? list.size() : 0;
    }

    public PinnedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The card is inflated against the parent for its layout params but left unattached,
        // because RecyclerView attaches rows itself.
        ItemPinnedBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_pinned, parent, false, null);
        return new PinnedViewHolder(binding);
    }

    public void onBindViewHolder(PinnedViewHolder pinnedViewHolder, int position) {
        PinnedAdapter adapter = pinnedViewHolder.adapter;
        // get throws if position is outside movies, so changes to the list must be reported to the
        // adapter.
        MediaItem3 movie = adapter.movies.get(position);
        // A null sub label hides the view, and a sub label shows it again on a recycled row.
        if (movie.getSubLabel() != null) {
            pinnedViewHolder.binding.subLabel.setText(movie.getSubLabel());
            pinnedViewHolder.binding.subLabel.setVisibility(View.VISIBLE);
        } else {
            pinnedViewHolder.binding.subLabel.setVisibility(View.GONE);
        }
        // getType must not be null, or equals throws. Types other than anime and serie get the
        // movie listeners. The new badge is hidden unless an anime or serie branch shows it.
        pinnedViewHolder.binding.newBadge.setVisibility(View.GONE);
        // Every branch sets the title, so recycled rows never keep the previous item's title.
        if (movie.getType().equals("anime")) {
            pinnedViewHolder.binding.title.setText(movie.getTitle());
            if (movie.getNewFlag() == 1) {
                pinnedViewHolder.binding.newBadge.setVisibility(View.VISIBLE);
            }
            // A new flag of 1 shows the badge before the anime listeners are attached, and the
            // selectors pick each listener's action.
            pinnedViewHolder.binding.itemCard.setOnLongClickListener(new ItemLongClickListener2(pinnedViewHolder, movie, 3));
            pinnedViewHolder.binding.itemCard.setOnClickListener(new MediaClickListener(pinnedViewHolder, movie, 10));
        } else if (movie.getType().equals("serie")) {
            pinnedViewHolder.binding.title.setText(movie.getTitle());
            if (movie.getNewFlag() == 1) {
                pinnedViewHolder.binding.newBadge.setVisibility(View.VISIBLE);
            }
            pinnedViewHolder.binding.itemCard.setOnLongClickListener(new FilmLongClickListener(pinnedViewHolder, movie, 4));
            pinnedViewHolder.binding.itemCard.setOnClickListener(new ActionClickListener3(pinnedViewHolder, movie, 8));
        } else {
            // Any type other than anime or serie, movie included, takes these listeners with
            // selectors 4 and 8.
            pinnedViewHolder.binding.itemCard.setOnLongClickListener(new SeriesLongClickListener(pinnedViewHolder, movie, 4));
            pinnedViewHolder.binding.itemCard.setOnClickListener(new ItemClickListener(pinnedViewHolder, movie, 8));
            pinnedViewHolder.binding.title.setText(movie.getTitle());
        }
        // Half the rating goes to the stars, so 9 shows 4.5 stars; the text shows the unhalved
        // value.
        pinnedViewHolder.binding.ratingBar.setRating(((float) movie.getRating()) / 2.0f);
        pinnedViewHolder.binding.ratingText.setText(String.valueOf(movie.getRating()));
        // Null or blank dates clear the year. Any other value is read as yyyy-MM-dd and reduced to
        // its year; one that fails to parse is logged and clears the year.
        if (movie.getReleaseDate() == null || movie.getReleaseDate().trim().isEmpty()) {
            pinnedViewHolder.binding.releaseYear.setText("");
        } else {
            // parse reads only a leading yyyy-MM-dd, so a value with trailing time text still
            // gives its year.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            try {
                pinnedViewHolder.binding.releaseYear.setText(yearFormat.format(dateFormat.parse(movie.getReleaseDate())) + "");
            } catch (ParseException e) {
                Object[] objArr = {Arrays.toString(e.getStackTrace())};
                Logger.DEFAULT.log("%s", objArr);
                pinnedViewHolder.binding.releaseYear.setText("");
            }
        }
        // The backdrop path is loaded rather than the poster path used by the other adapters.
        PlaybackUtils.loadImage(pinnedViewHolder.adapter.context, pinnedViewHolder.binding.posterImage, movie.getBackdropPath());
    }
}
