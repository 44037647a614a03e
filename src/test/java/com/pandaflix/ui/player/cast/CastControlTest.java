/*
 * Checks that a connected Cast session shows the main screen's Cast button and that the button's
 * queue screen follows later changes to the queue. The single test resets the queue singleton,
 * opens the main screen and loads two items on a fake device, then clicks the button. It builds
 * the started controls screen by hand and compares the visible rows. A row's popup menu then
 * appends the first item again, and the test checks the rows and the toast. Ending the session at
 * the end matters because the Cast context is shared across tests.
 */
package com.pandaflix.ui.player.cast;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import downloads.DownloadsTabTest;
import queue.QueueState;

/** The main screen's Cast button (its overlay, n_2), the cast queue it opens (l0_2 g()) and a row's menu (QueueMenuItemClickListener). */
@RunWith(RobolectricTestRunner.class)
public class CastControlTest {

    /**
     * Builds a movie item whose title metadata is the given title and whose content id is a local
     * URL ending in that title, so the controls screen has a title to show.
     */
    private static MediaQueueItem item(String title) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, title);
        return new MediaQueueItem.Builder(new MediaInfo.Builder("http://127.0.0.1/" + title).setMetadata(metadata).build()).build();
    }

    /**
     * Reads only the row views currently attached to the list, in layout order, and assumes every
     * row is a TextView; rows scrolled out of view would be missed.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    @Test
    public void aDeviceShowsTheCastButtonWhoseQueueRedrawsAfterARowsMenuAddsToIt() throws Exception {
        // The queue state is a static singleton; clearing it through reflection stops a queue left
        // by an earlier test from showing up as extra rows.
        Field instance = QueueState.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        BaseActivity main = DownloadsTabTest.openMain();
        // Starting a session on the shared Cast context with an invented device is what makes the
        // Cast button visible and gives a remote client to load into.
        RemoteMediaClient device = CastContext.getSharedInstance(main).getSessionManager().startSession(new CastDevice("tv", "TV")).getRemoteMediaClient();
        // Loads A then B, starting at index 0 and position 0, so A is the current item and the
        // expected rows are A, B.
        device.queueLoad(new MediaQueueItem[] {item("A"), item("B")}, 0, 0, null);
        View cast = main.findViewById(R.id.cast_button);
        assertEquals(View.VISIBLE, cast.getVisibility());
        assertTrue(main.introductoryOverlay.toString().contains("shown"));

        // The click must also drop the introductory overlay, as the next assertion checks.
        cast.performClick();
        assertNull(main.introductoryOverlay);
        Intent controls = shadowOf(main).getNextStartedActivity();
        // Robolectric only records the started intent, so the controls screen is built from it
        // explicitly.
        ExpandedControlsActivity screen = Robolectric.buildActivity(ExpandedControlsActivity.class, controls).setup().get();
        assertEquals("A", ((TextView) screen.findViewById(R.id.cast_title)).getText().toString());
        RecyclerView queue = screen.findViewById(R.id.queue_list);
        assertEquals(List.of("A", "B"), rows(queue));

        // Clicking a row opens its popup menu, which is only posted once the looper runs, hence
        // the idle.
        queue.getChildAt(0).performClick();
        idle();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup wraps its list in containers, so the loop follows first children down until it
        // reaches the ListView.
        while (!(content instanceof ListView)) {
            content = ((ViewGroup) content).getChildAt(0);
        }
        ListView menu = (ListView) content;
        assertEquals("Add to queue", String.valueOf(((android.view.MenuItem) menu.getAdapter().getItem(2)).getTitle()));
        // Position 2 was just asserted to be "Add to queue", so this click appends the tapped item
        // A to the end of the queue.
        shadowOf(menu).performItemClick(2);
        idle();
        assertEquals(List.of("A", "B", "A"), rows(queue));
        assertEquals("Added to the queue", ShadowToast.getTextOfLatestToast());
        // Ends the session so later tests that use the shared Cast context start without one.
        CastContext.getSharedInstance(main).getSessionManager().endCurrentSession(true);
    }
}
