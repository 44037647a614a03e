/*
 * Shows a short toast naming a long-pressed media item. The kind value picks which view holder and
 * item type the stored values are cast to, and therefore which context the toast uses and whether
 * a prefix is added. The handler always returns false, so the long press is reported as not
 * consumed.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import media.MediaItem3;
import catalog.CatalogItem;

/**
 * long click listener on media items
 * shows a toast with the item's title or name
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final RecyclerView.ViewHolder holder;
    public final Object item;

    /**
     * In the switch, kind 0 casts to MediaAdapter.MediaViewHolder, 1 to
     * ContentAdapter.ContentViewHolder, 2 to CastListAdapter.CastHolder and 3 to
     * FavoriteAdapter.FavoriteHolder. Any other value falls to the SerieAdapter branch.
     */
    private static final int KIND_MOVIE  = 0;
    private static final int KIND_SERIE  = 1;
    private static final int KIND_FAVORITE = 2;
    private static final int KIND_HISTORY   = 3;

    public final int kind;

    public ItemLongClickListener(RecyclerView.ViewHolder holder, Object item, int kind) {
        this.kind    = kind;
        this.holder = holder;
        this.item       = item;
    }

    @Override
    public boolean onLongClick(View view) {
        // Only the holder for the chosen kind is assigned; the other four stay null.
        MediaAdapter.MediaViewHolder mediaViewHolder = null;
        ContentAdapter.ContentViewHolder contentViewHolder = null;
        CastListAdapter.CastHolder itemViewHolder = null;
        FavoriteAdapter.FavoriteHolder favoriteHolder = null;
        SerieAdapter.SerieViewHolder serieViewHolder = null;

        switch (kind) {
            case KIND_MOVIE:
                mediaViewHolder = (MediaAdapter.MediaViewHolder) holder;
                MediaItem3 mediaItem3 = (MediaItem3) item;
                // An empty builder with the title appended yields the bare title, so an item
                // titled Dune toasts as Dune.
                Toast.makeText(mediaViewHolder.adapter.context, android.support.v4.media.SharedHelpers.builder("").append(mediaItem3.getTitle()).toString(), Toast.LENGTH_SHORT).show();
                break;
            case KIND_SERIE:
                contentViewHolder = (ContentAdapter.ContentViewHolder) holder;
                MediaItem3 serieItem = (MediaItem3) item;
                // This kind adds a prefix, so the same title toasts as Série: Dune.
                Toast.makeText(contentViewHolder.outer.context, android.support.v4.media.SharedHelpers.builder("S\u00e9rie: ").append(serieItem.getTitle()).toString(), Toast.LENGTH_SHORT).show();
                break;
            case KIND_FAVORITE:
                itemViewHolder = (CastListAdapter.CastHolder) holder;
                MediaItem3 castItem = (MediaItem3) item;
                Context castContext = itemViewHolder.outer.context;
                // These two kinds leave the message text to TitleToast.show, passing the item, an
                // empty builder, the context and the short duration.
                com.appodeal.ads.revenue.TitleToast.show(castItem, android.support.v4.media.SharedHelpers.builder(""), castContext, Toast.LENGTH_SHORT);
                break;
            case KIND_HISTORY:
                favoriteHolder = (FavoriteAdapter.FavoriteHolder) holder;
                MediaItem3 favoriteItem = (MediaItem3) item;
                Context favoriteContext = favoriteHolder.owner.context;
                com.appodeal.ads.revenue.TitleToast.show(favoriteItem, android.support.v4.media.SharedHelpers.builder(""), favoriteContext, Toast.LENGTH_SHORT);
                break;
            default:
                serieViewHolder = (SerieAdapter.SerieViewHolder) holder;
                CatalogItem catalogItem = (CatalogItem) item;
                // The default branch reads getName from a CatalogItem instead of a title from a
                // media item.
                Toast.makeText(serieViewHolder.owner.context, android.support.v4.media.SharedHelpers.builder("").append(catalogItem.getName()).toString(), Toast.LENGTH_SHORT).show();
                break;
        }
        return false;
    }
}
