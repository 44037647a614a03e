/*
 * Taps an episode of a serie through EpisodeClickListener under different remote settings and
 * checks the outcome. The outcome is one of a message dialog, a premium refusal, a web ad or
 * rewarded unlock dialog, or the player started at the chosen episode. It also opens the download
 * list's episode menu through ViewClickListener and follows its Comments entry into the handler's
 * comment box. Every tap goes through tap, which applies settings, clicks on a new row and returns
 * whatever screen was started, so null means the click stopped at a dialog.
 */
package app.ui.click;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.pandaflix.EasyPlexApp;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.payment.Payment;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import animefilter.AnimeFilterHelper;
import app.ui.callbacks.DownloadHandler;
import app.ui.handlers.RewardedDialogTest;
import app.ui.handlers.PromptRowAdapter;
import backend.Backend;
import di.Injector;
import media.MediaItem2;
import model.Episode;
import subscriptions.SubscriptionItem;
import we.AnimeStatusHelper;

/** An episode row's taps: the play checks, its menu, its download. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeRowsTest {

    /**
     * Shared parser for the serie, episode and subscriber JSON.
     */
    private static final Gson GSON = new Gson();

    private Backend backend;
    private BaseActivity host;

    @Before
    public void setUp() throws Exception {
        // Clears the static authManager so a subscriber saved by one test is not seen by another.
        Field authManager = Injector.class.getDeclaredField("authManager");
        authManager.setAccessible(true);
        authManager.set(null, null);
        backend = Backend.start();
        RewardedDialogTest.settings("{}");
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit()
                .putString(AnimeStatusHelper.USER_ID, "u1").putString(AnimeStatusHelper.USER_TOKEN, "t1").commit();
    }

    private static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static MediaItem2 serie(int premium, String videos) {
        // Serie 7 with the given premium flag and videos array; serie(0, "[]") is a free serie
        // without any video.
        return GSON.fromJson("{\"id\":\"7\",\"premium\":" + premium + ",\"videos\":" + videos + "}", MediaItem2.class);
    }

    /**
     * A single video link, which is enough for an episode to be playable.
     */
    private static final String ONE = "[{\"link\":\"http://s/7\"}]";

    /** Taps the serie's episode 3 under settings and returns the screen it opened, if any. */
    private Intent tap(String settings, MediaItem2 serie) {
        RewardedDialogTest.settings(settings);
        PromptRowAdapter.PromptRowHolder row = new PromptRowAdapter.PromptRowHolder(new PromptRowAdapter(host));
        // Episode 3 with kind 1; assertPlays later expects 3 in the player's position extra.
        new EpisodeClickListener(row, serie, 3, 1).onClick(null);
        return RewardedDialogTest.started(host);
    }

    private static String shownMessage() {
        // Idles first so a posted dialog exists, then reads the latest AlertDialog's message, or
        // null when none was shown.
        idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /**
     * A started player must be for serie 7 and carry the episode number in "position". A missing
     * extra reads as the default -1 and fails.
     */
    private static void assertPlays(Intent player, int episode) {
        assertNotNull(player);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("7", ((MediaItem2) player.getSerializableExtra("movie")).getId());
        assertEquals(episode, player.getIntExtra("position", -1));
    }

    @Test
    public void aSerieEpisodePlaysOnlyWhenItHasVideosAndThePlanAllowsIt() {
        // An empty videos array starts nothing and shows the no-stream message.
        assertNull(tap("{}", serie(0, "[]")));
        assertEquals("No stream is available for this item", shownMessage());

        assertNull(tap("{}", serie(1, ONE)));
        assertEquals("This item is for premium members only", shownMessage());

        // Once u1 is saved with status 1, ads_unlock no longer holds the premium episode back: it
        // plays at once at position 3.
        Injector.getAuthManager(host).saveUser(GSON.fromJson("{\"id\":\"u1\",\"status\":1}", SubscriptionItem.class));
        assertPlays(tap("{\"ads_unlock\":1}", serie(1, ONE)), 3);
    }

    @Test
    public void withTheWebAdOnTheEpisodePlaysOnceTheAdsCountdownHasRun() {
        // webview_ad holds the player back and shows the ad dialog instead.
        assertNull(tap("{\"webview_ad\":1,\"webview_ad_url\":\"http://ads/page\"}", serie(0, ONE)));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Two seconds of main-looper time are enough for the WebView to have loaded the configured
        // ad url.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("http://ads/page", shadowOf((WebView) ad.findViewById(R.id.webViewVideoBeforeAds)).getLastLoadedUrl());
        // Ten more seconds let the countdown finish: the dialog closes and the player is started.
        // getNextStartedActivity reads that start from the host queue.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(ad.isShowing());
        assertPlays(shadowOf(host).getNextStartedActivity(), 3);
    }

    @Test
    public void withAdUnlockAFreeUsersEpisodePlaysAfterTheRewardedAdOrGoesPremium() {
        // Each ad network is tried in turn, and in every case the tap shows the unlock dialog
        // instead of playing.
        for (String network : new String[]{"Vungle", "Appodeal", "Admob"}) {
            assertNull(tap("{\"ads_unlock\":1,\"ad_network\":\"" + network + "\"}", serie(0, ONE)));
            Dialog unlock = ShadowDialog.getLatestDialog();
            // Idles before the click so any work the dialog posted to the main looper has run.
            idle();
            unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
            assertFalse(unlock.isShowing());
            assertPlays(RewardedDialogTest.started(host), 3);
        }

        // With no ad network set, go pro closes the dialog and starts Payment.
        tap("{\"ads_unlock\":1}", serie(0, ONE));
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.text_view_go_pro).performClick();
        assertFalse(unlock.isShowing());
        assertEquals(Payment.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        tap("{\"ads_unlock\":1}", serie(0, ONE));
        unlock = ShadowDialog.getLatestDialog();
        // The close button only dismisses the dialog; no screen is started afterwards.
        unlock.findViewById(R.id.bt_close).performClick();
        assertFalse(unlock.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** The rows of the popup menu shown last. */
    private static ListView shownMenu() {
        idle();
        // Walks down first children from the latest popup's content until it reaches a ListView. A
        // non-ViewGroup met before that would throw ClassCastException.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        while (!(content instanceof ListView)) {
            content = ((ViewGroup) content).getChildAt(0);
        }
        return (ListView) content;
    }

    private static void pickComments(ListView menu) {
        // The menu must hold exactly one entry, titled "Comments", which is then clicked.
        assertEquals(1, menu.getAdapter().getCount());
        assertEquals("Comments", String.valueOf(((android.view.MenuItem) menu.getAdapter().getItem(0)).getTitle()));
        shadowOf(menu).performItemClick(0);
    }

    @Test
    public void theDownloadListsEpisodeMenuShowsItsCommentsInItsCommentBox() {
        // Comments are seeded for episode 5, matching episode_id 5 below.
        backend.putList("episode/5/comments", List.of(Map.of("id", 1, "comment", "first"), Map.of("id", 2, "comment", "second")));
        Episode episode = GSON.fromJson("{\"episode_id\":5}", Episode.class);
        // The anchor is added to the activity's content so the popup menu opened by onClick has a
        // view in the window to anchor to.
        View anchor = new View(host);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(anchor);

        // enable_comments 1 makes the menu offer Comments. Picking it loads the two seeded
        // comments into handler.commentsAdapter, which is awaited because the fetch completes
        // later.
        RewardedDialogTest.settings("{\"enable_comments\":1}");
        DownloadHandler handler = new DownloadHandler(host, new AnimeFilterHelper(Injector.getAuthManager(host)), Injector.getAuthManager(host));
        new ViewClickListener(new DownloadHandler.DownloadHost(handler), episode, 0, 1).onClick(anchor);
        pickComments(shownMenu());
        until(() -> handler.commentsAdapter.getItemCount() == 2);

        // With enable_comments 0 the same menu opens with no entries.
        RewardedDialogTest.settings("{\"enable_comments\":0}");
        new ViewClickListener(new DownloadHandler.DownloadHost(handler), episode, 0, 1).onClick(anchor);
        assertEquals(0, shownMenu().getAdapter().getCount());
    }
}
