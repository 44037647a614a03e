/*
 * Handles a long click on a media card by showing the item's name in a short toast. The int given
 * at construction decides which holder class is expected and which toast helper is used.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import media.MediaItem3;

public final class ItemLongClickListener3 implements View.OnLongClickListener {
    public final int type;
    public final RecyclerView.ViewHolder holder;
    public final MediaItem3 movie;

    public ItemLongClickListener3(RecyclerView.ViewHolder holder, MediaItem3 movie, int type) {
        this.type = type;
        this.holder = holder;
        this.movie = movie;
    }

    /**
     * Selector 0 needs an AnimeAdapter.AnimeHolder and toasts getOriginalName. Any other value
     * needs a SerieCardItemHolder and passes the item, an empty builder and the context to
     * TitleToast. A holder of any other class throws ClassCastException.
     */
    public final boolean onLongClick(View view) {
        switch (type) {
            case 0: {
                AnimeAdapter.AnimeHolder holder = (AnimeAdapter.AnimeHolder) this.holder;
                MediaItem3 simpleAnimeModel = this.movie;
                Context context = holder.adapter.context;
                Toast.makeText(context, android.support.v4.media.SharedHelpers.builder("").append(simpleAnimeModel.getOriginalName()).toString(),
                        Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                SerieCardHolder.SerieCardItemHolder holder = (SerieCardHolder.SerieCardItemHolder) this.holder;
                MediaItem3 simpleAnimeModel = this.movie;
                Context context = holder.adapter.context;
                com.appodeal.ads.revenue.TitleToast.show(simpleAnimeModel, android.support.v4.media.SharedHelpers.builder(""), context, Toast.LENGTH_SHORT);
                break;
            }
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
