/*
 * Tests WatchClickListener's play checks for an episode row: the row shows a message, opens the
 * player, offers a rewarded-ad unlock, or sends the user to payment. The outcome depends on
 * whether the item has videos, its premium flag, the saved user's status and the ads_unlock
 * setting. setUp clears the Injector's static auth manager, starts the fake backend and stores a
 * user id and token in the default preferences. tap() applies per-case settings, clicks the item
 * as row 3 and returns whatever screen was started.
 */
package app.ui.click;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.payment.Payment;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.ui.handlers.EpisodeHandlers;
import app.ui.handlers.RewardedDialogTest;
import backend.Backend;
import di.Injector;
import media.MediaItem2;
import model.Episode;
import subscriptions.SubscriptionItem;

/** WatchClickListener: an episode row's play checks (premium, ad unlock) on the lists and in the player. */
@RunWith(RobolectricTestRunner.class)
public class UnlockChecksTest {

    private static final Gson GSON = new Gson();
    /**
     * A one-video list, enough for the row to have a stream to play.
     */
    private static final String ONE = "[{\"link\":\"http://s/7\"}]";

    private BaseActivity host;

    @Before
    public void setUp() throws Exception {
        Field authManager = Injector.class.getDeclaredField("authManager");
        authManager.setAccessible(true);
        authManager.set(null, null);
        Backend.start();
        RewardedDialogTest.settings("{}");
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(host).edit()
                .putString(we.AnimeStatusHelper.USER_ID, "u1").putString(we.AnimeStatusHelper.USER_TOKEN, "t1").commit();
    }

    /**
     * Idles first so the dialog is shown, then returns the latest framework AlertDialog's message,
     * or null if no dialog appeared.
     */
    private static String shownMessage() {
        idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /**
     * Builds an item with id "7" plus the given type, premium flag (0 or 1) and videos JSON.
     */
    private static MediaItem2 item(String type, int premium, String videos) {
        return GSON.fromJson("{\"id\":\"7\",\"type\":\"" + type + "\",\"premium\":" + premium + ",\"videos\":" + videos + "}", MediaItem2.class);
    }

    /** Taps the item as row 3 of a list under settings; the screen it opened, if any. */
    private Intent tap(String settings, MediaItem2 item) {
        RewardedDialogTest.settings(settings);
        new WatchClickListener(new EpisodeHandlers.EpisodeClickHandler(new EpisodeHandlers(host)), item, 3, 1).onClick(null);
        return RewardedDialogTest.started(host);
    }

    @Test
    public void aListsItemPlaysOnlyWithVideosAndWhenThePlanOrTheUnlockSettingAllowsIt() {
        // No videos: nothing starts, and the "no stream" message is shown.
        assertNull(tap("{}", item("serie", 0, "[]")));
        assertEquals("No stream is available for this item", shownMessage());
        // A premium item for a user without a saved plan is refused with the premium-only message.
        assertNull(tap("{}", item("serie", 1, ONE)));
        assertEquals("This item is for premium members only", shownMessage());

        assertEquals(3, tap("{}", item("serie", 0, ONE)).getIntExtra("position", -1));
        // An anime item still opens, but with its "position" extra set to -1 rather than the row
        // index. The default of 0 passed to getIntExtra shows that the extra is present.
        assertEquals(-1, tap("{}", item("anime", 0, ONE)).getIntExtra("position", 0));

        // Saving status 1 for u1 makes the premium item play even with ads_unlock on, and the
        // player gets item "7" as "movie".
        Injector.getAuthManager(host).saveUser(GSON.fromJson("{\"id\":\"u1\",\"status\":1}", SubscriptionItem.class));
        Intent premium = tap("{\"ads_unlock\":1}", item("serie", 1, ONE));
        assertEquals(EasyPlexMainPlayer.class.getName(), premium.getComponent().getClassName());
        assertEquals("7", ((MediaItem2) premium.getSerializableExtra("movie")).getId());
    }

    @Test
    public void withAdUnlockAFreeUsersItemPlaysAfterTheRewardedAdOrGoesPremium() {
        // A free item with ads_unlock on starts nothing at first and shows the unlock dialog
        // instead.
        assertNull(tap("{\"ads_unlock\":1}", item("serie", 0, ONE)));
        Dialog unlock = ShadowDialog.getLatestDialog();
        idle();
        // Watching the ad closes the dialog and plays at row position 3.
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        assertFalse(unlock.isShowing());
        assertEquals(3, RewardedDialogTest.started(host).getIntExtra("position", -1));

        tap("{\"ads_unlock\":1}", item("serie", 0, ONE));
        // The go-pro choice leads to the Payment screen instead of the player.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_view_go_pro).performClick();
        assertEquals(Payment.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAnimeEpisodeRowPlaysItsEpisode() {
        Episode episode = GSON.fromJson("{\"episode_id\":5,\"videos\":[{\"server\":\"S1\",\"link\":\"http://s1/e5\"}]}", Episode.class);
        // An anime episode row first shows a server chooser. Picking server 0 plays its link at
        // row position 2.
        new WatchClickListener(new AnimeEpisodesAdapter.AnimeEpisodeHolder(new AnimeEpisodesAdapter(host)), episode, 2, 0).onClick(null);
        androidx.appcompat.app.AlertDialog servers = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(servers.getListView()).performItemClick(0);
        Intent player = RewardedDialogTest.started(host);
        assertEquals("http://s1/e5", player.getStringExtra("link"));
        assertEquals(2, player.getIntExtra("position", -1));
    }
}
