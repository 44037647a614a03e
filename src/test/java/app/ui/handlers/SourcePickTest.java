/*
 * Checks how the stream pick handlers route a chosen source. SOURCES holds three sources: an embed
 * page, a supported host whose qualities the fake backend serves, and a plain link with its own
 * header, user agent and server. Depending on the source, the settings and whether a cast session
 * is open, a pick opens EmbedActivity, a quality dialog, the built-in player or an external
 * player, or it loads the link on the cast device. setUp saves a user agent setting, closes any
 * cast session, registers the host's qualities and clears any start recorded while building the
 * activity.
 */
package app.ui.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.player.activities.EmbedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;
import app.paging.PageSourcesTest;
import app.util.AppConfig;
import backend.Backend;
import media.MediaItem2;
import media.MediaItem3;
import responses.EpisodeStreamsResponse;

/** The source pickers of handlers: StreamClickListener's movie, featured-row and video picks; PlayerOptionClickListener's rows. */
@RunWith(RobolectricTestRunner.class)
public class SourcePickTest {

    /**
     * Index 0 is flagged embed, index 1 is flagged supported, and index 2 carries a header, a user
     * agent and a server name. Tests pick a source by these indexes.
     */
    private static final String SOURCES = "[{\"link\":\"http://page/embed\",\"embed\":1},{\"link\":\"http://host/two\",\"supported\":1},"
            + "{\"link\":\"http://cdn/plain\",\"header\":\"http://ref\",\"useragent\":\"Agent/1\",\"server\":\"S3\"}]";

    private BaseActivity activity;
    private SessionManager sessions;
    private MediaItem2 movie;

    @Before
    public void setUp() {
        RewardedDialogTest.settings("{\"user_agent\":\"PandaFlix/2.0\"}");
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        sessions = CastContext.getSharedInstance(activity).getSessionManager();
        // The cast context is a shared instance, so a session is ended here and in tearDown to
        // keep one test's session from reaching the next.
        sessions.endCurrentSession(true);
        // Registers two qualities for the supported host in this order, so item 1 of the quality
        // list is the 720p URL.
        Backend.start().putHost("http://host/two", List.of(Map.of("label", "1080p", "url", "http://cdn/1080"),
                Map.of("label", "720p", "url", "http://cdn/720")));
        movie = new Gson().fromJson("{\"id\":7,\"title\":\"Dune\"}", MediaItem2.class);
        // Discards any start already recorded, so a test's first read sees only its own click.
        RewardedDialogTest.started(activity);
    }

    @After
    public void tearDown() {
        sessions.endCurrentSession(true);
    }

    private static EpisodeStreamsResponse response() {
        // The sheet's MX row reads the same sources as the first stream link's videos.
        return new Gson().fromJson("{\"episodes\":[{\"videos\":" + SOURCES + "}],\"stream_links\":[{\"videos\":" + SOURCES + "}]}",
                EpisodeStreamsResponse.class);
    }

    private StreamOwner movieRow() {
        // The adapter gets the activity and is attached to a RecyclerView before a holder is built
        // from it and wrapped as the row owner.
        MovieReviewsAdapter latest = new MovieReviewsAdapter();
        latest.activity = activity;
        new RecyclerView(activity).setAdapter(latest);
        return new StreamOwner(new MovieReviewsAdapter.MovieReviewsHolder(latest));
    }

    private Intent started() {
        // Idles until either a dialog appears or a start is recorded, for at most 300 rounds, to
        // cover the host lookup that finishes later. It then reads and removes the start.
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog() == null && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            PageSourcesTest.idle();
        }
        return RewardedDialogTest.started(activity);
    }

    private void assertPlayer(Intent intent, Object media, String link) {
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        assertSame(media, intent.getSerializableExtra("movie"));
        assertEquals(link, intent.getStringExtra("link"));
    }

    @Test
    public void aMovieRowsSourceEmbedsResolvesCastsOrPlays() {
        StreamOwner row = movieRow();
        new StreamClickListener(row, response(), movie, 0).onClick(null, 0);
        Intent embed = started();
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertEquals("http://page/embed", embed.getStringExtra("link"));
        // Picking a source records the media id, the JSON number 7, as the string "7".
        assertEquals("7", row.holder.outer.selectedMediaId);

        // Resetting clears the previous latest dialog, so the one read next is the quality picker
        // this click opens.
        ShadowDialog.reset();
        new StreamClickListener(row, response(), movie, 0).onClick(null, 1);
        started();
        AlertDialog qualities = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the quality list is 720p, so the player gets its URL.
        shadowOf(qualities.getListView()).performItemClick(1);
        assertPlayer(RewardedDialogTest.started(activity), movie, "http://cdn/720");

        new StreamClickListener(row, response(), movie, 0).onClick(null, 2);
        assertPlayer(RewardedDialogTest.started(activity), movie, "http://cdn/plain");
        // A plain source copies its header and user agent into the static AppConfig fields before
        // the player opens.
        assertEquals("http://ref", AppConfig.header);
        assertEquals("Agent/1", AppConfig.userAgent);

        // Once a cast session is open, the same pick is loaded on the remote client and no screen
        // starts.
        RemoteMediaClient device = sessions.startSession(new CastDevice("tv", "TV")).getRemoteMediaClient();
        new StreamClickListener(row, response(), movie, 0).onClick(null, 2);
        assertEquals("http://cdn/plain", device.getMediaInfo().getContentId());
        assertNull(RewardedDialogTest.started(activity));
    }

    @Test
    public void aMovieRowsPlayerSheetRowsPlayThePickedSource() {
        // With player_chooser set, a plain source opens a sheet of players instead of playing
        // directly. Each of these three rows is expected to open the built-in player and dismiss
        // the sheet.
        RewardedDialogTest.settings("{\"user_agent\":\"PandaFlix/2.0\",\"player_chooser\":1}");
        for (int id : new int[]{R.id.mxPlayer, R.id.easyplexPlayer, R.id.webCast}) {
            new StreamClickListener(movieRow(), response(), movie, 0).onClick(null, 2);
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(id).performClick();
            assertPlayer(RewardedDialogTest.started(activity), movie, "http://cdn/plain");
            assertFalse(sheet.isShowing());
        }
        new StreamClickListener(movieRow(), response(), movie, 0).onClick(null, 2);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The VLC row targets the VLC package with the link as data and the title as an extra. Its
        // User-Agent header comes from the saved setting, not from the source's own "Agent/1".
        sheet.findViewById(R.id.vlc).performClick();
        Intent vlc = RewardedDialogTest.started(activity);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("http://cdn/plain", vlc.getDataString());
        assertEquals("Dune", vlc.getStringExtra("title"));
        assertEquals("PandaFlix/2.0", vlc.getBundleExtra("headers").getString("User-Agent"));
        // The close button dismisses the sheet without starting anything more.
        sheet.findViewById(R.id.bt_close).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aFeaturedRowsSourceEmbedsOrPlays() {
        RewardedAdManager.RewardedLoader loader = new RewardedAdManager.RewardedLoader(new AdManager(activity));
        // The featured row uses the same three sources. The supported source is expected to open
        // the player with a null link, without a quality dialog.
        AdOwner row = new AdOwner(loader);
        new StreamClickListener(row, movie, response()).onClick(null, 0);
        assertEquals("http://page/embed", RewardedDialogTest.started(activity).getStringExtra("link"));
        new StreamClickListener(row, movie, response()).onClick(null, 1);
        assertPlayer(RewardedDialogTest.started(activity), movie, null);
        new StreamClickListener(row, movie, response()).onClick(null, 2);
        assertPlayer(RewardedDialogTest.started(activity), movie, "http://cdn/plain");
        // The featured row records the selected id on the loader's outer object rather than on a
        // holder.
        assertEquals("7", loader.outer.selectedMediaId);
    }

    @Test
    public void aDetailsRowsVideoEmbedsCastsOrPlays() {
        AdDetailsRowList.DetailsCallbacks row = new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(activity));
        // The details row reads the sources from the media's own videos. The null argument means
        // no cast session, and a later pick passes a live session in that slot.
        MediaItem3 media = new Gson().fromJson("{\"title\":\"Dark\",\"videos\":" + SOURCES + "}", MediaItem3.class);
        new StreamClickListener(row, media, null, 2).onClick(null, 0);
        assertEquals(EmbedActivity.class.getName(), RewardedDialogTest.started(activity).getComponent().getClassName());

        new StreamClickListener(row, media, null, 2).onClick(null, 2);
        Intent played = RewardedDialogTest.started(activity);
        assertPlayer(played, media, "http://cdn/plain");
        // The source's server name is passed through to the player.
        assertEquals("S3", played.getStringExtra("server"));

        com.google.android.gms.cast.framework.CastSession session = sessions.startSession(new CastDevice("tv", "TV"));
        // With a session passed in, the pick loads on that session's remote client and starts no
        // screen.
        new StreamClickListener(row, media, session, 2).onClick(null, 2);
        assertEquals("http://cdn/plain", session.getRemoteMediaClient().getMediaInfo().getContentId());
        assertNull(RewardedDialogTest.started(activity));
    }

    @Test
    public void thePlayerRowsOfHandlersOpenThePlayerOnThePickedStream() {
        Dialog dialog = new Dialog(activity);
        MediaItem3 dark = new Gson().fromJson("{\"id\":5,\"title\":\"Dark\",\"poster_path\":\"dark.jpg\"}", MediaItem3.class);
        app.extras.Episode episode = new app.extras.Episode(2, "Dark", "s1", 9);
        AdDetailsRowList.DetailsCallbacks row = new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(activity));

        dialog.show();
        // Plays a direct link. The PlayerMedia extra is expected to carry the title and episode
        // number, and the dialog is expected to be dismissed.
        new PlayerOptionClickListener(row, dark, "http://cdn/e2", 2, episode, dialog).onClick(null);
        Intent player = RewardedDialogTest.started(activity);
        assertSame(dark, player.getSerializableExtra("movie"));
        mediainfo.PlayerMedia info = (mediainfo.PlayerMedia) player.getSerializableExtra(mediainfo.PlayerMedia.EXTRA);
        assertEquals("Dark", info.movieTitle);
        assertEquals(2, info.episodeNumber);
        assertFalse(dialog.isShowing());

        java.util.ArrayList<app.links.StreamLink> links = new java.util.ArrayList<>();
        links.add(new app.links.StreamLink("HD", "http://cdn/hd"));
        links.add(new app.links.StreamLink("SD", "http://cdn/sd"));
        // An anonymous options callback with empty overrides, used only as the owner of the next
        // listener.
        AdDetailsRowList.DetailsCallbacks.StreamOptionsCallback options = new AdDetailsRowList.DetailsCallbacks.StreamOptionsCallback(row) {
            @Override
            public void onItemsLoaded(java.util.ArrayList<streams.Episode> qualities, boolean multiple) {
            }

            @Override
            public void onError() {
            }
        };
        dialog.show();
        // Picks index 1 of the links, the SD stream, and the player's "position" extra is expected
        // to be 2.
        new PlayerOptionClickListener(options, links, 1, dark, episode, dialog).onClick(null);
        Intent picked = RewardedDialogTest.started(activity);
        assertPlayer(picked, dark, "http://cdn/sd");
        assertEquals(2, picked.getIntExtra("position", -1));
        assertFalse(dialog.isShowing());
    }
}
