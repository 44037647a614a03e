/*
 * Exercises QueueMenuItemClickListener against a cast session: a test starts a session on a fake
 * device, optionally loads a queue, picks a menu action, then checks the device's queue, what it
 * plays, the toast and whether the expanded controls opened. setUp ends any session and clears the
 * QueueState singleton through reflection, so a queue kept by one test is not seen by the next.
 * The last test relies on that state carrying over between two devices within a single test.
 */
package app.dialog.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.pandaflix.R;
import com.pandaflix.ui.player.cast.ExpandedControlsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import queue.QueueState;

/** The cast popup: play now, play next and add to queue on the cast device. */
@RunWith(RobolectricTestRunner.class)
public class CastQueueTest {

    private Activity activity;
    private SessionManager sessions;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sessions = CastContext.getSharedInstance(activity).getSessionManager();
        sessions.endCurrentSession(true);
        // Without this reset getInstance would hand back the state the previous test left.
        Field instance = QueueState.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static MediaInfo media(String title) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, title);
        // The content id is derived from the title, so each title gives a distinct media.
        return new MediaInfo.Builder("http://127.0.0.1/" + title).setMetadata(metadata).build();
    }

    /** A device that plays the queue of titles, from the one at start. */
    private RemoteMediaClient device(int start, String... titles) {
        RemoteMediaClient client = sessions.startSession(new CastDevice("tv", "TV")).getRemoteMediaClient();
        // With no titles nothing is loaded and the device stays idle; otherwise the titles are
        // queued in order, playing from index start at position 0.
        if (titles.length > 0) {
            MediaQueueItem[] items = new MediaQueueItem[titles.length];
            for (int i = 0; i < titles.length; i++) {
                items[i] = new MediaQueueItem.Builder(media(titles[i])).build();
            }
            client.queueLoad(items, start, 0, null);
        }
        return client;
    }

    private boolean pick(RemoteMediaClient client, String title, int action) {
        // Returns whether the listener handled the action.
        return new QueueMenuItemClickListener(activity, media(title), client, 0).onMenuItemClick(new RoboMenuItem(action));
    }

    private static List<String> queue(RemoteMediaClient client) {
        List<String> titles = new ArrayList<>();
        for (MediaQueueItem item : client.getMediaStatus().getQueueItems()) {
            titles.add(item.getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE));
        }
        return titles;
    }

    private static String playing(RemoteMediaClient client) {
        return client.getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE);
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void playNowOnAnIdleDeviceLoadsTheMediaAndOpensTheExpandedControls() {
        RemoteMediaClient client = device(0);
        assertTrue(pick(client, "Dune", R.id.action_play_now));
        assertEquals(List.of("Dune"), queue(client));
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, client.getMediaStatus().getPlayerState());
        assertEquals(ExpandedControlsActivity.class.getName(), started().getComponent().getClassName());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playNextGoesRightAfterTheCurrentItemOrAtTheEndAfterTheLast() {
        // From index 0 of A, B, X goes right after A, giving A, X, B with A still playing; from
        // index 1, Y lands after the last item B.
        RemoteMediaClient client = device(0, "A", "B");
        assertTrue(pick(client, "X", R.id.action_play_next));
        assertEquals(List.of("A", "X", "B"), queue(client));
        assertEquals("A", playing(client));
        assertEquals("Added to play next", ShadowToast.getTextOfLatestToast());

        client = device(1, "A", "B");
        pick(client, "Y", R.id.action_play_next);
        assertEquals(List.of("A", "B", "Y"), queue(client));
        assertEquals("B", playing(client));
        assertNull(started());
    }

    @Test
    public void addToQueueAppendsAndPlayNowPlaysBeforeTheCurrentItem() {
        RemoteMediaClient client = device(0, "A", "B");
        assertTrue(pick(client, "X", R.id.action_add_to_queue));
        assertEquals(List.of("A", "B", "X"), queue(client));
        assertEquals("Added to the queue", ShadowToast.getTextOfLatestToast());
        assertNull(started());

        // Play now puts Z ahead of the current A rather than replacing it, plays it and opens the
        // expanded controls; an id other than the three actions is not handled.
        assertTrue(pick(client, "Z", R.id.action_play_now));
        assertEquals(List.of("Z", "A", "B", "X"), queue(client));
        assertEquals("Z", playing(client));
        assertEquals(ExpandedControlsActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(pick(client, "W", R.id.cast_title));
    }

    @Test
    public void aQueueTheCurrentDeviceDoesNotHoldIsLoadedOnItWholeWithTheNewItemPlaying() {
        // The first device's queue, A and B plus the added C, is kept; on the idle second device
        // play next is refused, while add to queue loads that kept queue with X appended and
        // playing, after which QueueState is no longer marked loaded.
        RemoteMediaClient first = device(0, "A", "B");
        pick(first, "C", R.id.action_add_to_queue);
        RemoteMediaClient next = device(0);
        assertFalse(pick(next, "X", R.id.action_play_next));
        assertTrue(pick(next, "X", R.id.action_add_to_queue));
        assertEquals(List.of("A", "B", "C", "X"), queue(next));
        assertEquals("X", playing(next));
        assertFalse(QueueState.getInstance(activity).loaded);
    }
}
