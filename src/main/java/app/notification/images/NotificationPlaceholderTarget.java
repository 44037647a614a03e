package app.notification.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

import com.pandaflix.R;
import com.pandaflix.ui.notifications.NotificationManager;

import com.bumptech.glide.request.transition.Transition;

/**
 * Posts the notification without a link. Unlike the link variant, it still posts when loading
 * fails.
 */
public final class NotificationPlaceholderTarget extends CustomTarget {

    public final NotificationManager notificationManager;
    public final Bitmap[] bitmaps;
    public final String title;
    public final String body;

    public NotificationPlaceholderTarget(NotificationManager manager, Bitmap[] bitmaps, String title, String body){
        notificationManager = manager;
        this.bitmaps = bitmaps;
        this.title = title;
        this.body = body;
    }
    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // Slot 0 of the shared array holds the loaded bitmap, as in the link variant.
        bitmaps[0] = (Bitmap) resource ;
        NotificationManager.notifyWithImage(notificationManager, bitmaps[0], title, body);
    }
    @Override
    public final void onLoadCleared(Drawable placeholder) {

    }
    /** Falls back to the episode placeholder image when loading fails. */
    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // On failure the bitmaps array stays untouched, and the episode placeholder is decoded
        // from resources on every call.
        NotificationManager.notifyWithImage(notificationManager, BitmapFactory.decodeResource(notificationManager.getResources(), R.drawable.placehoder_episodes), title, body);
    }
}
