/*
 * Runs each click listener on a real Robolectric screen against a fake Backend. Each test stores
 * its settings and fixtures in the backend before launching the app. It then builds the screen,
 * fires the click and checks what the click left behind: a permission request, a dialog message, a
 * started intent, a toast or a posted report. Work that finishes later is awaited with until(),
 * which idles pending tasks between checks.
 */
package app.ui.click;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import backend.Backend;
import com.google.gson.Gson;
import com.pandaflix.EasyPlexApp;
import com.pandaflix.LaunchTest;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;

import di.Injector;
import media.MediaItem3;
import we.AnimeStatusHelper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cases of ClickHandler and ActionClickListener4 through the screens they act on. */
@RunWith(RobolectricTestRunner.class)
public class ListDispatchersTest {

    /**
     * Started again before each test. Tests write settings and fixtures into it by key, and read
     * posted objects back with list().
     */
    private Backend backend;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Sets Injector's static authManager field to null by reflection, so an auth manager left
        // there by an earlier test in the same JVM does not carry over; set(null, null) works only
        // because the field is static.
        Field authManager = Injector.class.getDeclaredField("authManager");
        authManager.setAccessible(true);
        authManager.set(null, null);
        backend = Backend.start();
    }

    /**
     * Stores the settings before launching, so the launch already sees them.
     */
    private void start(Map<String, Object> settings) {
        backend.putObject("settings", settings);
        LaunchTest.launch();
    }

    /**
     * Polls done and idles between checks, for at most 300 rounds, then asserts the condition. A
     * condition that never turns true fails the test after the last round instead of hanging it.
     */
    private static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Round-trips the map through JSON so that its keys act as MediaItem3's JSON field names. For
     * example, {"id":"3","title":"Dune"} gives an item with that id and title.
     */
    private static MediaItem3 item(Map<String, ?> fields) {
        return new Gson().fromJson(new Gson().toJson(fields), MediaItem3.class);
    }

    /**
     * Writes the same token as both user id and user token. commit() finishes the write before the
     * next line runs.
     */
    private static void signIn(String token) {
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit()
                .putString(AnimeStatusHelper.USER_ID, token).putString(AnimeStatusHelper.USER_TOKEN, token).commit();
    }

    /**
     * A new View on the application context, passed as the clicked view.
     */
    private static View view() {
        return new View(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theDownloadGateRespectsTheSwitchThePermissionAndThePlan() {
        // Downloads are switched on, the download mode is "PremuimOnly" and separate_download is
        // 0. The movie itself has premium set to 0.
        start(Map.of("enable_download", 1, "download_mode", "PremuimOnly", "separate_download", 0));
        MovieDetailsActivity screen = Robolectric.buildActivity(MovieDetailsActivity.class).setup().get();
        MediaItem3 movie = item(Map.of("id", "3", "title", "Dune", "premium", 0,
                "videos", List.of(Map.of("link", "https://cdn.example/dune.mp4"))));

        // Storage permission is not granted yet, so this click is expected to ask for exactly
        // WRITE_EXTERNAL_STORAGE.
        new ClickHandler(screen, movie, 8).onClick(view());
        assertEquals(List.of("android.permission.WRITE_EXTERNAL_STORAGE"),
                List.of(shadowOf(screen).getLastRequestedPermission().requestedPermissions));

        // Once the permission is granted, the same click should reach the plan check. There it
        // should show the premium_only message and queue nothing with DownloadManager (request
        // count 0).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        new ClickHandler(screen, movie, 8).onClick(view());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.premium_only), message.getText().toString());
        DownloadManager manager = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(manager).getRequestCount());
    }

    @Test
    public void aCastMembersFacebookButtonOpensTheirPageOrSaysThereIsNone() {
        start(Map.of());
        // c1's social record has a Facebook username; c2's record is empty.
        backend.putObject("cast/c1/social", Map.of("facebook", "yes", "facebook_username", "ana.actor"));
        backend.putObject("cast/c2/social", Map.of());
        for (String id : new String[] {"c1", "c2"}) {
            castmodels.CastItem member = new Gson().fromJson("{\"id\":\"" + id + "\"}", castmodels.CastItem.class);
            com.pandaflix.ui.casts.CastDetailsActivity screen = Robolectric.buildActivity(com.pandaflix.ui.casts.CastDetailsActivity.class,
                    new Intent().putExtra("cast", member)).setup().get();
            View facebook = screen.findViewById(R.id.facebook_button);
            // The click listener is attached only later, so the test waits for it before clicking.
            until(facebook::hasOnClickListeners);
            facebook.performClick();
            Intent page = shadowOf(screen).getNextStartedActivity();
            // c1 should open the page URL built from facebook_username. c2 should start nothing
            // and show a toast instead.
            if (id.equals("c1")) {
                assertEquals("https://www.facebook.com/ana.actor", page.getDataString());
            } else {
                assertNull(page);
                assertEquals("No Facebook Found", ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void theAnimeReportDialogShowsTheTitleAndSendsTheTypedReport() {
        start(Map.of());
        // Signed in with token "u1" before the screen is built.
        signIn("u1");
        MediaItem3 anime = item(Map.of("id", "9", "title", "Frieren", "type", "anime"));
        AnimeDetailsActivity screen = Robolectric.buildActivity(AnimeDetailsActivity.class,
                new Intent().putExtra("movie", anime)).setup().get();
        // Mode 0 is expected to open the report dialog with the anime's title in movietitle.
        new ActionClickListener4(screen, anime, 0).onClick(view());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Frieren", ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_post)).setText("no sound");
        dialog.findViewById(R.id.view_report).performClick();
        // Sending does not finish at once, so the test waits for the dialog to close. Then the
        // last report posted to the backend must carry the typed text.
        until(() -> !dialog.isShowing());
        List<Object> reports = backend.list("reports");
        assertEquals("no sound", ((Map<?, ?>) reports.get(reports.size() - 1)).get("message"));
    }
}
