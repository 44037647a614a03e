package app.ui.handlers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import media.MediaItem3;

/**
 * Long-press handler whose mode selects the ViewHolder cast; any value above 2 is treated as a
 * SerieViewHolder. It always returns false, so the press stays unconsumed.
 */
public final class EpisodeLongClickListener implements View.OnLongClickListener {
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
        // Modes 0 and 2 show no toast; they pass the item, an empty prefix, the holder's context
        // and 0 to a_2.i. Mode 1 toasts the title with a film label, and the default toasts it
        // with a series label.
        switch (this.mode) {
            case 0: {
                final MixedMediaAdapter.MixedViewHolder mixedViewHolder = (MixedMediaAdapter.MixedViewHolder)this.holder;
                final MediaItem3 mediaItem3 = this.media;
                final Context context = mixedViewHolder.outer.context;
                com.appodeal.ads.revenue.a_2.i(mediaItem3, android.support.v4.media.SharedHelpers.builder(""), context, 0);
                return false;
            }
            case 1: {
                final ContentAdapter.ContentViewHolder contentViewHolder = (ContentAdapter.ContentViewHolder)this.holder;
                final MediaItem3 mediaItem4 = this.media;
                Toast.makeText(contentViewHolder.outer.context, android.support.v4.media.SharedHelpers.builder("Filme: ").append(mediaItem4.getTitle()).toString(), Toast.LENGTH_SHORT).show();
                return false;
            }
            case 2: {
                final MediaAdapter.MediaViewHolder mediaViewHolder2 = (MediaAdapter.MediaViewHolder)this.holder;
                final MediaItem3 mediaItem5 = this.media;
                final Context context2 = mediaViewHolder2.outer.context;
                com.appodeal.ads.revenue.a_2.i(mediaItem5, android.support.v4.media.SharedHelpers.builder(""), context2, 0);
                return false;
            }
            default: {
                final SerieAdapter.SerieViewHolder serieViewHolder = (SerieAdapter.SerieViewHolder)this.holder;
                final MediaItem3 mediaItem6 = this.media;
                Toast.makeText(serieViewHolder.outer.context, android.support.v4.media.SharedHelpers.builder("S\u00e9rie: ").append(mediaItem6.getTitle()).toString(), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }
}
