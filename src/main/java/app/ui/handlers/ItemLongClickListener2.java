package app.ui.handlers;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import media.MediaItem3;

/**
 * One long-click listener for four list holders, with mode selecting the holder cast. Mode 3 and
 * any unknown value fall through to the series list case. Every branch returns false, so the long
 * press is reported as not consumed.
 */
public final class ItemLongClickListener2 implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final MediaItem3 item;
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
                // The four branches differ only in where the Context comes from: the adapter for
                // the first two, the owning fragment for the last two.
                MediaAdapter.MediaViewHolder holder = (MediaAdapter.MediaViewHolder) this.holder;
                MediaItem3 item = this.item;
                Context context = holder.adapter.context;
                com.appodeal.ads.revenue.a_2.i(item, android.support.v4.media.SharedHelpers.builder(""), context, 0);
                return false;
            }
            case 1: {
                ContentAdapter.ContentViewHolder holder2 = (ContentAdapter.ContentViewHolder) this.holder;
                MediaItem3 item2 = this.item;
                Context context2 = holder2.adapter.context;
                com.appodeal.ads.revenue.a_2.i(item2, android.support.v4.media.SharedHelpers.builder(""), context2, 0);
                return false;
            }
            case 2: {
                AnimeListFragment.AdapterHolderThree holder3 = (AnimeListFragment.AdapterHolderThree) this.holder;
                MediaItem3 item3 = this.item;
                Context context3 = holder3.fragment.context;
                com.appodeal.ads.revenue.a_2.i(item3, android.support.v4.media.SharedHelpers.builder(""), context3, 0);
                return false;
            }
            default: {
                SerieListFragment.AdapterHolderFour holder4 = (SerieListFragment.AdapterHolderFour) this.holder;
                MediaItem3 item4 = this.item;
                Context context4 = holder4.fragment.context;
                com.appodeal.ads.revenue.a_2.i(item4, android.support.v4.media.SharedHelpers.builder(""), context4, 0);
                return false;
            }
        }
    }
}
