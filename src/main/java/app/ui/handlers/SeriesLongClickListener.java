/*
 * Long-click handler for series cards in several adapters. mode picks the view holder class the
 * holder is cast to and the prefix placed before the title in a short toast. Every branch returns
 * false, so the long click is not reported as consumed.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import media.MediaItem3;

public final class SeriesLongClickListener implements View.OnLongClickListener {
    /**
     * 0 selects MixedViewHolder, 1 GridViewHolder, 2 MediaViewHolder and 3 SerieViewHolder; any
     * other value selects CarouselViewHolder. A holder of another class makes the cast throw
     * ClassCastException.
     */
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final MediaItem3 media;

    public SeriesLongClickListener(final RecyclerView.ViewHolder holder, final MediaItem3 media, final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public boolean onLongClick(final View view) {
        // Modes 0 and 2 use the series prefix and mode 3 the film prefix. Mode 1 hands the item to
        // TitleToast, and the default branch appends the title to an empty prefix.
        switch (this.mode) {
            case 0: {
                final MixedMediaAdapter.MixedViewHolder holder = (MixedMediaAdapter.MixedViewHolder)this.holder;
                final MediaItem3 mediaItem = this.media;
                Toast.makeText(holder.outer.context, android.support.v4.media.SharedHelpers.builder("S\u00e9rie: ").append(mediaItem.getTitle()).toString(), Toast.LENGTH_SHORT).show();
                return false;
            }
            case 1: {
                final MediaGridAdapter.GridViewHolder gridViewHolder = (MediaGridAdapter.GridViewHolder)this.holder;
                final MediaItem3 mediaItem = this.media;
                final Context context = gridViewHolder.outer.context;
                // Mode 1 is the only branch that passes the whole item to TitleToast instead of
                // building the text here.
                com.appodeal.ads.revenue.TitleToast.show(mediaItem, android.support.v4.media.SharedHelpers.builder(""), context, Toast.LENGTH_SHORT);
                return false;
            }
            case 2: {
                final MediaAdapter.MediaViewHolder mediaViewHolder = (MediaAdapter.MediaViewHolder)this.holder;
                final MediaItem3 mediaItem = this.media;
                Toast.makeText(mediaViewHolder.outer.context, android.support.v4.media.SharedHelpers.builder("S\u00e9rie: ").append(mediaItem.getTitle()).toString(), Toast.LENGTH_SHORT).show();
                return false;
            }
            case 3: {
                final SerieAdapter.SerieViewHolder serieViewHolder = (SerieAdapter.SerieViewHolder)this.holder;
                final MediaItem3 mediaItem = this.media;
                Toast.makeText(serieViewHolder.outer.context, android.support.v4.media.SharedHelpers.builder("Filme: ").append(mediaItem.getTitle()).toString(), Toast.LENGTH_SHORT).show();
                return false;
            }
            default: {
                final MediaCarouselAdapter.CarouselViewHolder carouselViewHolder = (MediaCarouselAdapter.CarouselViewHolder)this.holder;
                final MediaItem3 mediaItem = this.media;
                // Because the builder starts empty, the carousel toast carries only the item's
                // title.
                Toast.makeText(carouselViewHolder.outer.context, android.support.v4.media.SharedHelpers.builder("").append(mediaItem.getTitle()).toString(), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }
}
