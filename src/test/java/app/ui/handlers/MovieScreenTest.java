/*
 * Drives MovieDetailsActivity against a Backend started in setUp that serves movie 7 from HEAT. It
 * covers opening from a card, playing directly or after a web ad dialog, the server list and
 * player sheet, and watchlist toggling on the device and on the server. It also covers comments,
 * reports, downloads and the resume bar. Each test calls open(), sometimes after settings or
 * signIn, and open() waits until the title shows. until() idles repeatedly until a condition
 * holds, and started() and play() build on it to wait for an intent or a new dialog.
 */
package app.ui.handlers;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.pandaflix.EasyPlexApp;
import com.pandaflix.R;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.util.AppConfig;
import backend.Backend;
import di.Injector;
import media.MediaItem3;
import we.AnimeStatusHelper;

/** The movie screen, opened as a movie card opens it: its details, play gate, stream list and player sheet. */
@RunWith(RobolectricTestRunner.class)
public class MovieScreenTest {

    /**
     * The card built in open() carries only id and title, so the overview, genre 80 and the single
     * S1 video reach the screen only through this backend object.
     */
    private static final String HEAT = "{\"id\":\"7\",\"title\":\"Heat\",\"overview\":\"A heist.\",\"media_type\":0,\"premium\":0,"
            + "\"genres\":[{\"id\":80,\"name\":\"Crime\"}],\"videos\":[{\"server\":\"S1\",\"link\":\"http://cdn/heat.mp4\"}]}";

    private Backend backend;
    private MovieDetailsActivity screen;

    @Before
    public void setUp() throws Exception {
        // Sets Injector's static authManager to null through reflection, so each test starts with
        // no auth manager cached from an earlier one.
        Field authManager = Injector.class.getDeclaredField("authManager");
        authManager.setAccessible(true);
        authManager.set(null, null);
        backend = Backend.start();
        RewardedDialogTest.settings("{}");
        // Gson turns HEAT into a Map so the backend can serve it under movies/7.
        backend.putObject("movies/7", new Gson().fromJson(HEAT, Map.class));
    }

    private static void until(BooleanSupplier done) {
        // Polls at most 300 times, idling on each pass, then asserts once more, so a condition
        // that never holds fails the test instead of looping forever.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void open() {
        MediaItem3 card = new Gson().fromJson("{\"id\":\"7\",\"title\":\"Heat\"}", MediaItem3.class);
        screen = Robolectric.buildActivity(MovieDetailsActivity.class,
                new Intent(EasyPlexApp.context, MovieDetailsActivity.class).putExtra("movie", card)).setup().get();
        // Every test touches the screen only after the title view reads Heat.
        until(() -> "Heat".equals(text(R.id.title_text)));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Intent started() {
        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity then removes
        // it, so a later started() sees only newer intents.
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Taps Play and waits for the dialog it shows. */
    private Dialog play() {
        // Kept so the wait below notices a new dialog rather than one left from an earlier step.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.action_view).performClick();
        until(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theMovieShowsAndPlaysAtOnceOrAfterItsWebAd() {
        // Genre 80 from HEAT has one related entry here, which the related_list adapter count must
        // reach.
        backend.putList("genres/movies/80", List.of(Map.of("id", "8", "title", "Ronin")));
        open();
        assertEquals("A heist.", text(R.id.overview_text));
        androidx.recyclerview.widget.RecyclerView related = screen.findViewById(R.id.related_list);
        until(() -> related.getAdapter().getItemCount() == 1);
        // With empty settings, Play starts the player directly and no dialog appears.
        screen.findViewById(R.id.action_view).performClick();
        Intent player = started();
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("7", ((MediaItem3) player.getSerializableExtra("movie")).getId());

        // With webview_ad set, Play shows a dialog whose WebView has loaded baseUrl plus "webview"
        // after one second. The dialog is still showing then, and after ten more seconds it is
        // gone and the player has started.
        RewardedDialogTest.settings("{\"webview_ad\":1}");
        Dialog webAd = play();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(AppConfig.baseUrl + "webview", shadowOf((WebView) webAd.findViewById(R.id.webViewVideoBeforeAds)).getLastLoadedUrl());
        assertTrue(webAd.isShowing());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(webAd.isShowing());
        assertEquals(EasyPlexMainPlayer.class.getName(), started().getComponent().getClassName());

        // After saving a user with status 1, Play starts the player while the latest dialog is
        // still the earlier webAd, so no new ad dialog was shown.
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit().putString(AnimeStatusHelper.USER_ID, "5").commit();
        Injector.getAuthManager(screen).saveUser(new Gson().fromJson("{\"id\":\"5\",\"status\":1}", subscriptions.SubscriptionItem.class));
        screen.findViewById(R.id.action_view).performClick();
        assertEquals(EasyPlexMainPlayer.class.getName(), started().getComponent().getClassName());
        assertEquals(webAd, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFreeUserPicksAServerAndAPlayerFromTheSheet() {
        // With ads_unlock and player_chooser, Play first shows a server list built from the
        // videos, and picking a server opens the player sheet.
        RewardedDialogTest.settings("{\"ads_unlock\":1,\"player_chooser\":1}");
        open();
        androidx.appcompat.app.AlertDialog servers = (androidx.appcompat.app.AlertDialog) play();
        assertEquals("S1", servers.getListView().getAdapter().getItem(0).toString());
        Dialog before = ShadowDialog.getLatestDialog();
        servers.getListView().performItemClick(null, 0, 0);
        until(() -> ShadowDialog.getLatestDialog() != before);
        Dialog sheet = ShadowDialog.getLatestDialog();

        // checkActivities(true) makes starting an intent fail when nothing resolves it, so the
        // sheet's rows only reach registered apps.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only the store and the web-cast package are registered. The webCast row opens that
        // package with the link and title, while the vlc and mxPlayer rows fall back to market
        // details pages.
        app.dialog.click.PlayerSheetTest.install("com.android.vending", "market");
        app.dialog.click.PlayerSheetTest.install("com.instantbits.cast.webvideo", null);
        sheet.findViewById(R.id.webCast).performClick();
        Intent cast = started();
        assertEquals("com.instantbits.cast.webvideo", cast.getPackage());
        assertEquals("http://cdn/heat.mp4", cast.getDataString());
        assertEquals("Heat", cast.getStringExtra("title"));
        assertFalse(sheet.isShowing());
        // The webCast row dismissed the sheet, so it is shown again for the remaining rows.
        sheet.show();
        sheet.findViewById(R.id.vlc).performClick();
        assertEquals("market://details?id=org.videolan.vlc", started().getDataString());
        sheet.findViewById(R.id.mxPlayer).performClick();
        assertEquals("market://details?id=com.mxtech.videoplayer.ad", started().getDataString());
        // A store fallback leaves the sheet open, unlike a successful player start.
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        Intent player = started();
        assertEquals("http://cdn/heat.mp4", player.getStringExtra("link"));
        assertEquals("S1", player.getStringExtra("server"));
        assertEquals("Heat", ((MediaItem3) player.getSerializableExtra("movie")).getTitle());
        assertFalse(sheet.isShowing());
    }

    /**
     * Stores a user id and a token in the default preferences; the tests below call this to act as
     * a signed-in user.
     */
    private static void signIn() {
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit()
                .putString(AnimeStatusHelper.USER_ID, "5").putString(AnimeStatusHelper.USER_TOKEN, "t5").commit();
    }

    @Test
    public void theWatchlistIconAddsAndRemovesTheMovieOnThisDeviceOrOnTheServer() {
        open();
        ImageView icon = screen.findViewById(R.id.watchlist_icon);
        icon.performClick();
        assertEquals("Added To Watchlist", ShadowToast.getTextOfLatestToast());
        // The icon's drawable switches to ic_in_favorite on add and back to ic_add on remove.
        assertEquals(R.drawable.ic_in_favorite, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The movie is on My List's movies.
        repository.WatchlistDao<models.Movie> myList = Injector.getMediaRepository(EasyPlexApp.context).movieDao;
        // The movie DAO is checked by polling, so the test waits for both the id and the stored
        // title.
        until(() -> myList.has("7") && "Heat".equals(myList.all(models.Movie.class).get(0).getTitle()));
        icon.performClick();
        assertEquals("Removed From Watchlist", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_add, shadowOf(icon.getDrawable()).getCreatedFromResId());
        until(() -> !myList.has("7"));

        // With favorite_online set and a signed-in user, the same icon adds to the backend's
        // favorites instead.
        RewardedDialogTest.settings("{\"favorite_online\":1}");
        signIn();
        icon.performClick();
        until(() -> backend.isFavorite("7") && "Added To Watchlist".equals(ShadowToast.getTextOfLatestToast()));
        // Sets inWatchlist directly so the next click takes the remove path; the wait then checks
        // the backend and that the flag was cleared.
        screen.rows.inWatchlist = true;
        icon.performClick();
        until(() -> !backend.isFavorite("7") && !screen.rows.inWatchlist);
        assertFalse(screen.rows.watchlist.contains(7));
    }

    @Test
    public void commentsAskASignedOutUserToSignInAndASignedInUserReadsAndPostsThem() {
        backend.putList("movie/7/comments", List.of(Map.of("id", 1, "comment", "Great"), Map.of("id", 2, "comment", "Long")));
        open();
        // Signed out, the button shows a view containing tv_undo, which the wait looks for.
        screen.findViewById(R.id.comments_button).performClick();
        until(() -> screen.findViewById(R.id.tv_undo) != null);

        signIn();
        screen.findViewById(R.id.comments_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        until(() -> screen.commentsAdapter.getItemCount() == 2);
        assertEquals("2 Comments", ((TextView) dialog.findViewById(R.id.comment_total)).getText().toString());
        // With an empty box, the button only toasts a prompt.
        dialog.findViewById(R.id.add_comment_btn).performClick();
        assertEquals("Type a comment first", ShadowToast.getTextOfLatestToast());
        EditText box = dialog.findViewById(R.id.comment_message);
        box.setText("Great film");
        dialog.findViewById(R.id.add_comment_btn).performClick();
        // A successful post clears the box, toasts, and grows the list to three. The backend's
        // third entry carries the text and movie_id "7" as a string.
        until(() -> box.length() == 0);
        assertEquals("Comment added successfully", ShadowToast.getTextOfLatestToast());
        until(() -> screen.commentsAdapter.getItemCount() == 3);
        Map<?, ?> posted = (Map<?, ?>) backend.list("movie/7/comments").get(2);
        assertEquals("Great film", posted.get("comment"));
        assertEquals("7", posted.get("movie_id"));
    }

    @Test
    public void theReportDialogShowsTheTitleAndSendsTheReport() {
        signIn();
        open();
        screen.findViewById(R.id.report_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Heat", ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_post)).setText("no sound");
        dialog.findViewById(R.id.view_report).performClick();
        // The dialog closes at once, before the report reaches the backend, hence the wait below.
        assertFalse(dialog.isShowing());
        until(() -> backend.list("reports") != null && backend.list("reports").stream()
                .anyMatch(report -> "Heat: no sound".equals(((Map<?, ?>) report).get("message"))));
    }

    @Test
    public void aDownloadGoesToTheDownloadManagerAtOnceOrAfterARewardedAd() {
        // In Free mode with storage permission granted, a click enqueues the video link in
        // DownloadManager synchronously.
        RewardedDialogTest.settings("{\"enable_download\":1,\"download_mode\":\"Free\",\"user_agent\":\"PandaFlix/2.0\"}");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        open();
        screen.findViewById(R.id.download_button).performClick();
        DownloadManager manager = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("http://cdn/heat.mp4", shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());

        // In WithAdsUnlock mode the second request appears only after later work, so the count is
        // awaited.
        RewardedDialogTest.settings("{\"enable_download\":1,\"download_mode\":\"WithAdsUnlock\",\"user_agent\":\"PandaFlix/2.0\"}");
        screen.findViewById(R.id.download_button).performClick();
        until(() -> shadowOf(manager).getRequestCount() == 2);

        // With an ad_network value added, the third request is asserted without any wait.
        RewardedDialogTest.settings("{\"enable_download\":1,\"download_mode\":\"WithAdsUnlock\",\"user_agent\":\"PandaFlix/2.0\",\"ad_network\":\"AppNext\"}");
        screen.findViewById(R.id.download_button).performClick();
        assertEquals(3, shadowOf(manager).getRequestCount());
    }

    @Test
    public void theResumeBarShowsHowFarThisUserWatchedTheMovieOnThisDevice() {
        signIn();
        // The stored progress names user 5 and device d1, the same as signIn's id and the
        // ANDROID_ID set here.
        android.provider.Settings.Secure.putString(EasyPlexApp.context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "d1");
        backend.putObject("movies/7/progress", Map.of("position", 1800, "duration", 5400, "user_id", 5, "device_id", "d1"));
        open();
        until(() -> screen.binding.resumeLayout.getVisibility() == View.VISIBLE);
        // 1800 of 5400 is 33.3 percent, which the bar shows as 33.
        assertEquals(33, screen.binding.resumeProgressBar.getProgress());
        assertEquals("Heat", screen.binding.resumeTitleText.getText().toString());
    }
}
