/*
 * Long-click handler for media cards in several adapters. mode picks the view holder class the
 * holder is cast to and how the item's title is shown in a short toast. Every branch returns
 * false, so Android treats the long click as not consumed.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import media.MediaItem3;

public final class EpisodeLongClickListener implements View.OnLongClickListener {
    /**
     * Any value other than 0 to 2 selects the SerieAdapter.SerieViewHolder branch; a holder of
     * another class than the mode expects makes the cast throw ClassCastException.
     */
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final MediaItem3 media;

    public EpisodeLongClickListener(final RecyclerView.ViewHolder holder, final MediaItem3 media, final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.media = media;
    }

    @Override
    public boolean onLongClick(final View view) {
        // Modes 0 and 2 hand the item to TitleToast with an empty prefix. Mode 1 builds the toast
        // here with the film prefix, and the default branch uses the series prefix.
        switch (this.mode) {
            case 0: {
                final MixedMediaAdapter.MixedViewHolder mixedViewHolder = (MixedMediaAdapter.MixedViewHolder)this.holder;
                final MediaItem3 mediaItem = this.media;
                final Context context = mixedViewHolder.outer.context;
                com.appodeal.ads.revenue.TitleToast.show(mediaItem, android.support.v4.media.SharedHelpers.builder(""), context, Toast.LENGTH_SHORT);
                return false;
            }
            case 1: {
                final ContentAdapter.ContentViewHolder contentViewHolder = (ContentAdapter.ContentViewHolder)this.holder;
                final MediaItem3 mediaItem = this.media;
                // The toast text is the film prefix followed by the title, shown for
                // Toast.LENGTH_SHORT in the content holder's outer context.
                Toast.makeText(contentViewHolder.outer.context, android.support.v4.media.SharedHelpers.builder("Filme: ").append(mediaItem.getTitle()).toString(), Toast.LENGTH_SHORT).show();
                return false;
            }
            case 2: {
                final MediaAdapter.MediaViewHolder mediaViewHolder = (MediaAdapter.MediaViewHolder)this.holder;
                final MediaItem3 mediaItem = this.media;
                final Context context = mediaViewHolder.outer.context;
                com.appodeal.ads.revenue.TitleToast.show(mediaItem, android.support.v4.media.SharedHelpers.builder(""), context, Toast.LENGTH_SHORT);
                return false;
            }
            default: {
                final SerieAdapter.SerieViewHolder serieViewHolder = (SerieAdapter.SerieViewHolder)this.holder;
                final MediaItem3 mediaItem = this.media;
                // The same as mode 1, but with the series prefix and the series holder's outer
                // context.
                Toast.makeText(serieViewHolder.outer.context, android.support.v4.media.SharedHelpers.builder("S\u00e9rie: ").append(mediaItem.getTitle()).toString(), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }
}
