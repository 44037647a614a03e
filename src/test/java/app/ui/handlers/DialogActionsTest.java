/*
 * Exercises DialogActionClickListener, which takes an owner, a data value, an extra item, the
 * dialog and an action code, and on click dismisses the dialog and acts for that owner. click()
 * shows the dialog, runs the listener and returns the started intent, and assertPlayer checks that
 * the player got the very item and the expected link. Further tests drive whole screens: a
 * download row writes a task to the app's Room database, the serie screen posts a report to the
 * backend fixture, and each listed rewarded ad network unlocks an episode whose picked server then
 * plays.
 */
package app.ui.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import app.paging.PageSourcesTest;
import app.ui.callbacks.StreamDialogClickListenerTest;
import backend.Backend;
import media.EpisodeSection;
import media.MediaItem2;
import media.MediaItem3;
import sources.VideoSource;

/** DialogActionClickListener: the source dialogs' first source, the serie screen's report and rewarded unlock. */
@RunWith(RobolectricTestRunner.class)
public class DialogActionsTest {

    /**
     * BaseActivity hosts the listener calls and receives started activities; the one dialog per
     * test is shown again by every click.
     */
    private BaseActivity activity;
    private Dialog dialog;

    @Before
    public void setUp() {
        RewardedDialogTest.settings("{}");
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        dialog = new Dialog(activity);
    }

    /**
     * Two sources whose first is the bare url; the dialogs are expected to play the first, so a
     * link ending in /sd would mean the second was taken.
     */
    private static ArrayList<VideoSource> sources(String url) {
        ArrayList<VideoSource> sources = new ArrayList<>();
        sources.add(new VideoSource("HD", url));
        sources.add(new VideoSource("SD", url + "/sd"));
        return sources;
    }

    /**
     * screen is where the start is looked for; it differs from activity only for the live channel
     * screen.
     */
    private Intent click(android.app.Activity screen, Object owner, Object data, Object extra, int action) {
        dialog.show();
        new DialogActionClickListener(owner, data, extra, dialog, action).onClick(null);
        assertFalse(dialog.isShowing());
        return RewardedDialogTest.started(screen);
    }

    private static void assertPlayer(Intent intent, Object media, String link) {
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        // assertSame demands the object handed in, not an equal copy.
        assertSame(media, intent.getSerializableExtra("movie"));
        assertEquals(link, intent.getStringExtra("link"));
    }

    @Test
    public void eachSourceDialogPlaysTheFirstSourceOfItsItem() {
        MediaItem2 movie = new MediaItem2();
        // Action code 0 with a quality callback whose owner wraps a trailer fragment; the movie is
        // both the extra and the expected "movie" extra.
        assertPlayer(click(activity, new QualitySelectionCallback(new TrailerFragment.QualityOwner(new TrailerFragment(activity)), movie),
                sources("http://movie/1"), movie, 0), movie, "http://movie/1");

        MediaItem3 anime = new Gson().fromJson("{\"anime_episodes\":[{\"episodes\":[{\"name\":\"E1\"},{}]}]}", MediaItem3.class);
        DetailsRowList.MediaRow.CastCallbacks row = new DetailsRowList.MediaRow.CastCallbacks(
                new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(activity)));
        // With the anime as extra, the player gets the first episode of its first season (E1), not
        // the anime.
        Intent episode = click(activity, row, sources("http://anime/1"), anime, 1);
        assertPlayer(episode, ((seasons.Season) anime.getSeasons().get(0)).getEpisodes().get(0), "http://anime/1");

        MediaItem2 serie = new MediaItem2();
        assertPlayer(click(activity, new QualitySelectListener(new PromptRowAdapter.PromptRowHolder(new PromptRowAdapter(activity)), serie),
                sources("http://serie/1"), serie, 2), serie, "http://serie/1");

        // The live channel screen is both the owner and the screen that starts the player, and its
        // data is a plain link instead of a source list.
        StreamingetailsActivity channel = Robolectric.buildActivity(StreamingetailsActivity.class).setup().get();
        app.streams.StreamItem stream = new app.streams.StreamItem();
        assertPlayer(click(channel, channel, "http://live/1", stream, 6), stream, "http://live/1");
    }

    @Test
    public void anEpisodeSourceOfTheDownloadRowsIsSavedAsADownload() throws Exception {
        // The download row needs mediaDetails, whose title the saved task is expected to carry;
        // the episode passed as extra is empty.
        app.ui.callbacks.DownloadHandler rows = new app.ui.callbacks.DownloadHandler(activity,
                new animefilter.AnimeFilterHelper(di.Injector.getAuthManager(activity)), di.Injector.getAuthManager(activity));
        rows.mediaDetails = new Gson().fromJson("{\"title\":\"Dark\"}", MediaItem3.class);
        dialog.show();
        // Action code 3, with a plain link as data.
        new DialogActionClickListener(rows, "http://cdn/dark-e1.mp4", new media.Episode(), dialog, 3).onClick(null);
        assertFalse(dialog.isShowing());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.download_started)));
        // The task is read, then taken out again, on a background thread as Room wants.
        androidx.sqlite.db.SupportSQLiteDatabase db = com.pandaflix.ui.downloadmanager.core.storage.AppDatabase.getInstance(activity)
                .getOpenHelper().getWritableDatabase();
        // A one-element array lets the reader thread hand back its result.
        String[] saved = new String[1];
        // The task is written asynchronously, so the query repeats up to 300 times, each attempt
        // on a fresh thread joined before the looper is idled.
        for (int i = 0; i < 300 && saved[0] == null; i++) {
            Thread reader = new Thread(() -> {
                try (android.database.Cursor row = db.query("SELECT url, title FROM DownloadTask WHERE url = 'http://cdn/dark-e1.mp4'")) {
                    if (row.moveToFirst()) {
                        saved[0] = row.getString(0) + " " + row.getString(1);
                        // Deleting the row once read leaves no task behind for later tests.
                        db.execSQL("DELETE FROM DownloadTask WHERE url = 'http://cdn/dark-e1.mp4'");
                    }
                }
            });
            reader.start();
            reader.join();
            PageSourcesTest.idle();
        }
        // The saved title is the serie's, "Dark", taken from mediaDetails.
        assertEquals("http://cdn/dark-e1.mp4 Dark", saved[0]);
    }

    @Test
    public void aSerieReportReachesTheServerThenTheDialogCloses() {
        // Reports are posted to this backend, which records them under "reports".
        Backend backend = Backend.start();
        Intent intent = new Intent(activity, SerieDetailsActivity.class)
                .putExtra("movie", new com.google.gson.Gson().fromJson("{\"id\":\"31\",\"name\":\"Dark\"}", MediaItem3.class));
        // The serie screen starts from an intent carrying the item, id 31 and name Dark, as its
        // "movie" extra.
        SerieDetailsActivity screen = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();
        screen.binding.reportButton.performClick();
        // The report button opens the report dialog, which titles itself with the item's name.
        dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Dark", ((android.widget.TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_post)).setText("Broken episode");
        dialog.findViewById(R.id.view_report).performClick();
        // Polls until the server's answer closes the dialog, at most 300 idles.
        for (int i = 0; i < 300 && dialog.isShowing(); i++) {
            PageSourcesTest.idle();
        }
        assertFalse(dialog.isShowing());
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.report_sent)));
        @SuppressWarnings("unchecked")
        Map<String, String> report = (Map<String, String>) backend.list("reports").get(backend.list("reports").size() - 1);
        assertEquals("31", report.get("media_id"));
        assertEquals("Broken episode", report.get("message"));

        // A second report waits for its own answer, not the first one's.
        screen.binding.reportButton.performClick();
        Dialog second = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.et_post)).setText("Still broken");
        second.findViewById(R.id.view_report).performClick();
        // Still open right after the click, so it did not close on the first report's earlier
        // answer.
        assertTrue(second.isShowing());
        for (int i = 0; i < 300 && second.isShowing(); i++) {
            PageSourcesTest.idle();
        }
        assertEquals("Still broken", ((Map<?, ?>) backend.list("reports").get(backend.list("reports").size() - 1)).get("message"));
    }

    @Test
    public void everyNetworksRewardedAdPlaysTheLockedEpisode() {
        // Each network runs with ads_unlock 1, so tapping the episode offers the unlock dialog
        // instead of its servers.
        for (String network : new String[]{"Applovin", "Vungle", "Ironsource", "AppNext", "UnityAds", "Admob", "Facebook", "Appodeal"}) {
            // tapEpisode applies the settings and taps an episode with two servers, A and B.
            SerieDetailsActivity screen = StreamDialogClickListenerTest.tapEpisode("{\"ad_network\":\"" + network + "\",\"ads_unlock\":1}",
                    "{\"server\":\"A\",\"link\":\"http://cdn/a\"}", "{\"server\":\"B\",\"link\":\"http://cdn/b\"}");
            Dialog unlock = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
            assertFalse(unlock.isShowing());
            // Unlocked, the episode lists its servers as a free one does; the pick plays at its link.
            StreamDialogClickListenerTest.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != unlock);
            // Picks server B, whose link must reach the player.
            StreamDialogClickListenerTest.pick(1);
            Intent played = RewardedDialogTest.started(screen);
            // The network name is the assertion message, so a failure names the network.
            assertEquals(network, EasyPlexMainPlayer.class.getName(), played.getComponent().getClassName());
            assertEquals(network, "Return", ((EpisodeSection) played.getSerializableExtra("movie")).getName());
            assertEquals(network, "http://cdn/b", played.getStringExtra("link"));
        }
        SerieDetailsActivity screen = StreamDialogClickListenerTest.tapEpisode("{\"ad_network\":\"Admob\",\"ads_unlock\":1}");
        // With no rewarded ad held in admobRewardedAd, the unlock button starts nothing and toasts
        // instead.
        screen.admobRewardedAd = null;
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        assertNull(RewardedDialogTest.started(screen));
        assertEquals("The rewarded ad wasn't ready yet", ShadowToast.getTextOfLatestToast());
    }
}
