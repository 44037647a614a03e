package app.notification.images;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c9.c_2;

import com.pandaflix.ui.notifications.NotificationManager;

import d9.f_2;

/**
 * Image-load target that posts a notification with a link once the bitmap arrives. Placeholders
 * are ignored and there is no failure handler here.
 */
public final class NotificationImageTarget extends c_2 {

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
    public final void d(Object resource, f_2 transition) {
        // Slot 0 of the caller's array is filled before posting, so the caller can also see the
        // loaded bitmap.
        bitmaps[0] = (Bitmap) resource;
        NotificationManager.notifyWithLink(notificationManager, bitmaps[0], title, body , link);
    }
    @Override
    public final void b(Drawable placeholder) {

    }
}
