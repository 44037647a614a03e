/*
 * Starts the notification service with a title, body, image path and link, and reads what
 * Robolectric's shadow notification manager records. notify() builds the intent, runs the
 * service's create and startCommand, then polls until at least one notification is posted. One
 * test writes a real 8 by 8 PNG and expects a picture and a content intent. The other gives a
 * missing file and no link, and still expects a picture.
 */
package app.notification;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.pandaflix.ui.notifications.NotificationManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private List<Notification> notify(String image, String link) {
        // The intent's extras carry every input the service reads; a null image or link is passed
        // as a null extra.
        Intent intent = new Intent(context, NotificationManager.class)
                .putExtra(NotificationManager.EXTRA_TITLE, "New episode")
                .putExtra(NotificationManager.EXTRA_BODY, "Episode 2 is out")
                .putExtra(NotificationManager.EXTRA_IMAGE, image)
                .putExtra(NotificationManager.EXTRA_LINK, link);
        // startCommand(0, 1) delivers the intent with no flags and start id 1, as a first start
        // would.
        Robolectric.buildService(NotificationManager.class, intent).create().startCommand(0, 1);
        android.app.NotificationManager system = context.getSystemService(android.app.NotificationManager.class);
        // Posting may wait on image loading, so polling runs up to 300 rounds of idle() until the
        // shadow records one notification.
        for (int i = 0; i < 300 && shadowOf(system).getAllNotifications().isEmpty(); i++) {
            idle();
        }
        return shadowOf(system).getAllNotifications();
    }

    @Test
    public void aNotificationIsPostedWithItsImageAndALink() throws Exception {
        File image = new File(context.getCacheDir(), "poster.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real PNG is written into the cache directory so the image path points at a file
            // the service can decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<Notification> posted = notify(image.getPath(), "https://example.org/episode/2");
        assertEquals(1, posted.size());
        assertEquals("New episode", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(posted.get(0).contentIntent);
        // EXTRA_PICTURE is present only when a big picture was attached to the notification.
        assertNotNull(posted.get(0).extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void anImageThatFailsGivesThePlaceholder() {
        // The path names a file that was never written, and the link is null.
        List<Notification> posted = notify(new File(context.getCacheDir(), "missing.png").getPath(), null);
        assertEquals(1, posted.size());
        assertNotNull(posted.get(0).extras.get(Notification.EXTRA_PICTURE));
    }
}
