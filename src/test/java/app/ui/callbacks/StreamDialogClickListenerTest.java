/*
 * Exercises the series screen: a tapped episode fetches its streams from the Backend and lists its
 * servers, and the picked server plays in the app, opens the embed screen, opens an external
 * player from the sheet or casts. tapEpisode opens the screen, picks season 2 and taps its only
 * episode; servers adds a wait for that episode's list; until and pick are shared with the other
 * callback tests. The row's download and report controls, the review and trailer buttons, watch
 * progress and the watch history are also checked here. Any Cast session is ended after each test.
 */
package app.ui.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;
import com.pandaflix.R;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.paging.PageSourcesTest;
import media.MediaItem3;

import app.ui.handlers.RewardedDialogTest;
import backend.Backend;
import episodelist.EpisodeAdapter;
import episodelist.EpisodeStreamsListener;
import responses.EpisodeStreamsResponse;
import series.EpisodeEntry;
import series.SeasonEntry;

/** The series screen: a tapped episode lists its servers; the picked one plays in the app, opens an external player or casts. */
@RunWith(RobolectricTestRunner.class)
public class StreamDialogClickListenerTest {

    /**
     * The shared CastContext's session manager; starting a session on it gives the screen a
     * connected device.
     */
    private final SessionManager sessions = CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager();
    private SerieDetailsActivity screen;

    @After
    public void tearDown() {
        // Ends any session a test started, so a later test does not cast unexpectedly.
        sessions.endCurrentSession(true);
    }

    /**
     * Opens the series screen as a serie card does, picks its second season and taps its episode,
     * whose servers have these sources.
     */
    public static SerieDetailsActivity tapEpisode(String settings, String... sources) {
        RewardedDialogTest.settings(settings);
        // The device id "device1" matches the device_id of the progress record used in the
        // progress test.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device1");
        Backend backend = Backend.start();
        Gson gson = new Gson();
        // Two seasons of one episode each; only episode 81 of season 2 has streams registered
        // below.
        backend.putObject("series/7", gson.fromJson("{\"id\":\"7\",\"seasons\":[{\"season_number\":\"1\",\"episodes\":[{\"id\":\"71\","
                + "\"name\":\"Pilot\"}]},{\"season_number\":\"2\",\"episodes\":[{\"id\":\"81\",\"name\":\"Return\"}]}]}", Map.class));
        backend.putObject("series/episodes/81/streams", gson.fromJson("{\"episodes\":[{\"videos\":[" + String.join(",", sources) + "]}]}", Map.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class)
                .putExtra("movie", gson.fromJson("{\"id\":\"7\",\"name\":\"Dark\"}", MediaItem3.class));
        SerieDetailsActivity screen = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();
        RecyclerView list = screen.binding.episodesRecycler;
        // The wait covers both seasons in the spinner and the first season's single episode in the
        // list, before season 2 is chosen.
        until(() -> screen.binding.seasonsSpinner.getCount() == 2 && list.getAdapter().getItemCount() == 1);
        screen.binding.seasonsSpinner.setSelection(1);
        // Waiting on the adapter's data confirms the season switch reached the list before the row
        // is laid out and tapped.
        until(() -> "Return".equals(screen.episodesAdapter.episodes.get(0).getName()));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Return", ((TextView) list.getChildAt(0).findViewById(R.id.episode_name)).getText().toString());
        // Tapping the row fetches the episode's streams and is expected to show the server list.
        list.getChildAt(0).performClick();
        return screen;
    }

    public static SerieDetailsActivity servers(String settings, String... sources) {
        SerieDetailsActivity screen = tapEpisode(settings, sources);
        // An earlier test's late answer may show its own list: wait for this episode's.
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() == sources.length);
        return screen;
    }

    /**
     * Polls done with idle() between checks, for at most 300 rounds, then fails the test if done
     * is still false.
     */
    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            PageSourcesTest.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Picks the server at position in the list shown last. */
    public static void pick(int position) {
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(position);
    }

    /** Taps the episode row's download control and picks link in the list it shows. */
    private void download(int link) {
        // Clearing before the tap makes the wait below see only the list this tap opens; clearing
        // again after it lets a following quality list be told apart.
        ShadowDialog.reset();
        screen.binding.episodesRecycler.getChildAt(0).findViewById(R.id.download).performClick();
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog links = (AlertDialog) ShadowDialog.getLatestDialog();
        ShadowDialog.reset();
        shadowOf(links.getListView()).performItemClick(link);
    }

    private static String downloaded() {
        android.app.DownloadManager downloads = (android.app.DownloadManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // The URI of the last request given to the DownloadManager, that is, the file the most
        // recent choice started downloading.
        return shadowOf(shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1)).getUri().toString();
    }

    @Test
    public void anEpisodesDownloadLinkIsRefusedOpenedResolvedOrDownloaded() {
        Backend.start().putHost("http://host/two", java.util.List.of(Map.of("label", "1080p", "url", "http://cdn/1080"), Map.of("label", "720p", "url", "http://cdn/720")));
        // Four servers: an embed page, a supported host, a plain link and an external page, at
        // positions 0 to 3.
        screen = servers("{\"download_mode_flag\":1}", "{\"server\":\"E\",\"link\":\"http://page/embed\",\"embed\":1}",
                "{\"server\":\"H\",\"link\":\"http://host/two\",\"supported\":1}", "{\"server\":\"P\",\"link\":\"http://cdn/plain\"}",
                "{\"server\":\"X\",\"link\":\"http://site/page\",\"external\":1}");
        // An embed server cannot be downloaded and is expected to show the
        // about_no_stream_download message.
        download(0);
        assertEquals(screen.getString(R.string.about_no_stream_download),
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // An external server is expected to open its page through a started activity instead of
        // downloading.
        download(3);
        assertEquals("http://site/page", started().getDataString());
        download(2);
        assertEquals("http://cdn/plain", downloaded());
        // The supported host resolves first; its quality list appears and pick(1) downloads the
        // 720 link.
        download(1);
        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        pick(1);
        assertEquals("http://cdn/720", downloaded());
    }

    @Test
    public void anEpisodesReportReachesTheServerThenTheDialogCloses() {
        // With no sources the server list is empty; only the row's report control is used here.
        screen = servers("{}");
        screen.binding.episodesRecycler.getChildAt(0).findViewById(R.id.report_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Return", ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
        ((android.widget.EditText) dialog.findViewById(R.id.et_post)).setText("No sound");
        dialog.findViewById(R.id.view_report).performClick();
        until(() -> !dialog.isShowing());
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast(screen.getString(R.string.report_sent)));
        // The last stored report carries the episode id 81 as media_id, not the serie's id.
        Map<?, ?> report = (Map<?, ?>) Backend.start().list("reports").get(Backend.start().list("reports").size() - 1);
        assertEquals(java.util.List.of("81", "No sound"), java.util.List.of(report.get("media_id"), report.get("message")));
    }

    private static SerieDetailsActivity open(String serie) {
        return Robolectric.buildActivity(SerieDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class)
                .putExtra("movie", new Gson().fromJson(serie, MediaItem3.class))).setup().get();
    }

    @Test
    public void aReviewNeedsASignedInUserAndReachesTheServerAndIsConfirmed() throws ReflectiveOperationException {
        RewardedDialogTest.settings("{}");
        java.lang.reflect.Field authManager = di.Injector.class.getDeclaredField("authManager");
        authManager.setAccessible(true);
        authManager.set(null, null);
        screen = open("{\"id\":\"7\",\"title\":\"Dark\"}");
        screen.binding.reviewButton.performClick();
        assertEquals(screen.getString(R.string.review_require_login), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Storing a user id and token in the default preferences is what lets the second tap open
        // the review dialog instead of the login toast.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(we.AnimeStatusHelper.USER_ID, "u1").putString(we.AnimeStatusHelper.USER_TOKEN, "t1").commit();
        screen.binding.reviewButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Dark", ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
        // The four bars are set to 6, 7, 8 and 9; their mean, 30 / 4 = 7.5, is the rating expected
        // on the server.
        int[] bars = {R.id.storySeekbar, R.id.caractersSeekbar, R.id.mottionsdesginSeekbar, R.id.musicSeekbar};
        for (int i = 0; i < bars.length; i++) {
            ((com.xw.repo.BubbleSeekBar) dialog.findViewById(bars[i])).setProgress(6 + i);
        }
        dialog.findViewById(R.id.view_report).performClick();
        until(() -> !dialog.isShowing());
        di.Injector.getAuthManager(screen).logout();
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("Review sent"));
        java.util.List<Object> reviews = Backend.start().list("serie/7/reviews");
        assertEquals("7.5", ((Map<?, ?>) reviews.get(reviews.size() - 1)).get("rating"));
    }

    @Test
    public void theTrailerPreviewPlaysASeriesTrailerOrSaysItHasNone() {
        RewardedDialogTest.settings("{\"trailer_source\":\"Youtube\"}");
        // One pass with a trailer URL and one with a JSON null, which should show the
        // trailer_unavailable alert instead of playing.
        for (String trailer : new String[] {"\"http://yt/dark\"", "null"}) {
            screen = open("{\"id\":\"7\",\"title\":\"Dark\",\"trailer_url\":" + trailer + "}");
            screen.binding.trailerButton.performClick();
            Intent opened = started();
            assertEquals(com.pandaflix.ui.trailer.TrailerPreviewActivity.class.getName(), opened.getComponent().getClassName());
            android.app.Activity preview = Robolectric.buildActivity(com.pandaflix.ui.trailer.TrailerPreviewActivity.class, opened).setup().get();
            assertEquals("Dark", ((TextView) preview.findViewById(R.id.title_text)).getText().toString());
            if (trailer.equals("null")) {
                assertEquals(preview.getString(R.string.trailer_unavailable),
                        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            } else {
                preview.findViewById(R.id.trailer_button).performClick();
                assertEquals("http://yt/dark", shadowOf(preview).getNextStartedActivity().getStringExtra("link"));
            }
        }
    }

    private Intent started() {
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void anEpisodeRowLinkPlaysInTheAppOrInVlcFromTheSheet() {
        RewardedDialogTest.settings("{\"player_chooser\":1,\"user_agent\":\"UA7\"}");
        Backend.start();
        // Built without an intent; the row below is driven directly, without a fetched server
        // list.
        screen = Robolectric.buildActivity(SerieDetailsActivity.class).setup().get();
        // A holder built on a bare View gives the stream click a row to act on without laying out
        // the list.
        EpisodeAdapter.EpisodeViewHolder row = new EpisodeAdapter.EpisodeViewHolder(new EpisodeAdapter(screen), new View(screen));
        ArrayList<episodes.Episode> links = new ArrayList<>();
        links.add(new episodes.Episode("http://cdn/1"));
        links.add(new episodes.Episode("http://cdn/2"));
        new StreamDialogClickListener(new EpisodeStreamsListener(new EpisodeAdapter.EpisodeStreamClick(row)), links,
                new EpisodeStreamsResponse(), new EpisodeEntry()).onClick(null, 1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        Intent player = started();
        assertEquals("com.pandaflix.ui.player.activities.EasyPlexMainPlayer", player.getComponent().getClassName());
        assertEquals("http://cdn/2", player.getStringExtra("link"));

        sheet.findViewById(R.id.vlc).performClick();
        Intent vlc = started();
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("http://cdn/2", vlc.getDataString());
        assertEquals("UA7", vlc.getBundleExtra("headers").getString("User-Agent"));
    }

    @Test
    public void anEpisodeRowShowsHowMuchOfItThisDeviceWatched() {
        // 300 of 1200 seconds watched on this device gives 300 / 1200 = 25 percent on the row's
        // progress bar.
        Backend.start().putObject("progress/81", Map.of("episode_id", "81", "position", 300, "duration", 1200, "device_id", "device1"));
        View row = tapEpisode("{}").binding.episodesRecycler.getChildAt(0);
        until(() -> row.findViewById(R.id.resume_progress_bar).getVisibility() == View.VISIBLE);
        assertEquals(25, ((android.widget.ProgressBar) row.findViewById(R.id.resume_progress_bar)).getProgress());
        // Later screens' rows of this episode get no progress, and this one's late answers land here, not in a later test.
        Backend.start().putObject("progress/81", Map.of());
        // Idle rounds after clearing let pending progress answers land while this screen is still
        // current.
        for (int i = 0; i < 30; i++) {
            PageSourcesTest.idle();
        }
    }

    @Test
    public void anEmbeddedServerOpensInTheEmbedScreen() {
        // A is a plain link and B is marked embed, so B should go to the embed screen, not the
        // player.
        screen = servers("{}", "{\"server\":\"A\",\"link\":\"http://cdn/a\"}", "{\"server\":\"B\",\"link\":\"http://page/b\",\"embed\":1}");
        // The list rows show the server names, so row 1 reads "B".
        assertEquals("B", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(1).toString());
        pick(1);
        Intent embed = started();
        assertEquals("com.pandaflix.ui.player.activities.EmbedActivity", embed.getComponent().getClassName());
        assertEquals("http://page/b", embed.getStringExtra("link"));
    }

    @Test
    public void thePickedServerCastsOnTheConnectedDevice() {
        RemoteMediaClient device = sessions.startSession(new CastDevice("tv", "TV")).getRemoteMediaClient();
        screen = servers("{}", "{\"server\":\"S\",\"link\":\"http://cdn/a\"}", "{\"server\":\"S\",\"link\":\"http://cdn/b\"}");
        pick(1);
        assertEquals("http://cdn/b", device.getMediaInfo().getContentId());
        // With no device, the picked server plays in the app.
        sessions.endCurrentSession(true);
        // The list shown before ending the session is kept, so the wait below can tell when the
        // re-tapped row shows a new one.
        Dialog casted = ShadowDialog.getLatestDialog();
        screen.binding.episodesRecycler.getChildAt(0).performClick();
        until(() -> ShadowDialog.getLatestDialog() != casted);
        pick(1);
        Intent player = started();
        assertEquals("com.pandaflix.ui.player.activities.EasyPlexMainPlayer", player.getComponent().getClassName());
        assertEquals("http://cdn/b", player.getStringExtra("link"));
    }

    @Test
    public void thePickedServerOpensInMxPlayerOrPlaysInTheAppFromTheSheet() {
        screen = servers("{\"player_chooser\":1,\"user_agent\":\"UA7\"}", "{\"server\":\"S\",\"link\":\"http://cdn/a\"}", "{\"server\":\"S\",\"link\":\"http://cdn/b\"}");
        pick(1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.mxPlayer).performClick();
        Intent mx = started();
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals("http://cdn/b", mx.getDataString());
        assertEquals("UA7", mx.getBundleExtra("headers").getString("User-Agent"));
        // The sheet closes after each choice, as the assertFalse below checks, so it is shown
        // again before the next row is tapped.
        sheet.show();
        sheet.findViewById(R.id.vlc).performClick();
        Intent player = started();
        assertEquals("com.pandaflix.ui.player.activities.EasyPlexMainPlayer", player.getComponent().getClassName());
        assertEquals("http://cdn/b", player.getStringExtra("link"));
        assertFalse(sheet.isShowing());
        sheet.show();
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        Intent inApp = started();
        assertEquals("http://cdn/b", inApp.getStringExtra("link"));
        // The player keeps the episode's serie in the watch history, under the type that opens it.
        Robolectric.buildActivity(com.pandaflix.ui.player.activities.EasyPlexMainPlayer.class, inApp).setup();
        // The history is searched for the serie id 7; the entry must keep the serie's name and the
        // "serie" type.
        MediaItem3 seen = di.Injector.getMediaRepository(screen).historyDao.all(MediaItem3.class).stream().filter(item -> "7".equals(item.getId())).findFirst().get();
        assertEquals(java.util.List.of("Dark", "serie"), java.util.List.of(seen.getName(), seen.getType()));
    }
}
