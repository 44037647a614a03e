/*
 * Drives AdPaymentClickListener through the holders of several lists and asserts, for each job
 * selected by its final constructor argument, which activity starts, with what extras, and whether
 * the passed dialog is dismissed; the plan cards' purchase flow goes through PlansAdapter. setUp
 * starts Backend, resets settings to an empty JSON object and builds a BaseActivity, and each test
 * then overrides only the settings it needs. Results are read back through started and
 * ShadowDialog, and asynchronous jobs are waited out by bounded loops.
 */
package app.dialog.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pandaflix.EasyPlexApp;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.payment.Payment;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.stripe.android.view.CardInputWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import app.paging.PageSourcesTest;
import app.plans.PlansAdapter;
import app.ui.callbacks.DownloadHandler;
import app.ui.handlers.MovieReviewsAdapter;
import backend.Backend;
import billing.PlanItem;
import catalog.CatalogItem;
import catalog.Episode;
import di.Injector;
import downloads.DownloadListAdapter;
import links.LinkPresenter;
import models.Media;
import playerdialogs.ReportDialogHolder;
import repository.MediaRepository;

import static app.ui.handlers.RewardedDialogTest.settings;
import static app.ui.handlers.RewardedDialogTest.started;

/** The plan cards' purchase and the other jobs of AdPaymentClickListener, through their holders. */
@RunWith(RobolectricTestRunner.class)
public class AdPaymentTest {

    private static final Gson GSON = new Gson();
    private static final String URL = "http://127.0.0.1/stream.m3u8";

    private BaseActivity activity;

    @Before
    public void setUp() {
        Backend.start();
        settings("{}");
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * Click tests need a visible dialog so they can assert the listener dismissed it.
     */
    private Dialog shown() {
        Dialog dialog = new Dialog(activity);
        dialog.show();
        return dialog;
    }

    /** The plan card at 0 of a plans list on the screen. */
    private View planButton(PlanItem plan) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        PlansAdapter adapter = new PlansAdapter();
        adapter.setPlans(Collections.singletonList(plan), Injector.getSettingsManager(activity));
        list.setAdapter(adapter);
        // The list is sized, measured and laid out by hand because RecyclerView binds no rows
        // until layout runs; without it getChildAt(0) would be null.
        activity.setContentView(list, new FrameLayout.LayoutParams(800, 1200));
        list.measure(800, 1200);
        list.layout(0, 0, 800, 1200);
        return list.getChildAt(0).findViewById(R.id.button);
    }

    @Test
    public void payPalWithoutAClientIdWarnsAndOtherMethodsOpenNothing() {
        // With the "Paypal" method and no client id in settings, the click starts nothing and
        // shows a warning whose bt_getcode button closes it.
        settings("{\"payment_method\":\"Paypal\"}");
        planButton(new PlanItem()).performClick();
        assertNull(started(activity));
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        warning.findViewById(R.id.bt_getcode).performClick();
        assertFalse(warning.isShowing());

        // With the "Google" method nothing starts and no new dialog appears, so the latest dialog
        // is still the closed warning.
        settings("{\"payment_method\":\"Google\"}");
        planButton(new PlanItem()).performClick();
        assertNull(started(activity));
        assertSame(warning, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFetchedListItemGoesToThePlayerSheet() {
        // The media is served under media/5 and fetched asynchronously, so the loop idles up to
        // 300 times until the sheet appears.
        Backend.start().putObject("media/5", Map.of("title", "Dune", "link", URL));
        ListEntry entry = new ListEntry();
        entry.item = new ListEntry.Item();
        entry.item.id = "5";
        new AdPaymentClickListener(new MediaListAdapter.ItemHolder(new MediaListAdapter(activity)), entry, activity, 0).onClick(null);
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog() == null; i++) {
            PageSourcesTest.idle();
        }
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet.findViewById(R.id.easyplexPlayer));
        sheet.findViewById(R.id.easyplexPlayer).performClick();
        assertEquals(URL, started(activity).getStringExtra("link"));
    }

    @Test
    public void aRewardedAdUnlocksTheLatestRowsItemOnEachNetwork() {
        // Every one of the five networks must end the same way: the main player opens with the
        // very item as "movie" and the dialog is dismissed. The network name is the assertion
        // message, so a failure names it; a fresh adapter and item per pass keep the runs apart.
        for (String network : new String[]{"Ironsource", "Applovin", "Vungle", "AppNext", "Facebook"}) {
            settings("{\"ad_network\":\"" + network + "\",\"appnext_placement_id\":\"p\"}");
            MovieReviewsAdapter latest = new MovieReviewsAdapter();
            latest.activity = activity;
            new RecyclerView(activity).setAdapter(latest);
            CatalogItem item = new CatalogItem();
            Dialog dialog = shown();
            new AdPaymentClickListener(new MovieReviewsAdapter.MovieReviewsHolder(latest), item, dialog, 1).onClick(null);
            Intent opened = started(activity);
            assertEquals(network, EasyPlexMainPlayer.class.getName(), opened.getComponent().getClassName());
            assertSame(network, item, opened.getSerializableExtra("movie"));
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void aChosenLinkPlaysOnItsServer() {
        Media media = new Media();
        Dialog dialog = shown();
        // The server name given to LinkPresenter reaches the player as the "server" extra beside
        // the link.
        new AdPaymentClickListener(new LinkPresenter.LinkHolder(new LinkPresenter(activity, media, "S1")), URL, dialog, 2).onClick(null);
        Intent opened = started(activity);
        assertEquals(URL, opened.getStringExtra("link"));
        assertEquals("S1", opened.getStringExtra("server"));
        assertSame(media, opened.getSerializableExtra("movie"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMovieLeavesTheLocalList() throws InterruptedException {
        MediaRepository repository = new MediaRepository(activity);
        Media movie = GSON.fromJson("{\"id\":\"m1\"}", Media.class);
        repository.movieDao.insert(movie);
        Dialog dialog = shown();
        // The dialog closes at once but the removal finishes later, so the test polls up to 200
        // times at 10 ms, about two seconds, before asserting the movie is gone.
        new AdPaymentClickListener(new DownloadListAdapter.DownloadHost(new DownloadListAdapter(repository)), movie, dialog, 3).onClick(null);
        assertFalse(dialog.isShowing());
        for (int i = 0; i < 200 && repository.movieDao.has("m1"); i++) {
            Thread.sleep(10);
        }
        assertFalse(repository.movieDao.has("m1"));
    }

    @Test
    public void thePlayersInterstitialPlaysTheNextMediaOrSaysItIsNotReady() {
        // With an interstitial placement id set, the next media plays in a new player and the
        // dialog closes.
        settings("{\"ad_network\":\"UnityAds\",\"unity_interstitial_placement_id\":\"video\"}");
        EasyPlexMainPlayer player = Robolectric.buildActivity(EasyPlexMainPlayer.class,
                util.PlaybackUtils.playerIntent(EasyPlexApp.context, new Media(), "http://127.0.0.1/video.mp4", -1)).setup().get();
        ReportDialogHolder.ReportDialogItemHolder row = new ReportDialogHolder.ReportDialogItemHolder(new ReportDialogHolder(player));
        Media next = new Media();
        Dialog dialog = new Dialog(player);
        dialog.show();
        new AdPaymentClickListener(row, next, dialog, 5).onClick(null);
        Intent opened = started(player);
        assertSame(next, opened.getSerializableExtra("movie"));
        assertFalse(dialog.isShowing());

        // Each of the other four networks also ends by playing the next media once the main looper
        // has idled.
        for (String network : new String[] {"Applovin", "AppNext", "Facebook", "Appodeal"}) {
            settings("{\"ad_network\":\"" + network + "\"}");
            new AdPaymentClickListener(row, next, dialog, 5).onClick(null);
            PageSourcesTest.idle();
            assertSame(network, next, started(player).getSerializableExtra("movie"));
        }

        // Without the placement id the ad is not ready: nothing starts and the not-ready toast is
        // shown.
        settings("{\"ad_network\":\"UnityAds\"}");
        new AdPaymentClickListener(row, next, dialog, 5).onClick(null);
        assertNull(started(player));
        assertEquals(player.getString(R.string.rewards_ads_not_ready), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEpisodePlaysItsFirstLink() {
        // Of the two stream links only the first is handed to the player.
        Episode episode = GSON.fromJson("{\"stream_links\":[{\"link\":\"" + URL + "\"},{\"link\":\"other\"}]}", Episode.class);
        Dialog dialog = shown();
        DownloadHandler handler = new DownloadHandler(activity, null, Injector.getAuthManager(activity));
        new AdPaymentClickListener(new DownloadHandler.DownloadHost(handler), episode, dialog, 6).onClick(null);
        Intent opened = started(activity);
        assertEquals(URL, opened.getStringExtra("link"));
        assertSame(episode, opened.getSerializableExtra("movie"));
        assertFalse(dialog.isShowing());
    }
}
