/*
 * Checks OptionClickHandler for a trailer's quality, through DetailsSection, and for an episode's,
 * through EpisodeClickTarget. A pick starts the player with that quality's link, or loads it on a
 * connected Cast device. With the player chooser on, it opens the player sheet, whose rows start
 * the app player or an external package. setUp ends any Cast session, registers a host with two
 * qualities and reads off any intent already started, so played() sees only new ones. tearDown
 * ends the session again.
 */
package app.ui.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;


import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.data.sources.StreamSource;
import backend.Backend;
import episodes.EpisodeClickTarget;
import episodes.EpisodeController;
import media.MediaItem2;
import media.MediaItem3;

/** OptionClickHandler: a trailer's and an episode's quality, the player's tracks, a season's source. */
@RunWith(RobolectricTestRunner.class)
public class OptionPickersTest {

    private BaseActivity activity;
    private SessionManager sessions;

    @Before
    public void setUp() {
        RewardedDialogTest.settings("{\"user_agent\":\"PandaFlix/2.0\"}");
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The shared Cast SessionManager outlives a single test, hence ending sessions in both
        // setUp and tearDown.
        sessions = CastContext.getSharedInstance(activity).getSessionManager();
        sessions.endCurrentSession(true);
        Backend.start().putHost("http://host/two", List.of(Map.of("label", "1080p", "url", "http://cdn/1080"),
                Map.of("label", "720p", "url", "http://cdn/720")));
        RewardedDialogTest.started(activity);
    }

    @After
    public void tearDown() {
        sessions.endCurrentSession(true);
    }

    /**
     * A fresh list on each call, with 1080p at index 0 and 720p at index 1.
     */
    private static ArrayList<StreamSource> qualities() {
        ArrayList<StreamSource> qualities = new ArrayList<>();
        qualities.add(new StreamSource("1080p", "http://cdn/1080"));
        qualities.add(new StreamSource("720p", "http://cdn/720"));
        return qualities;
    }

    private Intent played(Object media, String link) {
        Intent intent = RewardedDialogTest.started(activity);
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        // assertSame: the very media object given to the handler must arrive as the player's movie
        // extra.
        assertSame(media, intent.getSerializableExtra("movie"));
        assertEquals(link, intent.getStringExtra("link"));
        return intent;
    }

    /**
     * Adds player_chooser, after which a pick in these tests opens the sheet dialog instead of the
     * player.
     */
    private static void sheetOn() {
        RewardedDialogTest.settings("{\"user_agent\":\"PandaFlix/2.0\",\"player_chooser\":1}");
    }

    @Test
    public void aTrailersPickedQualityPlaysCastsOrGoesToTheSheet() {
        MediaItem2 movie = new Gson().fromJson("{\"title\":\"Dune\"}", MediaItem2.class);
        DetailsSection section = new DetailsSection(new TrailerFragment.QualityOwner(new TrailerFragment(activity)));
        // The second onClick argument is the picked index, so 1 gives the 720p link.
        new OptionClickHandler(section, movie, qualities(), 0).onClick(null, 1);
        played(movie, "http://cdn/720");

        // Once a Cast session runs, the same pick loads the link on the device as its content id
        // and no player assertion follows.
        RemoteMediaClient device = sessions.startSession(new CastDevice("tv", "TV")).getRemoteMediaClient();
        new OptionClickHandler(section, movie, qualities(), 0).onClick(null, 1);
        assertEquals("http://cdn/720", device.getMediaInfo().getContentId());
        sessions.endCurrentSession(true);

        sheetOn();
        section = new DetailsSection(new TrailerFragment.QualityOwner(new TrailerFragment(activity)));
        // Each pair is a sheet row and the package its intent must target. Both rows carry the
        // link as data and the settings' User-Agent in a headers bundle.
        Object[][] rows = {{R.id.mxPlayer, "com.mxtech.videoplayer.ad"}, {R.id.webCast, "com.instantbits.cast.webvideo"}};
        for (Object[] row : rows) {
            new OptionClickHandler(section, movie, qualities(), 0).onClick(null, 1);
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById((Integer) row[0]).performClick();
            Intent external = RewardedDialogTest.started(activity);
            assertEquals(row[1], external.getPackage());
            assertEquals("http://cdn/720", external.getDataString());
            assertEquals("PandaFlix/2.0", external.getBundleExtra("headers").getString("User-Agent"));
            assertFalse(sheet.isShowing());
        }
        // The sheet's easyplexPlayer row sends the same link to the app player.
        new OptionClickHandler(section, movie, qualities(), 0).onClick(null, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        played(movie, "http://cdn/720");
    }

    @Test
    public void anEpisodesPickedQualityPlaysAtItsEpisodeOrGoesToTheSheet() {
        MediaItem3 episode = new Gson().fromJson("{\"title\":\"Dark\",\"episode_number\":3,\"anime_episodes\":[{\"episodes\":[{\"name\":\"E1\"}]}]}", MediaItem3.class);
        EpisodeClickTarget row = new EpisodeClickTarget(new EpisodeController.EpisodeControllerHolder(new EpisodeController(activity)));
        new OptionClickHandler(row, episode, qualities(), 2).onClick(null, 0);
        // Index 0 picks 1080p, and the player's position extra must equal the episode's number, 3.
        assertEquals(episode.getEpisodeNumber(), played(episode, "http://cdn/1080").getIntExtra("position", -9));

        sheetOn();
        row = new EpisodeClickTarget(new EpisodeController.EpisodeControllerHolder(new EpisodeController(activity)));
        // The first episode of the first season from anime_episodes is what the vlc and webCast
        // rows send as the movie extra; the easyplexPlayer row sends the whole item.
        Object firstEpisode = ((seasons.Season) episode.getSeasons().get(0)).getEpisodes().get(0);
        Object[][] rows = {{R.id.vlc, firstEpisode}, {R.id.webCast, firstEpisode}, {R.id.easyplexPlayer, episode}};
        for (Object[] sheetRow : rows) {
            new OptionClickHandler(row, episode, qualities(), 2).onClick(null, 0);
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById((Integer) sheetRow[0]).performClick();
            Intent intent = RewardedDialogTest.started(activity);
            assertEquals("http://cdn/1080", intent.getStringExtra("link"));
            assertEquals(sheetRow[1], intent.getSerializableExtra("movie"));
            assertFalse(sheet.isShowing());
        }
        new OptionClickHandler(row, episode, qualities(), 2).onClick(null, 0);
        // The mxPlayer row targets its package directly; checkActivities is not enabled in this
        // test, so the start needs no installed app.
        ShadowDialog.getLatestDialog().findViewById(R.id.mxPlayer).performClick();
        assertEquals("com.mxtech.videoplayer.ad", RewardedDialogTest.started(activity).getPackage());
    }
}
