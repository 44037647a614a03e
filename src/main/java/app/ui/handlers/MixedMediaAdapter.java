package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;

import media.MediaItem3;

/**
 * Holds the details screen's media row under the name the AdMob and Audience Network callbacks
 * use; AdDetailsRowList.DetailsCallbacks is the one created.
 */
public class MixedMediaAdapter {

    /** A featured row: a tap looks its anime or serie up and opens its screen. */
    public static class ItemViewHolder extends AdManager.AdCallbacks {

        public ItemViewHolder(AdManager outer) {
            super(outer);
        }
    }

    /** A media row whose ad, once ended, opens the media's screen. */
    public abstract static class ViewHolder extends WatchlistEntryHolder.Row {

        public final AdDetailsRowList outer;

        protected ViewHolder(AdDetailsRowList outer) {
            super(outer);
            this.outer = outer;
        }

        /** Loads a rewarded ad in place of the one shown. */
        public void reloadInterstitial() {
            outer.loadRewardedAd();
        }

        public void openStreaming(MediaItem3 media) {
            open(StreamingetailsActivity.class, media);
        }

        public void openAnime(MediaItem3 media) {
            open(AnimeDetailsActivity.class, media);
        }

        public void openMovie(MediaItem3 media) {
            open(MovieDetailsActivity.class, media);
        }

        public void openSerie(MediaItem3 media) {
            open(SerieDetailsActivity.class, media);
        }

        /** Opens media by its type: "streaming", "anime", "movie" or "serie"; any other throws. */
        public void open(String type, MediaItem3 media) {
            switch (type) {
                case "streaming":
                    openStreaming(media);
                    break;
                case "anime":
                    openAnime(media);
                    break;
                case "movie":
                    openMovie(media);
                    break;
                case "serie":
                    openSerie(media);
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + type);
            }
        }

        private void open(Class<?> screen, MediaItem3 media) {
            outer.context.startActivity(new Intent(outer.context, screen).putExtra("movie", media));
        }
    }

    /**
     * A card under the name the long-press listeners' mode 0 casts to (EpisodeLongClickListener,
     * FilmLongClickListener, SeriesLongClickListener); no list of the tree creates that mode yet.
     */
    public abstract static class MixedViewHolder extends RecyclerView.ViewHolder {

        public final MediaCardRowAdapter.AnimeDetailsItemHolder.Owner outer;

        protected MixedViewHolder(View itemView, MediaCardRowAdapter.AnimeDetailsItemHolder.Owner outer) {
            super(itemView);
            this.outer = outer;
        }
    }
}
