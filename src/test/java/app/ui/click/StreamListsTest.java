/*
 * Runs StreamOptionClickListener2, whose onClick takes the list dialog and the picked index,
 * across its modes and the hosts it calls back into. Each test builds the host and the media from
 * JSON, picks an index and checks the result. The result can be a DownloadManager request, a
 * started in-app, embed or external intent, a cast load on the RemoteMediaClient, a quality list
 * after resolving a host link, or the player chooser sheet, whose rows row() taps one by one. Cast
 * sessions are ended before and after every test, so each test starts without casting.
 */
package app.ui.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pandaflix.R;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.player.activities.EmbedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.data.sources.StreamSource;
import app.paging.PageSourcesTest;
import app.ui.handlers.AdDetailsRowList;
import app.ui.handlers.RewardedDialogTest;
import app.ui.handlers.PromptRowAdapter;
import app.ui.handlers.ViewEpisodeClickListener;
import app.util.AppConfig;
import backend.Backend;
import episodes.EpisodeController;
import media.MediaItem2;
import media.MediaItem3;

/**
 * The list dialogs of StreamOptionClickListener2 (each mode on the host it
 * casts to): an anime episode's download links, a movie row's sources, a details row's videos, an
 * episode's sources, the episode screen's sources; each pick plays in the app, goes to the player
 * sheet's rows, is cast, or is resolved first.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamListsTest {

    private static final Gson GSON = new Gson();
    /**
     * Link of the second source, so picking index 1 of sources gives this URL.
     */
    private static final String URL = "http://cdn/1080";

    private Activity activity;
    private Dialog list;
    /**
     * Ended in tearDown as well, so a session started by a failing test does not leak into the
     * next one.
     */
    private SessionManager sessions;
    private final ArrayList<StreamSource> sources = new ArrayList<>(List.of(new StreamSource("720p", "http://cdn/720"), new StreamSource("1080p", URL)));

    @Before
    public void setUp() {
        RewardedDialogTest.settings("{\"user_agent\":\"PandaFlix/2.0\"}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new Dialog(activity);
        list.show();
        sessions = CastContext.getSharedInstance(activity).getSessionManager();
        // Ends any session left over, so the default path is not casting.
        sessions.endCurrentSession(true);
    }

    @After
    public void tearDown() {
        sessions.endCurrentSession(true);
    }

    private static Intent started(Activity from) {
        // Runs queued main-looper tasks first, so a start posted by the listener is recorded.
        // Returns null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Returns the intent, so that callers can check further extras.
     */
    private static Intent inApp(Intent intent, String link) {
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("link"));
        return intent;
    }

    /**
     * Checks the shape an external player receives: package, data URI, title extra and a headers
     * bundle carrying the configured user agent.
     */
    private static void external(Intent intent, String pkg, String link, String title) {
        assertEquals(pkg, intent.getPackage());
        assertEquals(link, intent.getDataString());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals("PandaFlix/2.0", intent.getBundleExtra("headers").getString("User-Agent"));
    }

    /** Taps row id of the player sheet shown last: what it started; the sheet is gone, then shown again. */
    private static Intent row(Activity from, int id) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(id).performClick();
        Intent intent = started(from);
        assertFalse(sheet.isShowing());
        // Shown again, so the next row can be tapped on the same sheet.
        sheet.show();
        return intent;
    }

    @Test
    public void anEpisodesDownloadLinkIsDownloadedOpenedResolvedFirstOrRefused() {
        Backend backend = Backend.start();
        // The host link resolves to 1080p first and 720p second.
        backend.putHost("http://host/ep1", List.of(Map.of("label", "1080p", "url", URL), Map.of("label", "720p", "url", "http://cdn/720")));
        AnimeEpisodesAdapter adapter = new AnimeEpisodesAdapter(activity);
        model.Episode episode = GSON.fromJson("{\"name\":\"Episode 1\"}", model.Episode.class);
        // Four links: 0 is downloadable from server S1, 1 is an external page, 2 has downloads
        // disabled, and 3 is a supported host that must be resolved.
        List<media.StreamLink> links = GSON.fromJson("[{\"server\":\"S1\",\"link\":\"http://cdn/e1.mp4\"},{\"link\":\"http://page/e1\",\"external\":1},"
                + "{\"link\":\"http://cdn/e1.mkv\",\"download_disabled\":1},{\"server\":\"S4\",\"link\":\"http://host/ep1\",\"supported\":1}]",
                new TypeToken<List<media.StreamLink>>() { }.getType());
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);

        // Mode 0, index 0: one DownloadManager request for the link, titled "name - server", so
        // "Episode 1 - S1".
        new StreamOptionClickListener2(adapter, links, episode, 0).onClick(list, 0);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(0));
        assertEquals("http://cdn/e1.mp4", request.getUri().toString());
        assertEquals("Episode 1 - S1", request.getTitle().toString());

        // An external link is opened with ACTION_VIEW on its own URL.
        new StreamOptionClickListener2(adapter, links, episode, 0).onClick(list, 1);
        Intent page = started(activity);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://page/e1", page.getDataString());

        // With download_disabled set, nothing is queued (the count stays 1) and the refusal dialog
        // shows its message.
        new StreamOptionClickListener2(adapter, links, episode, 0).onClick(list, 2);
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals(activity.getString(R.string.about_no_stream_download),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // The refusal dialog is kept so that the wait below ends only when a new dialog replaces
        // it, which is when the host link has resolved.
        Dialog refusal = ShadowDialog.getLatestDialog();
        new StreamOptionClickListener2(adapter, links, episode, 0).onClick(list, 3);
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == refusal; i++) {
            PageSourcesTest.idle();
        }
        AlertDialog qualities = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, qualities.getListView().getAdapter().getCount());
        // In the host's order index 1 is 720p, so the second request gets the 720p URL, titled
        // with server S4.
        shadowOf(qualities.getListView()).performItemClick(1);
        assertEquals("http://cdn/720", shadowOf(shadowOf(manager).getRequest(1)).getUri().toString());
        assertEquals("Episode 1 - S4", shadowOf(shadowOf(manager).getRequest(1)).getTitle().toString());

        // Download mode 1: the link is saved in the app's downloads instead.
        RewardedDialogTest.settings("{\"download_mode_flag\":1}");
        // A new adapter is built after the setting change. Index 0 should now queue nothing with
        // DownloadManager (the count stays 2) and show the download_started toast.
        adapter = new AnimeEpisodesAdapter(activity);
        new StreamOptionClickListener2(adapter, links, episode, 0).onClick(list, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(manager).getRequestCount());
        assertEquals(activity.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMovieRowsSourcePlaysInTheAppOrFromEachSheetRow() {
        ViewEpisodeClickListener row = new ViewEpisodeClickListener(new PromptRowAdapter.PromptRowHolder(new PromptRowAdapter(activity)));
        MediaItem2 dune = GSON.fromJson("{\"title\":\"Dune\"}", MediaItem2.class);
        // Mode 1, index 1, no chooser: URL plays in the app at position 0.
        new StreamOptionClickListener2(row, sources, dune, 1).onClick(list, 1);
        assertEquals(0, inApp(started(activity), URL).getIntExtra("position", -1));

        RewardedDialogTest.settings("{\"player_chooser\":1,\"user_agent\":\"PandaFlix/2.0\"}");
        // With player_chooser on, the same pick opens the sheet and starts nothing until a row is
        // tapped.
        new StreamOptionClickListener2(row, sources, dune, 1).onClick(list, 1);
        assertNull(started(activity));
        // In this mode the first and third rows are expected to start the in-app player and the
        // second the external package. The last row starts the in-app player with the movie
        // attached.
        inApp(row(activity, R.id.vlc), URL);
        external(row(activity, R.id.mxPlayer), "com.mxtech.videoplayer.ad", URL, "Dune");
        inApp(row(activity, R.id.webCast), URL);
        assertEquals("Dune", ((MediaItem2) inApp(row(activity, R.id.easyplexPlayer), URL).getSerializableExtra("movie")).getTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDetailsRowsVideoPlaysOpensItsPageIsResolvedCastOrGoesToTheSheet() {
        Backend backend = Backend.start();
        backend.putHost("http://host/m", List.of(Map.of("label", "1080p", "url", URL), Map.of("label", "720p", "url", "http://cdn/720")));
        AdDetailsRowList.DetailsCallbacks row = new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(activity));
        // Three videos: index 0 is direct with a header and user agent, 1 is an embed page and 2
        // is a supported host. The first section holds a separate link.
        MediaItem3 alien = GSON.fromJson("{\"title\":\"Alien\",\"sections\":[{\"link\":\"http://cdn/section\"}],\"videos\":["
                + "{\"link\":\"http://cdn/m.mp4\",\"header\":\"http://cdn/\",\"useragent\":\"UA1\"},{\"link\":\"http://page/m\",\"embed\":1},"
                + "{\"link\":\"http://host/m\",\"supported\":1}]}", MediaItem3.class);
        // Cleared, so the assertion below shows that the click set it.
        AppConfig.header = null;

        // Mode 2 without a session: the direct video plays at position 0, its header and user
        // agent go into AppConfig, and the list closes.
        new StreamOptionClickListener2(row, alien, null, 2).onClick(list, 0);
        assertEquals(0, inApp(started(activity), "http://cdn/m.mp4").getIntExtra("position", -1));
        assertEquals("http://cdn/", AppConfig.header);
        assertEquals("UA1", AppConfig.userAgent);
        assertFalse(list.isShowing());

        // An embed video should open EmbedActivity with its link as an extra.
        new StreamOptionClickListener2(row, alien, null, 2).onClick(list, 1);
        Intent page = started(activity);
        assertEquals(EmbedActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://page/m", page.getStringExtra("link"));

        // The host video is resolved before a quality can be picked. Quality index 1 is 720p, and
        // it plays at position 2, the host video's own index.
        new StreamOptionClickListener2(row, alien, null, 2).onClick(list, 2);
        for (int i = 0; i < 500 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            PageSourcesTest.idle();
        }
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        assertEquals(2, inApp(started(activity), "http://cdn/720").getIntExtra("position", -1));

        // Passing a live session turns index 0 into a cast: nothing starts, and the device gets
        // the video link as its content id.
        CastSession session = sessions.startSession(new CastDevice("tv", "TV"));
        RemoteMediaClient device = session.getRemoteMediaClient();
        new StreamOptionClickListener2(row, alien, session, 2).onClick(list, 0);
        assertNull(started(activity));
        assertEquals("http://cdn/m.mp4", device.getMediaInfo().getContentId());
        sessions.endCurrentSession(true);

        RewardedDialogTest.settings("{\"player_chooser\":1,\"user_agent\":\"PandaFlix/2.0\"}");
        row = new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(activity));
        // In chooser mode the last row plays the first section's link rather than the picked
        // video, at position 0.
        new StreamOptionClickListener2(row, alien, null, 2).onClick(list, 0);
        inApp(row(activity, R.id.vlc), "http://cdn/m.mp4");
        external(row(activity, R.id.mxPlayer), "com.mxtech.videoplayer.ad", "http://cdn/m.mp4", "Alien");
        external(row(activity, R.id.webCast), "com.instantbits.cast.webvideo", "http://cdn/m.mp4", "Alien");
        assertEquals(0, inApp(row(activity, R.id.easyplexPlayer), "http://cdn/section").getIntExtra("position", -1));
    }

    @Test
    public void anEpisodesSourceIsCastPlaysWithTheMediaIdOrGoesToTheSheet() {
        EpisodeController.EpisodeControllerHolder.LinksCallback links =
                new EpisodeController.EpisodeControllerHolder.LinksCallback(new EpisodeController.EpisodeControllerHolder(new EpisodeController(activity)));
        MediaItem3 dark = GSON.fromJson("{\"id\":\"42\",\"title\":\"Dark\",\"anime_episodes\":[{\"episodes\":[{\"name\":\"E1\"}]}]}", MediaItem3.class);

        // Mode 3, no session: index 1 plays URL and passes the media id "42" as the "id" extra.
        new StreamOptionClickListener2(links, dark, sources, 3).onClick(list, 1);
        assertEquals("42", inApp(started(activity), URL).getStringExtra("id"));

        // No session is passed here. The listener is expected to find the active one through the
        // cast framework and send the link to it instead of starting anything.
        RemoteMediaClient device = sessions.startSession(new CastDevice("tv", "TV")).getRemoteMediaClient();
        new StreamOptionClickListener2(links, dark, sources, 3).onClick(list, 1);
        assertNull(started(activity));
        assertEquals(URL, device.getMediaInfo().getContentId());
        sessions.endCurrentSession(true);

        RewardedDialogTest.settings("{\"player_chooser\":1,\"user_agent\":\"PandaFlix/2.0\"}");
        // In chooser mode the last row keeps the media id in the in-app player intent.
        new StreamOptionClickListener2(links, dark, sources, 3).onClick(list, 1);
        inApp(row(activity, R.id.vlc), URL);
        external(row(activity, R.id.mxPlayer), "com.mxtech.videoplayer.ad", URL, "Dark");
        inApp(row(activity, R.id.webCast), URL);
        assertEquals("42", inApp(row(activity, R.id.easyplexPlayer), URL).getStringExtra("id"));
    }

}
