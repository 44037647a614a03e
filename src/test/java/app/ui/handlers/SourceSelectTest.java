/*
 * Feeds a fixed two-quality episode list to SourceSelectObserver for sources with different flags
 * and settings, then checks which screen opens. The load helper installs the given settings JSON,
 * builds a new StreamingAdapter and holder, delivers the episodes through onResult and drains the
 * main looper. It returns the next started intent, or null when a dialog or sheet was shown
 * instead. A new adapter on each load keeps the streamId from one call out of the next assertion.
 */
package app.ui.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.pandaflix.R;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.player.activities.EmbedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppConfig;
import media.MediaItem2;
import responses.EpisodeStreamsResponse;

/** A streaming source's loaded episodes open a quality picker or play along the source's route. */
@RunWith(RobolectricTestRunner.class)
public class SourceSelectTest {

    private static final Gson GSON = new Gson();

    private Activity activity;
    private StreamingAdapter adapter;
    /**
     * The 720p video comes first; the use_episode_link case expects exactly that first link.
     */
    private final EpisodeStreamsResponse episodes = GSON.fromJson("{\"episodes\":[{\"videos\":["
            + "{\"quality\":\"720p\",\"link\":\"http://s/720\"},{\"quality\":\"1080p\",\"link\":\"http://s/1080\"}]}]}",
            EpisodeStreamsResponse.class);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent load(String settings, String source) {
        RewardedDialogTest.settings(settings);
        adapter = new StreamingAdapter(activity);
        new SourceSelectObserver(new StreamingAdapter.StreamingHolder(adapter), GSON.fromJson(source, MediaItem2.class))
                .onResult(episodes);
        // The observer's result is handled through the main looper, so it is idled before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void withTheQualityDialogOnThePickedQualityPlays() {
        // With quality_dialog on, a list of the episode's qualities appears in order, so row 1 is
        // 1080p.
        load("{\"quality_dialog\":1}", "{\"title\":\"News\",\"link\":\"http://s/live\",\"stream_id\":\"7\"}");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("1080p", dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog.getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("http://s/1080", player.getStringExtra("link"));
        // The source's stream_id is kept on the adapter once a quality is played.
        assertEquals("7", adapter.streamId);
    }

    @Test
    public void aSourcePlaysAlongItsRoute() {
        // A source with embed "0" plays its own link, and its header and useragent are copied into
        // AppConfig.
        Intent player = load("{}", "{\"link\":\"http://s/live\",\"embed\":\"0\",\"stream_id\":\"3\",\"header\":\"http://ref/\",\"useragent\":\"UA\"}");
        assertEquals("http://s/live", player.getStringExtra("link"));
        assertEquals("3", adapter.streamId);
        assertEquals("http://ref/", AppConfig.header);
        assertEquals("UA", AppConfig.userAgent);

        player = load("{}", "{\"link\":\"http://s/live\",\"embed\":\"0\",\"use_episode_link\":1}");
        assertEquals("http://s/720", player.getStringExtra("link"));

        // With embed "1", the link goes to the embed screen.
        Intent embed = load("{}", "{\"link\":\"http://s/page\",\"embed\":\"1\"}");
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals("http://s/page", embed.getStringExtra("link"));

        // With player_chooser on, no activity starts; a sheet of players is shown instead.
        assertEquals(null, load("{\"player_chooser\":1}", "{\"title\":\"News\",\"link\":\"http://s/live\",\"embed\":\"0\"}"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The external player button starts an intent aimed at the package named below, carrying
        // the link as its data, and closes the sheet.
        sheet.findViewById(R.id.vlc).performClick();
        Intent vlc = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("http://s/live", vlc.getDataString());
        assertFalse(sheet.isShowing());
        // Re-shown so the in-app player button can be tapped on the same sheet.
        sheet.show();
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("http://s/live", shadowOf(activity).getNextStartedActivity().getStringExtra("link"));
    }
}
