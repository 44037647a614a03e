/*
 * Robolectric test of the streaming screen's ad error path: setUp seeds the settings with a reward
 * placement id and builds StreamingetailsActivity from an empty MediaItem3. The test then passes
 * an error to AdErrorListener.
 */
package app.streaming;

import static app.ui.handlers.RewardedDialogTest.settings;
import static app.ui.handlers.RewardedDialogTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.pandaflix.ui.streaming.StreamingetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import media.MediaItem3;

/** The ad callbacks of the streaming screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreenAdCallbacksTest {

    private final MediaItem3 stream = new MediaItem3();
    private StreamingetailsActivity streamScreen;

    @Before
    public void setUp() {
        settings("{\"unity_reward_placement_id\":\"rewarded\"}");
        streamScreen = Robolectric.buildActivity(StreamingetailsActivity.class,
                new Intent().putExtra("movie", stream)).setup().get();
    }

    @Test
    public void streamingAppnextErrorShowsItsMessage() {
        // The error text must appear verbatim as a toast, and no activity may be started.
        new AdErrorListener(streamScreen).adError("no fill");
        assertEquals("no fill", ShadowToast.getTextOfLatestToast());
        assertNull(started(streamScreen));
    }
}
