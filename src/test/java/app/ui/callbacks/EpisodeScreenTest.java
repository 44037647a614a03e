/*
 * Opens the episode screen the way a user does, by tapping an episode name on the serie screen,
 * then checks its play gate, server list, quality list and unlock ad. A three-episode serie is
 * registered on the Backend: a free episode with two servers, a premium one with the same servers,
 * and a free one with no videos. Settings are applied before the screens are built and changed
 * between taps, and the server, quality and sheet steps reuse pick and until from
 * StreamDialogClickListenerTest and started from RewardedDialogTest.
 */
package app.ui.callbacks;

import static app.ui.callbacks.StreamDialogClickListenerTest.pick;
import static app.ui.callbacks.StreamDialogClickListenerTest.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pandaflix.R;
import com.pandaflix.ui.seriedetails.EpisodeDetailsActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import app.ui.handlers.RewardedDialogTest;
import backend.Backend;
import media.MediaItem3;

/** The episode screen, opened from an episode's name on the serie screen: its play gate, servers, qualities and unlock ad. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeScreenTest {

    /** Opens the serie screen as a serie card does and taps the name of the episode at row, which opens its screen. */
    private static EpisodeDetailsActivity openEpisode(String settings, int row) {
        RewardedDialogTest.settings(settings);
        Gson gson = new Gson();
        // Two servers shared by both named episodes: host H is marked supported and resolves to
        // qualities, while P is a plain link that plays as it is.
        String videos = "\"videos\":[{\"server\":\"H\",\"link\":\"http://host/ep\",\"supported\":1},{\"server\":\"P\",\"link\":\"http://cdn/plain\"}]";
        // Rows 0, 1 and 2 are Pilot (free), Finale (premium) and an unnamed free episode whose
        // video list is empty.
        Backend.start().putObject("series/9", gson.fromJson("{\"id\":\"9\",\"seasons\":[{\"season_number\":\"1\",\"episodes\":[{\"id\":\"91\",\"name\":\"Pilot\","
                + "\"premium\":0," + videos + "},{\"id\":\"92\",\"name\":\"Finale\",\"premium\":1," + videos + "},{\"id\":\"93\",\"premium\":0,\"videos\":[]}]}]}", Map.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class)
                .putExtra("movie", gson.fromJson("{\"id\":\"9\",\"name\":\"Dark\"}", MediaItem3.class));
        SerieDetailsActivity serie = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();
        RecyclerView list = serie.binding.episodesRecycler;
        until(() -> list.getAdapter().getItemCount() == 3);
        // Measure specs of 0 are UNSPECIFIED with size 0; the layout to 1000 by 2000 then creates
        // the row views so getChildAt(row) can reach them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(row).findViewById(R.id.episode_name).performClick();
        // The activity started by tapping the name is built from its intent, so it gets exactly
        // the extras the serie screen sends.
        return Robolectric.buildActivity(EpisodeDetailsActivity.class, shadowOf(serie).getNextStartedActivity()).setup().get();
    }

    /** Taps play and picks the server at position; a supported host's qualities are then listed. */
    private static void server(EpisodeDetailsActivity screen, int position) {
        // Clearing first makes getLatestDialog return the server list opened by this tap and
        // nothing older.
        ShadowDialog.reset();
        screen.findViewById(R.id.play_episode).performClick();
        AlertDialog servers = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cleared again so that, after the pick, a new dialog can only be the quality list.
        ShadowDialog.reset();
        shadowOf(servers.getListView()).performItemClick(position);
        // A supported host shows a quality list while a plain link starts the player, so either
        // outcome ends the wait.
        until(() -> ShadowDialog.getLatestDialog() != null || shadowOf(screen).peekNextStartedActivity() != null);
    }

    private static String played(EpisodeDetailsActivity screen) {
        Intent player = RewardedDialogTest.started(screen);
        assertEquals("com.pandaflix.ui.player.activities.EasyPlexMainPlayer", player.getComponent().getClassName());
        return player.getStringExtra("link");
    }

    private static String message() {
        // One idle round lets the alert show before its message is read.
        app.paging.PageSourcesTest.idle();
        return shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void anEpisodesServerPlaysOrResolvesToAQualityPlayedInTheAppOrFromTheSheet() {
        Backend.start().putHost("http://host/ep", List.of(Map.of("label", "1080p", "url", "http://cdn/1080"), Map.of("label", "720p", "url", "http://cdn/720")));
        EpisodeDetailsActivity screen = openEpisode("{}", 0);
        assertEquals("Pilot", ((TextView) screen.findViewById(R.id.episode_name)).getText().toString());
        // Server 1 is the plain link P, expected to play directly.
        server(screen, 1);
        assertEquals("http://cdn/plain", played(screen));
        // Server 0 is the supported host; pick(1) chooses the 720p quality.
        server(screen, 0);
        pick(1);
        assertEquals("http://cdn/720", played(screen));

        // The settings change on the open screen; with player_chooser the next quality opens the
        // player sheet instead of the player.
        RewardedDialogTest.settings("{\"player_chooser\":1}");
        server(screen, 0);
        pick(0);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.webCast).performClick();
        // On this screen the webCast, mxPlayer and easyplexPlayer rows are each expected to start
        // the in-app player with the 1080 link, while vlc starts org.videolan.vlc.
        assertEquals("http://cdn/1080", played(screen));
        sheet.findViewById(R.id.mxPlayer).performClick();
        assertEquals("http://cdn/1080", played(screen));
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("http://cdn/1080", played(screen));
        sheet.findViewById(R.id.vlc).performClick();
        Intent vlc = RewardedDialogTest.started(screen);
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals("http://cdn/1080", vlc.getDataString());
    }

    @Test
    public void anEpisodeWithoutVideosOrForPremiumSaysSoAndAFreeOneIsUnlockedByEachNetworksAd() {
        openEpisode("{}", 2).findViewById(R.id.play_episode).performClick();
        // Row 2 has no videos, so play shows this message instead of a server list.
        assertEquals("No stream is available for this item", message());
        openEpisode("{}", 1).findViewById(R.id.play_episode).performClick();
        assertEquals("This item is for premium members only", message());

        EpisodeDetailsActivity screen = openEpisode("{\"ads_unlock\":1}", 0);
        // The ad network is changed on the open screen before each tap, so each play reads the
        // current ad_network; after watching, the free Pilot must reach the player.
        for (String network : new String[]{"Vungle", "Ironsource", "AppNext", "UnityAds", "Admob", "Facebook", "Appodeal"}) {
            RewardedDialogTest.settings("{\"ads_unlock\":1,\"ad_network\":\"" + network + "\"}");
            screen.findViewById(R.id.play_episode).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
            Intent player = RewardedDialogTest.started(screen);
            // The network name is the assertion message, so a failure names the network that
            // broke.
            assertEquals(network, "Pilot", ((MediaItem3) player.getSerializableExtra("movie")).getName());
        }
    }
}
