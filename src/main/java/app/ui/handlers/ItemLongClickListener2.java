/*
 * Long-press handler for media cards in four adapters. mode picks the holder type to cast to, and
 * the cast is used only to reach a Context. Every branch then shows a short toast for the item.
 * Each branch returns false, which reports the long press as not consumed.
 */
package app.ui.handlers;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import media.MediaItem3;

public final class ItemLongClickListener2 implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final MediaItem3 item;
    /**
     * Values 0, 1 and 2 select the first three holder types; any other value falls to the default
     * branch, which expects a pinned-card holder.
     */
    public final int mode;

    public ItemLongClickListener2(RecyclerView.ViewHolder holder, MediaItem3 item, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (mode) {
            case 0: {
                MediaAdapter.MediaViewHolder holder = (MediaAdapter.MediaViewHolder) this.holder;
                MediaItem3 item = this.item;
                // Modes 0 and 1 read the context from the holder's adapter; mode 2 and the default
                // branch read it from the holder's fragment.
                Context context = holder.adapter.context;
                com.appodeal.ads.revenue.TitleToast.show(item, android.support.v4.media.SharedHelpers.builder(""), context, android.widget.Toast.LENGTH_SHORT);
                return false;
            }
            case 1: {
                ContentAdapter.ContentViewHolder holder = (ContentAdapter.ContentViewHolder) this.holder;
                MediaItem3 item = this.item;
                Context context = holder.adapter.context;
                com.appodeal.ads.revenue.TitleToast.show(item, android.support.v4.media.SharedHelpers.builder(""), context, android.widget.Toast.LENGTH_SHORT);
                return false;
            }
            case 2: {
                AnimeListRowAdapter.CardHolder holder = (AnimeListRowAdapter.CardHolder) this.holder;
                MediaItem3 item = this.item;
                Context context = holder.fragment.context;
                com.appodeal.ads.revenue.TitleToast.show(item, android.support.v4.media.SharedHelpers.builder(""), context, android.widget.Toast.LENGTH_SHORT);
                return false;
            }
            // A holder of a different type than the mode implies throws ClassCastException here or
            // in the cases above.
            default: {
                SerieRowCards.PinnedCardHolder holder = (SerieRowCards.PinnedCardHolder) this.holder;
                MediaItem3 item = this.item;
                Context context = holder.fragment.context;
                com.appodeal.ads.revenue.TitleToast.show(item, android.support.v4.media.SharedHelpers.builder(""), context, android.widget.Toast.LENGTH_SHORT);
                return false;
            }
        }
    }
}
