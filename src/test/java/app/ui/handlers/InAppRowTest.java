/*
 * Checks that DialogActionClickListener2 starts EasyPlexMainPlayer with the picked quality's link
 * and dismisses the sheet dialog. It is built once from a SeasonController for an Episode and once
 * from an EpisodeSourcesAdapter for a MediaItem3 serie. setUp gives each test empty settings, a
 * live activity and a showing Dialog that is passed in as the sheet. played() then takes the
 * started intent and checks both the player class and that the sheet has closed.
 */
package app.ui.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import animefilter.AnimeFilterHelper;
import app.hosts.model.StreamQuality;
import app.ui.adapters.EpisodeSourcesAdapter;
import app.ui.callbacks.DownloadHandler;
import app.ui.callbacks.SeasonController;
import di.Injector;
import media.Episode;
import media.MediaItem3;

/** The sheets' in-app row (DialogActionClickListener2) plays the picked quality in the app's player; the details row's is in DetailsStreamListTest. */
@RunWith(RobolectricTestRunner.class)
public class InAppRowTest {

    private static final Gson GSON = new Gson();

    private Activity activity;
    private Dialog sheet;
    /**
     * Two qualities in a fixed order, so an index picks one: per the assertions below, index 0
     * yields the 720p link and index 1 the 1080p link.
     */
    private final ArrayList<StreamQuality> qualities = new ArrayList<>(List.of(
            new StreamQuality("720p", "http://q/720"), new StreamQuality("1080p", "http://q/1080")));

    @Before
    public void setUp() {
        RewardedDialogTest.settings("{}");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sheet = new Dialog(activity);
        // The sheet must already be showing, or the isShowing check in played() could not show
        // that the click dismissed it.
        sheet.show();
    }

    private Intent played() {
        // Takes the started intent through RewardedDialogTest.started, then fails unless it
        // targets EasyPlexMainPlayer and the sheet is no longer showing.
        Intent player = RewardedDialogTest.started(activity);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        assertFalse(sheet.isShowing());
        return player;
    }

    @Test
    public void aSeasonsPickedQualityPlaysTheEpisodesStream() {
        DownloadHandler handler = new DownloadHandler(activity, new AnimeFilterHelper(Injector.getAuthManager(activity)), Injector.getAuthManager(activity));
        // The episode_id of 6 set here is read back from the player's movie extra in the last
        // assertion.
        Episode episode = GSON.fromJson("{\"episode_id\":6,\"videos\":[{\"server\":\"S1\"},{\"server\":\"S2\"}]}", Episode.class);
        // Per the assertions, the 1 comes back as the position extra and the 0 picks the 720p
        // quality.
        new DialogActionClickListener2(new SeasonController(new DownloadHandler.DownloadHost(handler)), episode, 1, qualities, 0, sheet)
                .onClick(null);
        Intent player = played();
        assertEquals("http://q/720", player.getStringExtra("link"));
        assertEquals(1, player.getIntExtra("position", -1));
        assertEquals(6, (int) ((Episode) player.getSerializableExtra("movie")).getEpisodeId());
    }

    @Test
    public void aSeasonSourceListsPickedLinkPlaysTheMedia() {
        AdDetailsRowList.DetailsCallbacks row = new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(activity));
        MediaItem3 serie = GSON.fromJson("{\"id\":\"5\",\"episodes\":[{\"id\":1,\"link\":\"http://e/1\"}]}", MediaItem3.class);
        // In this constructor the qualities come before the index, and index 1 picks the 1080p
        // link; the serie's id "5" returns on the movie extra.
        new DialogActionClickListener2(new EpisodeSourcesAdapter(new AdDetailsRowList.DetailsCallbacks.SeasonCallbacks(row)), qualities, 1, serie, 0, sheet)
                .onClick(null);
        Intent player = played();
        assertEquals("http://q/1080", player.getStringExtra("link"));
        assertEquals("5", ((MediaItem3) player.getSerializableExtra("movie")).getId());
    }
}
