/*
 * Robolectric tests of the live stream screen, each built from a MediaItem3 parsed from JSON and
 * driven through its buttons and dialogs. The settings JSON passed to the shared settings helper
 * picks the branch under test: ad network, premium check or player chooser. The in-process Backend
 * started in setUp receives comments and reports and serves related streams by genre. Asynchronous
 * work is awaited with the local until loop, and played checks the player intent the screen
 * started.
 */
package app.streaming;

import static app.paging.PageSourcesTest.idle;
import static app.ui.handlers.RewardedDialogTest.settings;
import static app.ui.handlers.RewardedDialogTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.google.gson.Gson;
import com.pandaflix.EasyPlexApp;
import com.pandaflix.R;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.streaming.StreamingetailsActivity;

import di.Injector;
import media.MediaItem3;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The live stream screen, opened as the Live tab opens it: play with its ad, servers, comments, related streams. */
@RunWith(RobolectricTestRunner.class)
public class StreamingScreenTest {

    /**
     * Two servers are spliced into a stream's JSON; tests pick a server row by index, 0 for S1 and
     * 1 for S2.
     */
    private static final String LINKS = "\"links\":[{\"server\":\"S1\",\"link\":\"http://s1/live\"},{\"server\":\"S2\",\"link\":\"http://s2/live\"}]";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The static auth manager is cleared by reflection so no signed-in state carries over
        // between tests.
        java.lang.reflect.Field authManager = Injector.class.getDeclaredField("authManager");
        authManager.setAccessible(true);
        authManager.set(null, null);
        backend = Backend.start();
    }

    private static StreamingetailsActivity open(String stream) {
        // The stream travels as a serializable extra under "movie", the key the tests also read
        // back from started intents.
        Intent intent = new Intent(EasyPlexApp.context, StreamingetailsActivity.class)
                .putExtra("movie", new Gson().fromJson(stream, MediaItem3.class));
        return Robolectric.buildActivity(StreamingetailsActivity.class, intent).setup().get();
    }

    private static void until(BooleanSupplier done) {
        // Up to 300 idle passes are made; the final assertTrue fails the test if the condition
        // never held, instead of looping forever.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static Intent played(StreamingetailsActivity screen, String link) {
        // started yields null when no activity was launched, so a missing launch fails here on
        // getComponent.
        Intent intent = started(screen);
        assertEquals(EasyPlexMainPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("link"));
        return intent;
    }

    @Test
    public void playShowsEachNetworksAdThenTheServersAndThePickedOnePlays() {
        // The settings are replaced before each screen is built, so every pass runs one network's
        // path on a fresh activity.
        for (String network : List.of("AppNext", "Appodeal", "UnityAds")) {
            settings("{\"ads_unlock\":1,\"ad_network\":\"" + network + "\",\"unity_reward_placement_id\":\"r\"}");
            StreamingetailsActivity screen = open("{\"id\":\"5\",\"title\":\"News\"," + LINKS + "}");
            screen.findViewById(R.id.play_button).performClick();
            // Idling lets the ad path finish so that the server dialog is the latest dialog.
            idle();
            Dialog servers = ShadowDialog.getLatestDialog();
            // The server rows sit in the first child of the dialog's content; index 1 is S2, which
            // must reach the player with its own link.
            ViewGroup rows = servers.findViewById(android.R.id.content);
            ((ViewGroup) rows.getChildAt(0)).getChildAt(1).performClick();
            // The network name is the assertion message, so a failure shows which network broke.
            assertEquals(network, "News", ((MediaItem3) played(screen, "http://s2/live").getSerializableExtra("movie")).getTitle());
            assertFalse(servers.isShowing());
        }
    }

    @Test
    public void aPremiumStreamIsForPremiumMembersOnly() {
        settings("{}");
        StreamingetailsActivity screen = open("{\"id\":\"5\",\"premium\":1," + LINKS + "}");
        screen.findViewById(R.id.play_button).performClick();
        // A premium stream meets an alert with this message instead of the player, and started
        // stays null.
        assertEquals("This item is for premium members only", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(started(screen));
    }

    @Test
    public void withThePlayerChooserAPickedServerPlaysFromItsSheet() {
        settings("{\"player_chooser\":1}");
        StreamingetailsActivity screen = open("{\"id\":\"5\"," + LINKS + "}");
        screen.findViewById(R.id.play_button).performClick();
        // With player_chooser on, picking S1 at index 0 opens a second sheet; its easyplexPlayer
        // button starts playback with the server name as an extra.
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        assertEquals("S1", played(screen, "http://s1/live").getStringExtra("server"));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aStreamsCommentReachesTheServerThenItsDialogCloses() {
        settings("{}");
        // The stored user id becomes the comment's user_id on the server.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit().putString(we.AnimeStatusHelper.USER_ID, "u1").commit();
        StreamingetailsActivity screen = open("{\"id\":\"5\"}");
        screen.findViewById(R.id.comments_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.comment_message)).setText("great match");
        dialog.findViewById(R.id.add_comment_btn).performClick();
        until(() -> !dialog.isShowing());
        assertEquals("Comment added successfully", ShadowToast.getTextOfLatestToast());
        // The newest comment is the last entry of the posted list; its three fields are compared
        // as one list.
        List<Object> posted = backend.list("streaming/5/comments");
        Map<?, ?> comment = (Map<?, ?>) posted.get(posted.size() - 1);
        assertEquals(List.of("u1", "5", "great match"), List.of(comment.get("user_id"), comment.get("streaming_id"), comment.get("comment")));

        screen.findViewById(R.id.comments_button).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.comment_message)).setText("again");
        again.findViewById(R.id.add_comment_btn).performClick();
        // The dialog is still open right after the second click, so it closes on the server's
        // reply, not on the click itself.
        assertTrue(again.isShowing());
        until(() -> !again.isShowing());
    }

    @Test
    public void aStreamsReportShowsItsTitleAndReachesTheServer() {
        settings("{}");
        StreamingetailsActivity screen = open("{\"id\":\"5\",\"title\":\"News\"}");
        screen.findViewById(R.id.report_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("News", ((android.widget.TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_post)).setText("no signal");
        dialog.findViewById(R.id.view_report).performClick();
        // The report dialog, unlike the comment dialog, closes on the click before the request
        // completes.
        assertFalse(dialog.isShowing());
        // The message is prefixed with the title, e.g. title "News" and text "no signal" give
        // "News: no signal".
        until(() -> backend.list("reports") != null && backend.list("reports").stream().anyMatch(report ->
                List.of("5", "News: no signal").equals(List.of(((Map<?, ?>) report).get("media_id"), ((Map<?, ?>) report).get("message")))));
        until(() -> "Report sent".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void layout(RecyclerView related) {
        // Child views are read only after an explicit measure and layout at an exact size of 1080
        // by 600.
        related.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        related.layout(0, 0, 1080, 600);
    }

    @Test
    public void theStreamsGenreListsItsOtherStreamsAndATappedOneReplacesThisScreen() {
        settings("{}");
        List<Map<String, Object>> news = List.of(Map.of("id", "5", "title", "News 5"), Map.of("id", "6", "title", "News 6", "premium", 1,
                "genres", List.of(Map.of("id", 1, "name", "News"))));
        // The genre list holds this screen's own stream, id 5, and one other; only id 6 is
        // expected in the adapter, so the current stream is left out.
        backend.putList("genres/streaming/1", news);
        StreamingetailsActivity screen = open("{\"id\":\"5\",\"genres\":[{\"id\":1,\"name\":\"News\"}]}");
        RecyclerView related = screen.findViewById(R.id.related_recycler);
        until(() -> related.getAdapter().getItemCount() == 1);
        layout(related);
        View card = related.getChildAt(0);
        assertEquals("News 6", ((android.widget.TextView) card.findViewById(R.id.title)).getText().toString());
        assertEquals("News", ((android.widget.TextView) card.findViewById(R.id.subtitle)).getText().toString());
        // Stream 6 carries premium 1, so its badge is shown.
        assertEquals(View.VISIBLE, card.findViewById(R.id.badge).getVisibility());
        card.findViewById(R.id.container).performClick();
        // Tapping a related card finishes this screen and starts a new one for stream 6.
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(StreamingetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6", ((MediaItem3) next.getSerializableExtra("movie")).getId());
    }

    @Test
    public void aRecycledRelatedCardShowsItsOwnBadgeAndGenre() {
        settings("{}");
        List<Map<String, Object>> news = new java.util.ArrayList<>();
        // Ids 6 to 8 are premium with genre News and ids 9 to 11 are free with no genres, giving
        // six related items.
        for (int i = 6; i <= 11; i++) {
            news.add(i < 9 ? Map.of("id", "" + i, "title", "News " + i, "premium", 1, "genres", List.of(Map.of("id", 1, "name", "News")))
                    : Map.of("id", "" + i, "title", "Free " + i));
        }
        backend.putList("genres/streaming/1", news);
        StreamingetailsActivity screen = open("{\"id\":\"5\",\"genres\":[{\"id\":1,\"name\":\"News\"}]}");
        RecyclerView related = screen.findViewById(R.id.related_recycler);
        until(() -> related.getAdapter().getItemCount() == 6);
        layout(related);
        for (int i = 0; i < 6; i++) {
            // Scrolling a full width on each pass makes the list recycle views, so a free card may
            // reuse a view last bound to a premium one.
            related.scrollBy(1080, 0);
            for (int c = 0; c < related.getChildCount(); c++) {
                View card = related.getChildAt(c);
                if (((android.widget.TextView) card.findViewById(R.id.title)).getText().toString().startsWith("Free")) {
                    // A free card must hide the badge and show an empty subtitle, not values left
                    // over from a previous binding.
                    assertEquals(View.GONE, card.findViewById(R.id.badge).getVisibility());
                    assertEquals("", ((android.widget.TextView) card.findViewById(R.id.subtitle)).getText().toString());
                }
            }
        }
    }
}
