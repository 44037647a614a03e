/*
 * Long-click handler for film cards in several adapters. mode picks the view holder class the
 * holder is cast to, and whether the film prefix is added to the title toast here or the item is
 * passed to TitleToast. Every branch returns false, leaving the long click unconsumed.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import media.MediaItem3;

public final class FilmLongClickListener implements View.OnLongClickListener {
    /**
     * 0 selects MixedViewHolder, 1 ListFilmHolder, 2 MediaViewHolder and 3 RowViewHolder; any
     * other value selects CarouselViewHolder. A holder of another class makes the cast throw
     * ClassCastException.
     */
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final MediaItem3 media;

    public FilmLongClickListener(final RecyclerView.ViewHolder holder, final MediaItem3 media, final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public boolean onLongClick(final View view) {
        // Modes 0 and 2 build the film-prefixed text themselves. Modes 1 and 3 and the default
        // branch pass the item, an empty prefix builder and the holder's context to TitleToast.
        switch (this.mode) {
            case 0: {
                final MixedMediaAdapter.MixedViewHolder mixedViewHolder = (MixedMediaAdapter.MixedViewHolder)this.holder;
                final MediaItem3 mediaItem = this.media;
                // Each toast uses the context of the adapter that encloses the holder, taken from
                // holder.outer, and lasts Toast.LENGTH_SHORT.
                Toast.makeText(mixedViewHolder.outer.context, android.support.v4.media.SharedHelpers.builder("Filme: ").append(mediaItem.getTitle()).toString(), Toast.LENGTH_SHORT).show();
                return false;
            }
            case 1: {
                final FilmListAdapter.ListFilmHolder listFilmHolder = (FilmListAdapter.ListFilmHolder)this.holder;
                final MediaItem3 mediaItem = this.media;
                final Context context = listFilmHolder.outer.context;
                // TitleToast receives the whole item, not only its title, together with the
                // duration.
                com.appodeal.ads.revenue.TitleToast.show(mediaItem, android.support.v4.media.SharedHelpers.builder(""), context, Toast.LENGTH_SHORT);
                return false;
            }
            case 2: {
                final MediaAdapter.MediaViewHolder mediaViewHolder = (MediaAdapter.MediaViewHolder)this.holder;
                final MediaItem3 mediaItem = this.media;
                Toast.makeText(mediaViewHolder.outer.context, android.support.v4.media.SharedHelpers.builder("Filme: ").append(mediaItem.getTitle()).toString(), Toast.LENGTH_SHORT).show();
                return false;
            }
            case 3: {
                final MediaRowAdapter.RowViewHolder rowViewHolder = (MediaRowAdapter.RowViewHolder)this.holder;
                final MediaItem3 mediaItem = this.media;
                final Context context = rowViewHolder.outer.context;
                com.appodeal.ads.revenue.TitleToast.show(mediaItem, android.support.v4.media.SharedHelpers.builder(""), context, Toast.LENGTH_SHORT);
                return false;
            }
            default: {
                final MediaCarouselAdapter.CarouselViewHolder carouselViewHolder = (MediaCarouselAdapter.CarouselViewHolder)this.holder;
                final MediaItem3 mediaItem = this.media;
                final Context context = carouselViewHolder.outer.context;
                com.appodeal.ads.revenue.TitleToast.show(mediaItem, android.support.v4.media.SharedHelpers.builder(""), context, Toast.LENGTH_SHORT);
                return false;
            }
        }
    }
}
