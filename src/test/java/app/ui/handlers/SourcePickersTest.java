/*
 * Drives the episode source picker and the anime sheet's click listener under Robolectric, and
 * checks where each choice leads. Setup builds a bare activity, a PromptRowAdapter and its
 * SourceOption picker. It also ends any cast session and clears the static header and user agent
 * in AppConfig, so each test starts with no device and no headers; tearDown ends the session
 * again. The pick helper shows the picker for a three-server episode, taps one row, drains the
 * main looper and returns the next started intent. The tests read that intent as the in-app
 * player, the embed page or an external view intent, or expect null when a cast device took the
 * video.
 */
package app.ui.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.player.activities.EmbedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppConfig;
import android.app.Dialog;

import media.MediaItem2;
import media.MediaItem3;
import streams.StreamLink;
import responses.EpisodeStreamsResponse;

/** A source picked from a serie episode's servers opens the way the source asks for. */
@RunWith(RobolectricTestRunner.class)
public class SourcePickersTest {

    /**
     * One Gson instance fills the model fixtures straight from JSON strings, so no setters are
     * needed to build them.
     */
    private static final Gson GSON = new Gson();

    private Activity activity;
    private PromptRowAdapter adapter;
    private PromptRowAdapter.PromptRowHolder.SourceOption picker;
    private SessionManager sessions;
    /**
     * Only the name is set; the direct-source test expects the picker to copy it into
     * adapter.mediaName.
     */
    private final MediaItem2 serie = GSON.fromJson("{\"name\":\"Dark\"}", MediaItem2.class);
    /**
     * Three videos whose order fixes the row indexes the tests tap. Row 0 is direct with a header
     * and user agent. Row 1 is flagged both embed and external, to show that embed decides. Row 2
     * is external only with an empty header, which the external test expects to leave the header
     * from row 0 in place.
     */
    private final EpisodeStreamsResponse episode = GSON.fromJson("{\"episodes\":[{\"videos\":["
            + "{\"server\":\"Direct\",\"link\":\"http://s1/e1.m3u8\",\"header\":\"http://s1/\",\"useragent\":\"UA1\"},"
            + "{\"server\":\"Embed\",\"link\":\"http://s2/embed/e1\",\"embed\":1,\"external\":1},"
            + "{\"server\":\"External\",\"link\":\"http://s3/e1\",\"external\":1,\"header\":\"\"}]}]}", EpisodeStreamsResponse.class);

    @Before
    public void setUp() {
        // Installs an empty settings object through the helper in RewardedDialogTest before any
        // adapter is built.
        RewardedDialogTest.settings("{}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new PromptRowAdapter(activity);
        // The picker wraps a holder of the adapter, so values the picker stores, such as
        // mediaName, are read back from the adapter.
        picker = new PromptRowAdapter.PromptRowHolder.SourceOption(new PromptRowAdapter.PromptRowHolder(adapter));
        sessions = CastContext.getSharedInstance(activity).getSessionManager();
        // CastContext is a shared instance, so a session left open by the cast test would
        // otherwise send direct sources to that device instead of starting an activity.
        sessions.endCurrentSession(true);
        // AppConfig's fields are static; resetting them means the header assertions only see
        // values written during the current test.
        AppConfig.header = null;
        AppConfig.userAgent = null;
    }

    @After
    public void tearDown() {
        // Ends the session the cast test starts, so it cannot outlive that test.
        sessions.endCurrentSession(true);
    }

    /** Opens the picker on the episode and taps the server at row. */
    private Intent pick(int row) {
        // Position 4 is passed through unchanged and comes back as the "position" extra in the
        // direct-source test.
        picker.show(episode, serie, 4);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Guards the row order: if row 1 is not "Embed", the row numbers the tests tap no longer
        // match the fixture's servers.
        assertEquals("Embed", dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog.getListView()).performItemClick(row);
        // The click's work is posted to the main looper; without idling, no activity would be
        // recorded yet.
        shadowOf(Looper.getMainLooper()).idle();
        // Consumes the recorded intent, or returns null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aPickedDirectSourcePlaysTheSerieInTheAppWithItsHeaders() {
        Intent player = pick(0);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("http://s1/e1.m3u8", player.getStringExtra("link"));
        assertEquals(4, player.getIntExtra("position", -1));
        assertEquals("Dark", adapter.mediaName);
        assertEquals("http://s1/", AppConfig.header);
        assertEquals("UA1", AppConfig.userAgent);
    }

    @Test
    public void anEmbedSourceOpensItsPageEvenWhenItIsAlsoExternal() {
        Intent embed = pick(1);
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        // Building EmbedActivity from the returned intent checks that the intent carries the link
        // all the way to the page's WebView.
        EmbedActivity page = Robolectric.buildActivity(EmbedActivity.class, embed).setup().get();
        assertEquals("http://s2/embed/e1", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void anExternalSourceGoesToAnotherAppAndKeepsTheEarlierHeaders() {
        pick(0);
        Intent external = pick(2);
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("http://s3/e1", external.getDataString());
        assertEquals("http://s1/", AppConfig.header);
    }

    @Test
    public void withACastDeviceConnectedADirectSourcePlaysOnTheDevice() {
        // Starts a session on a device named TV; its remote media client is where the direct link
        // should arrive.
        RemoteMediaClient device = sessions.startSession(new CastDevice("tv", "TV")).getRemoteMediaClient();
        // Null because playback went to the device and no activity was started.
        assertNull(pick(0));
        assertEquals("http://s1/e1.m3u8", device.getMediaInfo().getContentId());
    }

    @Test
    public void theDetailsSheetsInAppRowPlaysThePickedVideoOfTheFirstAnimeEpisode() {
        AdDetailsRowList.DetailsCallbacks details = new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(activity));
        // One anime episode with one stream link holding two videos (720, then 1080), plus one
        // section named E3.
        MediaItem3 anime = GSON.fromJson("{\"title\":\"Naruto\",\"anime_episodes\":[{\"stream_links\":[{\"videos\":["
                + "{\"link\":\"http://a/720\"},{\"link\":\"http://a/1080\"}]}]}],"
                + "\"sections\":[{\"name\":\"E3\",\"link\":\"http://a/e3\"}]}", MediaItem3.class);
        // The sheet is shown first so the test can observe the listener dismissing it.
        Dialog sheet = new Dialog(activity);
        sheet.show();

        new SourcePickerClickListener(details, anime, 1, sheet, 0).onClick(null);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("http://a/1080", player.getStringExtra("link"));
        assertEquals(StreamLink.class, player.getSerializableExtra("movie").getClass());
        assertFalse(sheet.isShowing());

        // Shown again so the second listener's dismissal is observable as well.
        sheet.show();
        // With the same index and last argument 1, the section's link plays instead, with the
        // index as the position and the anime itself as the "movie" extra.
        new SourcePickerClickListener(details, anime, 1, sheet, 1).onClick(null);
        player = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://a/e3", player.getStringExtra("link"));
        assertEquals(1, player.getIntExtra("position", -1));
        assertEquals("Naruto", ((MediaItem3) player.getSerializableExtra("movie")).getTitle());
        assertFalse(sheet.isShowing());
    }
}
