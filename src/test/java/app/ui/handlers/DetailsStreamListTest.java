/*
 * Drives DetailsCallbacks.resolveStream on an anime details row and checks where the resolved
 * stream ends up. The backend maps two host links to quality lists; resolve() runs the call under
 * given settings, idles the looper until a dialog, a started activity or a playing Cast session
 * appears, and picks the second quality if a list was shown. Tests then read the started player
 * intent, the Cast device's media, an error dialog or, with the player sheet on, the intent
 * started by one of the sheet's rows. Cast sessions are ended before and after each test because
 * CastContext is a shared instance.
 */
package app.ui.handlers;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;
import com.pandaflix.R;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backend.Backend;
import media.EpisodeSection;
import media.MediaItem3;

/** A details row's stream: resolved, its qualities listed, the pick played directly, on Cast or in the player sheet. */
@RunWith(RobolectricTestRunner.class)
public class DetailsStreamListTest {

    private static final Gson GSON = new Gson();

    private Backend backend;
    private Activity activity;
    private SessionManager sessions;
    /**
     * The anime carries three episodes and the section is named E3; resolveStream gets both plus
     * row index 2, which must come back as the player's "position" extra.
     */
    private final MediaItem3 anime = GSON.fromJson("{\"id\":\"4\",\"title\":\"Naruto\",\"episodes\":[{\"id\":1},{\"id\":2},{\"id\":3}]}", MediaItem3.class);
    private final EpisodeSection section = GSON.fromJson("{\"name\":\"E3\"}", EpisodeSection.class);

    @Before
    public void setUp() {
        // Host a resolves to two qualities, so a choice list appears; host b resolves to one,
        // which is expected to play without a list. Any other link has no entry.
        backend = Backend.start();
        backend.putHost("http://host/a", List.of(Map.of("label", "720p", "url", "http://cdn/a720"),
                Map.of("label", "1080p", "url", "http://cdn/a1080")));
        backend.putHost("http://host/b", List.of(Map.of("label", "480p", "url", "http://cdn/b480")));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sessions = CastContext.getSharedInstance(activity).getSessionManager();
        // Ends any session left by an earlier test, since the shared CastContext outlives a single
        // activity.
        sessions.endCurrentSession(true);
    }

    @After
    public void tearDown() {
        sessions.endCurrentSession(true);
    }

    /** Resolves link on a details row under settings; with a list shown, picks row 1. */
    private Intent resolve(String settings, String link) {
        RewardedDialogTest.settings(settings);
        // Resetting the shadow dialogs makes getLatestDialog report only what this call opens.
        ShadowDialog.reset();
        new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(activity)).resolveStream(anime, section, 2, link);
        // The wait stops at the first outcome or after 50 looper idles.
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null && shadowOf(activity).peekNextStartedActivity() == null
                && !sessionPlays(); i++) {
            idle();
        }
        Dialog shown = ShadowDialog.getLatestDialog();
        // Only the androidx AlertDialog of the quality list is clicked; the error dialog is a
        // platform AlertDialog and falls through. Item 1 is 1080p for host a.
        if (shown instanceof AlertDialog) {
            assertEquals("1080p", ((AlertDialog) shown).getListView().getAdapter().getItem(1));
            shadowOf(((AlertDialog) shown).getListView()).performItemClick(1);
            idle();
        }
        // Null when nothing was started, as when the stream went to a Cast device or the resolve
        // failed.
        return shadowOf(activity).getNextStartedActivity();
    }

    private boolean sessionPlays() {
        // A session alone is not enough; its remote client must also have been given media.
        return sessions.getCurrentCastSession() != null && sessions.getCurrentCastSession().getRemoteMediaClient().getMediaInfo() != null;
    }

    @Test
    public void thePickedQualityPlaysWithTheRowsIndexAndASingleQualityPlaysAtOnce() {
        // "{}" leaves every setting at its default, so no sheet is shown and the pick goes
        // straight to the player.
        Intent player = resolve("{}", "http://host/a");
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("http://cdn/a1080", player.getStringExtra("link"));
        assertEquals(2, player.getIntExtra("position", -1));
        assertEquals("4", ((MediaItem3) player.getSerializableExtra("movie")).getId());

        assertEquals("http://cdn/b480", resolve("{}", "http://host/b").getStringExtra("link"));
    }

    @Test
    public void aFailedResolveShowsItsError() {
        // The unknown host starts no player; the error dialog's message is read after one more
        // idle.
        assertNull(resolve("{}", "http://elsewhere/x"));
        idle();
        assertEquals("This item could not be loaded",
                shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void withACastDeviceConnectedThePickedQualityPlaysOnTheDevice() {
        // Starting a session on a device before resolving makes the pick load on its remote client
        // instead of starting an activity.
        RemoteMediaClient device = sessions.startSession(new CastDevice("tv", "TV")).getRemoteMediaClient();
        assertNull(resolve("{}", "http://host/a"));
        assertEquals("http://cdn/a1080", device.getMediaInfo().getContentId());
    }

    /** Resolves with the player sheet on, picks 1080p and taps the sheet's row. */
    private Intent sheetRow(int row) {
        // player_chooser 1 makes a sheet follow the quality pick; that sheet is then the latest
        // dialog.
        resolve("{\"player_chooser\":1}", "http://host/a");
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(row).performClick();
        // Any row but close must dismiss the sheet; for close this check passes regardless, and
        // the test checks dismissal itself.
        assertFalse(row != R.id.bt_close && sheet.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void withThePlayerSheetOnThePickedQualityGoesToTheChosenPlayer() {
        Intent inApp = sheetRow(R.id.easyplexPlayer);
        assertEquals(EasyPlexMainPlayer.class.getName(), inApp.getComponent().getClassName());
        assertEquals("http://cdn/a1080", inApp.getStringExtra("link"));
        assertEquals(2, inApp.getIntExtra("position", -1));

        assertEquals("http://cdn/a1080", sheetRow(R.id.mxPlayer).getStringExtra("link"));

        // The two external rows address a fixed package with the stream URL as the intent data;
        // one of them also carries the item's title.
        Intent vlc = sheetRow(R.id.vlc);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("http://cdn/a1080", vlc.getDataString());
        assertEquals("Naruto", vlc.getStringExtra("title"));
        Intent webCast = sheetRow(R.id.webCast);
        assertEquals("com.instantbits.cast.webvideo", webCast.getPackage());
        assertEquals("http://cdn/a1080", webCast.getDataString());

        // Closing the sheet starts nothing.
        assertNull(sheetRow(R.id.bt_close));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
