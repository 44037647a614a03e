package com.appodeal.ads.revenue;

import android.content.Context;
import android.widget.Toast;

import media.MediaItem3;

/**
 * The long-press toast of the media cards.
 */
public final class TitleToast {

    private TitleToast() {
    }

    /**
     * Toasts prefix + the item's title for the given duration.
     */
    public static void show(MediaItem3 item, StringBuilder prefix, Context context, int duration) {
        Toast.makeText(context, prefix.append(item.getTitle()).toString(), duration).show();
    }
}
