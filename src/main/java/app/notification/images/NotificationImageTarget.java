package app.notification.images;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

import com.pandaflix.ui.notifications.NotificationManager;

import com.bumptech.glide.request.transition.Transition;

/**
 * Image-load target that posts a notification with a link once the bitmap arrives. Placeholders
 * are ignored and there is no failure handler here.
 */
public final class NotificationImageTarget extends CustomTarget {

    public final NotificationManager notificationManager;
    public final Bitmap[] bitmaps;
    public final String title;
    public final String body;
    public final String link;

    public NotificationImageTarget(NotificationManager manager, Bitmap[] bitmaps, String title, String body, String link){
        notificationManager = manager;
        this.bitmaps = bitmaps;
        this.title = title;
        this.body = body;
        this.link = link;
    }
    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // Slot 0 of the caller's array is filled before posting, so the caller can also see the
        // loaded bitmap.
        bitmaps[0] = (Bitmap) resource;
        NotificationManager.notifyWithLink(notificationManager, bitmaps[0], title, body , link);
    }
    @Override
    public final void onLoadCleared(Drawable placeholder) {

    }
}
