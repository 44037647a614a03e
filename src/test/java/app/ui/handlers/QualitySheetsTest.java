/*
 * Runs the link-resolving path: a CastHelper gets a callbacks object, resolves a link against
 * hosts the Backend serves, and the callbacks react. The callbacks are either a
 * QualitySelectListener for a serie row or a QualitySelectionCallback for a trailer. Two qualities
 * open an AlertDialog list whose pick plays, one quality plays at once or on a connected Cast
 * device, and an unknown host toasts "Error". With the player chooser on, one quality opens the
 * player sheet. resolve() waits for the request and then idles the main looper before the
 * assertions run.
 */
package app.ui.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;
import com.pandaflix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.paging.PageSourcesTest;
import backend.Backend;
import cast.CastHelper;
import com.pandaflix.ui.base.BaseActivity;
import media.MediaItem2;

/**
 * A serie's or movie's link resolved into qualities: several open the quality list and the chosen
 * one plays, one plays at once (on the Cast device, in the player sheet, or in the app), a failed
 * resolve shows its error.
 */
@RunWith(RobolectricTestRunner.class)
public class QualitySheetsTest {

    private Activity activity;
    private SessionManager sessions;
    /**
     * This title and poster are what the external rows must pass on as the title and poster
     * extras.
     */
    private final MediaItem2 media = new Gson().fromJson("{\"title\":\"Dark\",\"poster_path\":\"dark.jpg\"}", MediaItem2.class);

    @Before
    public void setUp() {
        RewardedDialogTest.settings("{\"user_agent\":\"PandaFlix/2.0\"}");
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        sessions = CastContext.getSharedInstance(activity).getSessionManager();
        sessions.endCurrentSession(true);
        Backend backend = Backend.start();
        backend.putHost("http://host/two", List.of(Map.of("label", "1080p", "url", "http://cdn/1080"),
                Map.of("label", "720p", "url", "http://cdn/720")));
        backend.putHost("http://host/one", List.of(Map.of("label", "480p", "url", "http://cdn/480")));
        // Reads off any intent already started, so that played() later sees the one the test
        // caused.
        RewardedDialogTest.started(activity);
    }

    @After
    public void tearDown() {
        sessions.endCurrentSession(true);
    }

    private QualitySelectListener serie() {
        return new QualitySelectListener(new PromptRowAdapter.PromptRowHolder(new PromptRowAdapter(activity)), media);
    }

    private QualitySelectionCallback movie() {
        return new QualitySelectionCallback(new TrailerFragment.QualityOwner(new TrailerFragment(activity)), media);
    }

    /** Resolves link for callbacks, as the detail screens do, and waits for the answer. */
    private void resolve(CastHelper.CastCallbacks<?> callbacks, String link) {
        CastHelper resolver = new CastHelper(activity);
        // The listener is set before resolve so the answer reaches these callbacks.
        resolver.listener = callbacks;
        resolver.resolve(link);
        // Idles up to 500 passes until the request reports it is disposed, then runs what the
        // answer posted on the main looper.
        for (int i = 0; i < 500 && !resolver.request.isDisposed(); i++) {
            PageSourcesTest.idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent played() {
        Intent intent = RewardedDialogTest.started(activity);
        assertEquals("com.pandaflix.ui.player.activities.EasyPlexMainPlayer", intent.getComponent().getClassName());
        // The movie extra must equal the media given to the callbacks.
        assertEquals(media, intent.getSerializableExtra("movie"));
        return intent;
    }

    @Test
    public void severalQualitiesOpenTheListAndThePickedOnePlays() {
        // Both callback kinds are held to the same assertions, once each.
        for (CastHelper.CastCallbacks<?> callbacks : List.of(serie(), movie())) {
            resolve(callbacks, "http://host/two");
            AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("720p", list.getListView().getAdapter().getItem(1));
            shadowOf(list.getListView()).performItemClick(1);
            assertEquals("http://cdn/720", played().getStringExtra("link"));
        }
    }

    @Test
    public void oneQualityPlaysAtOnceOrOnTheConnectedCastDevice() {
        for (CastHelper.CastCallbacks<?> callbacks : List.of(serie(), movie())) {
            resolve(callbacks, "http://host/one");
            assertEquals("http://cdn/480", played().getStringExtra("link"));
        }
        for (CastHelper.CastCallbacks<?> callbacks : List.of(serie(), movie())) {
            // Ends the previous pass's session before starting a new one on a fresh device.
            sessions.endCurrentSession(true);
            RemoteMediaClient device = sessions.startSession(new CastDevice("tv", "TV")).getRemoteMediaClient();
            resolve(callbacks, "http://host/one");
            assertEquals("http://cdn/480", device.getMediaInfo().getContentId());
            // While casting, no local activity is started.
            assertNull(RewardedDialogTest.started(activity));
        }
    }

    @Test
    public void aFailedResolveShowsItsError() {
        resolve(serie(), "http://host/unknown");
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        // Reset so the second check cannot pass on the first toast.
        ShadowToast.reset();
        resolve(movie(), "http://host/unknown");
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }

    /** With the player chooser on, one quality opens the player sheet. */
    private Dialog sheet(CastHelper.CastCallbacks<?> callbacks) {
        // Turns on player_chooser and resolves the single-quality host, so the latest dialog is
        // the sheet.
        RewardedDialogTest.settings("{\"user_agent\":\"PandaFlix/2.0\",\"player_chooser\":1}");
        resolve(callbacks, "http://host/one");
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theSheetsInAppRowsPlayTheQuality() {
        // checkActivities is off in this test. Every row listed, for the serie and then for the
        // movie, must start the app player with the 480p link and close the sheet.
        int[] rows = {R.id.mxPlayer, R.id.easyplexPlayer, R.id.webCast};
        for (int row : rows) {
            Dialog dialog = sheet(serie());
            dialog.findViewById(row).performClick();
            assertEquals("http://cdn/480", played().getStringExtra("link"));
            assertFalse(dialog.isShowing());
        }
        for (int row : new int[] {R.id.vlc, R.id.mxPlayer, R.id.easyplexPlayer}) {
            Dialog dialog = sheet(movie());
            dialog.findViewById(row).performClick();
            assertEquals("http://cdn/480", played().getStringExtra("link"));
            assertFalse(dialog.isShowing());
        }
        Dialog dialog = sheet(movie());
        // The close button dismisses the sheet.
        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(dialog.isShowing());
    }

    /** An app of package that opens videos, or the store app when pkg is the store. */
    private static void install(String pkg, String scheme, String type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(pkg, pkg + ".Viewer");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // Store filters are scheme-only, so type is null for them.
        if (type != null) {
            filter.addDataType(type);
        }
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void theSheetsExternalRowsOpenThePlayerWithTheTitleAndUserAgentOrItsStorePage() throws Exception {
        // With checkActivities on, an unregistered player cannot start, so each row first falls
        // back to the store's details page for its package.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        install("com.android.vending", "market", null);
        Object[][] rows = {{serie(), R.id.vlc, "org.videolan.vlc"}, {movie(), R.id.webCast, "com.instantbits.cast.webvideo"}};
        for (Object[] row : rows) {
            Dialog missing = sheet((CastHelper.CastCallbacks<?>) row[0]);
            missing.findViewById((Integer) row[1]).performClick();
            assertEquals("market://details?id=" + row[2], RewardedDialogTest.started(activity).getDataString());

            // After the package is registered for http video, a fresh sheet's row targets it with
            // the link, title, poster and User-Agent header.
            install((String) row[2], "http", "video/*");
            Dialog dialog = sheet((CastHelper.CastCallbacks<?>) row[0]);
            dialog.findViewById((Integer) row[1]).performClick();
            Intent intent = RewardedDialogTest.started(activity);
            assertEquals(row[2], intent.getPackage());
            assertEquals("http://cdn/480", intent.getDataString());
            assertEquals("Dark", intent.getStringExtra("title"));
            assertEquals("dark.jpg", intent.getStringExtra("poster"));
            assertEquals("PandaFlix/2.0", intent.getBundleExtra("headers").getString("User-Agent"));
            assertFalse(dialog.isShowing());
        }
    }
}
