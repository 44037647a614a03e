package com.appodeal.ads.revenue;

import android.content.Context;
import android.widget.Toast;

import media.MediaItem3;

/**
 * R8-outlined helper of the app (not Appodeal).
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * Toasts prefix + the item's title: the long-press toast of the media cards. Callers pass
     * e_2.e("") as prefix and 0 / Toast.LENGTH_SHORT as duration; their sibling branches write
     * Toast.makeText(ctx, e_2.e(prefix).append(item.getTitle()).toString(), LENGTH_SHORT).show().
     * Also called as com.appodeal.ads.revenue.ToastHelper.showText (ItemLongClickListener3:43).
     */
    public static void i(MediaItem3 item, StringBuilder prefix, Context context, int duration) {
        Toast.makeText(context, prefix.append(item.getTitle()).toString(), duration).show();
    }
}
