/*
 * Tests the sheet PlayerHost shows for a fetched PlayableItem, whose rows play the stream in an
 * external player, open that player's store page when it is missing, play in the app, download, or
 * close. setUp stores a user agent that the intents and the download must carry, makes Robolectric
 * reject intents no installed activity handles, and installs a store app for market links. install
 * registers fake players on the package manager, so a test can move a row from the store path to
 * the play path.
 */
package app.dialog.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Pair;

import com.google.gson.Gson;
import com.pandaflix.R;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import app.ui.handlers.RewardedDialogTest;
import models.PlayableItem;

/** The player sheet of a fetched media, and the external players it hands streams to. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSheetTest {

    private static final Gson GSON = new Gson();
    private static final String URL = "http://127.0.0.1/stream.m3u8";

    private Activity activity;
    private PlayableItem item;

    @Before
    public void setUp() {
        RewardedDialogTest.settings("{\"user_agent\":\"PandaFlix/2.0\"}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With activity checking on, starting an intent that nothing resolves throws, so a row can
        // only play once install has registered its player.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Store pages are market: links, so a handler for that scheme must exist for the fallback
        // to start.
        install("com.android.vending", "market");
        item = GSON.fromJson("{\"title\":\"Dune\",\"poster_path\":\"dune.jpg\",\"link\":\"" + URL + "\"}", PlayableItem.class);
    }

    /** An app of package that opens videos (or, for scheme, links of that scheme). */
    public static void install(String pkg, String scheme) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(pkg, pkg + ".Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme == null) {
            filter.addDataScheme("http");
            try {
                filter.addDataType("video/*");
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new AssertionError(e);
            }
        } else {
            filter.addDataScheme(scheme);
        }
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private Dialog sheet() {
        // Passing the item to onChanged shows the sheet, which is then taken as the newest dialog.
        new PlayerHost(new MediaListAdapter.ItemHolder(new MediaListAdapter(activity)), activity).onChanged(item);
        return ShadowDialog.getLatestDialog();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The intent handed to an external player: the stream, its title, poster and headers. */
    private static void assertPlayerIntent(String pkg, String title, String poster, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(pkg, intent.getPackage());
        assertEquals(URL, intent.getDataString());
        assertEquals("video/*", intent.getType());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(poster, intent.getStringExtra("poster"));
        // The user agent must appear in the platform HTTP headers extra and, as an equal bundle,
        // under "headers"; secure_uri must be set.
        Bundle headers = intent.getBundleExtra("android.media.intent.extra.HTTP_HEADERS");
        assertEquals("PandaFlix/2.0", headers.getString("User-Agent"));
        assertEquals(headers, intent.getBundleExtra("headers"));
        assertTrue(intent.getBooleanExtra("secure_uri", false));
    }

    private static void assertStorePage(String pkg, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + pkg, intent.getDataString());
    }

    @Test
    public void vlcRowPlaysInVlcOrOpensItsStorePageAndKeepsTheSheet() {
        Dialog missing = sheet();
        missing.findViewById(R.id.vlc).performClick();
        assertStorePage("org.videolan.vlc", started());
        // When the player is missing its store page opens and the sheet stays up, so another row
        // can still be picked.
        assertTrue(missing.isShowing());

        install("org.videolan.vlc", null);
        Dialog dialog = sheet();
        dialog.findViewById(R.id.vlc).performClick();
        assertPlayerIntent("org.videolan.vlc", "Dune", "dune.jpg", started());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mxPlayerRowPlaysInMxPlayerOrOpensItsStorePageAndKeepsTheSheet() {
        Dialog missing = sheet();
        missing.findViewById(R.id.mxPlayer).performClick();
        assertStorePage("com.mxtech.videoplayer.ad", started());
        assertTrue(missing.isShowing());

        install("com.mxtech.videoplayer.ad", null);
        Dialog dialog = sheet();
        dialog.findViewById(R.id.mxPlayer).performClick();
        assertPlayerIntent("com.mxtech.videoplayer.ad", "Dune", "dune.jpg", started());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void webCastRowCastsWithWebVideoCastOrOpensItsStorePageClosingTheSheetEitherWay() {
        Dialog missing = sheet();
        missing.findViewById(R.id.webCast).performClick();
        assertStorePage("com.instantbits.cast.webvideo", started());
        // Unlike the other two external rows, this one closes the sheet even when it falls back to
        // the store page.
        assertFalse(missing.isShowing());

        install("com.instantbits.cast.webvideo", null);
        Dialog dialog = sheet();
        dialog.findViewById(R.id.webCast).performClick();
        assertPlayerIntent("com.instantbits.cast.webvideo", "Dune", "dune.jpg", started());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void appPlayerRowPlaysTheStreamInTheApp() {
        Dialog dialog = sheet();
        dialog.findViewById(R.id.easyplexPlayer).performClick();
        Intent intent = started();
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(URL, intent.getStringExtra("link"));
        // The in-app player gets the stream as "link" and the item itself, checked here by its
        // title.
        assertEquals("Dune", ((PlayableItem) intent.getSerializableExtra("movie")).getTitle());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void downloadRowHandsTheStreamToTheDownloadManagerWithTheUserAgent() {
        Dialog dialog = sheet();
        dialog.findViewById(R.id.download).performClick();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download goes through the system DownloadManager: request 0 must carry the stream,
        // the item's title and the User-Agent header, and no activity may start.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(0));
        assertEquals(URL, request.getUri().toString());
        assertEquals("Dune", request.getTitle().toString());
        assertTrue(request.getRequestHeaders().contains(new Pair<>("User-Agent", "PandaFlix/2.0")));
        assertFalse(dialog.isShowing());
        assertNull(started());
    }

    @Test
    public void closeDismissesTheSheet() {
        Dialog dialog = sheet();
        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(dialog.isShowing());
        assertNull(started());
    }
}
