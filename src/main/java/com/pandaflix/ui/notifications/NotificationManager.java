/*
 * Runs as a started service that turns an intent's title, body, image address and optional link
 * into a posted notification. onStartCommand hands the image load to Glide with one of two
 * targets, chosen by whether a link extra is present. The static notifyWithImage and
 * notifyWithLink build through builder and post through post, and notifyWithLink also adds a tap
 * action that opens the link.
 */
package com.pandaflix.ui.notifications;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.notification.images.NotificationImageTarget;
import app.notification.images.NotificationPlaceholderTarget;
import com.bumptech.glide.Glide;
import com.pandaflix.R;

/**
 * Shows the notifications that come in as intents with a title, a body, an image and an optional
 * link, once the image has loaded.
 */
public class NotificationManager extends Service {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BODY = "body";
    public static final String EXTRA_IMAGE = "image";
    public static final String EXTRA_LINK = "link";
    /**
     * The same channel id is used by builder and by the channel post creates; on Android 8 and
     * later a notification whose channel does not exist is not shown.
     */
    public static final String CHANNEL = "notifications";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String title = intent.getStringExtra(EXTRA_TITLE);
        String body = intent.getStringExtra(EXTRA_BODY);
        String link = intent.getStringExtra(EXTRA_LINK);
        Bitmap[] bitmaps = new Bitmap[1];
        // With no link extra the placeholder target is used; otherwise the image target also
        // receives the link. The load is asynchronous, so nothing is posted within this method
        // itself.
        Glide.with(getApplicationContext()).asBitmap().load(intent.getStringExtra(EXTRA_IMAGE))
                .into(link == null ? new NotificationPlaceholderTarget(this, bitmaps, title, body) : new NotificationImageTarget(this, bitmaps, title, body, link));
        // If the process is killed, the system does not restart the service unless new intents are
        // pending.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means the service cannot be bound; it is only started.
        return null;
    }

    public static void notifyWithImage(NotificationManager manager, Bitmap image, String title, String body) {
        manager.post(manager.builder(image, title, body));
    }

    public static void notifyWithLink(NotificationManager manager, Bitmap image, String title, String body, String link) {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Request code 0 is the same for every link, but the intents differ by their data Uri, so
        // each distinct link gets its own PendingIntent. FLAG_IMMUTABLE is required for apps
        // targeting Android 12 and later.
        manager.post(manager.builder(image, title, body).setContentIntent(PendingIntent.getActivity(manager, 0, open, PendingIntent.FLAG_IMMUTABLE)));
    }

    /**
     * The same bitmap is both the large icon and the expanded picture; auto-cancel removes the
     * notification when it is tapped.
     */
    private NotificationCompat.Builder builder(Bitmap image, String title, String body) {
        return new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(body)
                .setLargeIcon(image)
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image))
                .setAutoCancel(true);
    }

    private void post(NotificationCompat.Builder builder) {
        // Channels exist only from API 26. Creating an existing channel again does not reset the
        // importance the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(android.app.NotificationManager.class)
                    .createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.app_name), android.app.NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The id is the low 32 bits of the clock, so posts usually get new ids and do not replace
        // each other. Two posts in the same millisecond share an id, and the second replaces the
        // first.
        NotificationManagerCompat.from(this).notify((int) System.currentTimeMillis(), builder.build());
    }
}
