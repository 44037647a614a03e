/*
 * Exercises the detail-screen observers and listeners. These include RxJava and LiveData observers
 * that open a details or player screen, send a report, confirm a watchlist add, fill comment lists
 * and counts or show an episode's watch progress, plus the rating and dismiss listeners. Items and
 * progress are emitted with Observable.just, Maybe.just or MutableLiveData.setValue, which deliver
 * synchronously. Server calls are observed on the main thread and awaited with until. The local
 * Backend serves seeded comment lists and records reports, while RewardedDialogTest.settings
 * switches the remote settings that gate streams, ads and menus.
 */
package app.ui.click;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

import com.pandaflix.EasyPlexApp;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import animefilter.AnimeFilterHelper;
import app.ui.callbacks.DownloadHandler;
import app.ui.handlers.AdManager;
import app.ui.handlers.AnimeDetailsObserver;
import app.ui.handlers.AnimeOpenObserver;
import app.ui.handlers.AdDetailsRowList;
import app.ui.handlers.SerieDetailsObserver;
import app.ui.handlers.PromptRowAdapter;
import app.ui.handlers.StreamingDetailsObserver;
import app.ui.callbacks.EpisodeCommentsObserver;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;
import com.xw.repo.BubbleSeekBar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.Gson;
import responses.PlaybackProgress;
import watchlist.WatchlistResult;
import app.ui.handlers.ContentSubscriber;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import io.reactivex.Maybe;
import org.robolectric.shadows.ShadowAlertDialog;
import subscriptions.SubscriptionItem;
import app.ui.handlers.RewardedAdManager;
import app.ui.handlers.StreamingAdapter;
import backend.Backend;
import di.Injector;
import io.reactivex.Observable;
import media.MediaItem3;
import we.AnimeStatusHelper;

/** The detail screens' observers: opening a screen, reports, comments. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    private Backend backend;
    private BaseActivity host;

    @Before
    public void setUp() throws Exception {
        // Clearing the static authManager means each test starts with whatever Injector provides
        // afresh, so the subscriber saved in the premium test cannot leak into the others.
        Field authManager = Injector.class.getDeclaredField("authManager");
        authManager.setAccessible(true);
        authManager.set(null, null);
        backend = Backend.start();
        app.ui.handlers.RewardedDialogTest.settings("{}");
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The stored id "u1" is the user_id the report test expects to find in the server's
        // record.
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit()
                .putString(AnimeStatusHelper.USER_ID, "u1").putString(AnimeStatusHelper.USER_TOKEN, "t1").commit();
    }

    /**
     * Bounded wait: up to 300 idle rounds, then a final assert so a stuck condition fails.
     */
    private static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static MediaItem3 anime(String id) {
        // Builds a MediaItem3 whose id is the given string and whose name is "Anime " followed by
        // that id. For "4" the JSON is {"id":"4","name":"Anime 4"}.
        return new com.google.gson.Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"Anime " + id + "\"}", MediaItem3.class);
    }

    private void assertOpensAnime(MediaItem3 item) {
        assertOpens(AnimeDetailsActivity.class, item);
    }

    /**
     * Idles the main looper first so a start posted by the observer has happened. It then takes
     * the next intent off the host's queue and checks its target and the id in "movie". Because
     * the intent is taken, the next call sees only a later start.
     */
    private void assertOpens(Class<?> screen, MediaItem3 item) {
        idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(item.getId(), ((MediaItem3) next.getSerializableExtra("movie")).getId());
    }

    @Test
    public void aLoadedAnimeOpensItsDetailsFromTheFeaturedAndTheStreamingLists() {
        MediaItem3 item = anime("4");
        // AnimeDetailsObserver, built on a RewardedLoader over an AdManager for the host, opens
        // item 4 from its onNext.
        Observable.just(item).subscribe(new AnimeDetailsObserver(new RewardedAdManager.RewardedLoader(new AdManager(host))));
        assertOpensAnime(item);
        // AnimeOpenObserver gets an anonymous subclass instance of StreamingAdapter.ViewHolder and
        // opens the same item from the host.
        Observable.just(item).subscribe(new AnimeOpenObserver(new StreamingAdapter.ViewHolder(new StreamingAdapter(host)) {
        }));
        assertOpensAnime(item);
    }

    @Test
    public void aReportFromTheAnimeScreenReachesTheServerThenClosesItsDialog() {
        Intent intent = new Intent(EasyPlexApp.context, AnimeDetailsActivity.class).putExtra("movie", anime("9"));
        AnimeDetailsActivity activity = Robolectric.buildActivity(AnimeDetailsActivity.class, intent).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.show();
        EditText text = new EditText(activity);
        text.setText("no sound");

        // Kind 0 posts the text with media id "9". The dialog closes only after the server
        // answers, so its closing is awaited.
        new DialogClickListener(activity, text, "9", dialog, 0).onClick(text);
        until(() -> !dialog.isShowing());

        // Only the last report is read and only three of its fields are compared, so earlier
        // reports or extra fields do not matter. user_id "u1" comes from the preferences stored in
        // setUp.
        Map<?, ?> report = (Map<?, ?>) backend.list("reports").get(backend.list("reports").size() - 1);
        assertEquals(Map.of("user_id", "u1", "media_id", "9", "message", "no sound"),
                Map.of("user_id", report.get("user_id"), "media_id", report.get("media_id"), "message", report.get("message")));
        assertEquals("Report sent, thank you", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoadedSerieOrStreamOpensItsDetails() {
        MediaItem3 item = anime("6");
        // The holder of a PromptRowAdapter opens SerieDetailsActivity, and the DetailsCallbacks of
        // an AdDetailsRowList open StreamingetailsActivity. Each assertOpens consumes the intent
        // it checked.
        Observable.just(item).subscribe(new SerieDetailsObserver(new PromptRowAdapter.PromptRowHolder(new PromptRowAdapter(host))));
        assertOpens(SerieDetailsActivity.class, item);
        Observable.just(item).subscribe(new StreamingDetailsObserver(new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(host))));
        assertOpens(StreamingetailsActivity.class, item);
    }

    @Test
    public void anOnlineWatchlistAddIsConfirmedAsAnAdd() {
        // An empty WatchlistResult is enough for the add toast in both WatchlistObserver classes:
        // the one in app.ui.handlers and the one in this package.
        Observable.just(new WatchlistResult()).subscribe(new app.ui.handlers.WatchlistObserver(new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(host))));
        assertEquals("Added To Watchlist", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts so the second check cannot pass on the first observer's
        // toast.
        ShadowToast.reset();
        AnimeDetailsActivity activity = Robolectric.buildActivity(AnimeDetailsActivity.class).setup().get();
        Observable.just(new WatchlistResult()).subscribe(new WatchlistObserver(activity));
        assertEquals("Added To Watchlist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRatingLabelsFollowTheFourBars() {
        AnimeDetailsActivity activity = Robolectric.buildActivity(AnimeDetailsActivity.class).setup().get();
        TextView score = new TextView(host);
        TextView label = new TextView(host);
        BubbleSeekBar[] bars = {new BubbleSeekBar(host), new BubbleSeekBar(host), new BubbleSeekBar(host), new BubbleSeekBar(host)};
        for (BubbleSeekBar bar : bars) {
            // Every bar gets its own ScoreLabelListener over all four bars, so a change on any of
            // them rewrites score.
            bar.setOnProgressChangedListener(new ScoreLabelListener(score, bars[0], bars[1], bars[2], bars[3]));
        }
        // With bars 0 and 3 at 8 and 6 the label reads 3.5/10. That equals (8 + 0 + 0 + 6) / 4 if
        // the two untouched bars report 0.
        bars[0].setProgress(8);
        bars[3].setProgress(6);
        assertEquals("3.5/10", score.getText().toString());
        // a() writes the same value into label on demand, without waiting for a bar change.
        new ProgressLabelListener(activity, label, bars[0], bars[1], bars[2], bars[3]).a();
        assertEquals("3.5/10", label.getText().toString());
    }

    @Test
    public void fetchedCommentsFillTheEpisodeListsCommentBoxes() {
        backend.putList("anime/3/comments", List.of(Map.of("id", 1, "comment", "first"), Map.of("id", 2, "comment", "second")));
        DownloadHandler handler = new DownloadHandler(host, new AnimeFilterHelper(Injector.getAuthManager(host)), Injector.getAuthManager(host));
        // observeOn main thread queues the result on the main looper, so the count has to be
        // awaited with until rather than asserted at once.
        handler.repository.apiService.getAnimeComments(3, "key").toObservable()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new EpisodeCommentsObserver(handler));
        until(() -> handler.commentsAdapter.getItemCount() == 2);

        AnimeEpisodesAdapter.AnimeEpisodeHolder row = new AnimeEpisodesAdapter.AnimeEpisodeHolder(new AnimeEpisodesAdapter(host));
        // The same two seeded comments, fetched through the row's outer adapter, reach that
        // adapter's commentsAdapter through AdapterUpdateObserver.
        row.outer.mediaRepository.apiService.getAnimeComments(3, "key").toObservable()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AdapterUpdateObserver(row));
        until(() -> row.outer.commentsAdapter.getItemCount() == 2);
    }

    @Test
    public void anEpisodeRowShowsOnlyItsOwnAnimesWatchProgress() {
        AnimeEpisodesAdapter.AnimeEpisodeHolder row = new AnimeEpisodesAdapter.AnimeEpisodeHolder(new AnimeEpisodesAdapter(host));
        row.outer.animeId = "12";
        episodes.Episode episode = new Gson().fromJson("{\"id\":5}", episodes.Episode.class);
        ProgressBar bar = new ProgressBar(host, null, android.R.attr.progressBarStyleHorizontal);
        LinearLayout barLayout = new LinearLayout(host);
        TextView left = new TextView(host);
        LinearLayout leftLayout = new LinearLayout(host);
        MutableLiveData<PlaybackProgress> progress = new MutableLiveData<>();
        // observeForever needs no lifecycle owner, and setValue delivers at once on the main
        // thread, so the views can be checked right after each setValue.
        progress.observeForever(new ProgressObserver(row, episode, bar, barLayout, left, leftLayout));

        // 600000 of 1200000 ms is 50 percent, and the 600000 ms left read as 0:10:00. Both the
        // text and its layout become visible.
        progress.setValue(new Gson().fromJson("{\"episode_id\":\"5\",\"key\":\"anime_12\",\"position\":600000,\"duration\":1200000}", PlaybackProgress.class));
        assertEquals(50, bar.getProgress());
        assertEquals("0:10:00", left.getText().toString());
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.VISIBLE, leftLayout.getVisibility());

        // Only the key changes, to anime_13, which does not match animeId 12. The bar resets to 0,
        // and both bar and text are hidden.
        progress.setValue(new Gson().fromJson("{\"episode_id\":\"5\",\"key\":\"anime_13\",\"position\":600000,\"duration\":1200000}", PlaybackProgress.class));
        assertEquals(0, bar.getProgress());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, left.getVisibility());
    }

    private static MediaItem3 stream(String linksKey, int premium) {
        // Builds stream 8 with the given premium flag and one link under linksKey.
        // stream("alt_links", 0) puts the link in alt_links and leaves links absent.
        return new Gson().fromJson("{\"id\":\"8\",\"premium\":" + premium + ",\"" + linksKey + "\":[{\"link\":\"http://s/8\"}]}", MediaItem3.class);
    }

    private String shownMessage() {
        // Idles so a posted dialog is shown, then returns the message of the latest AlertDialog,
        // or null when none was shown.
        idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /**
     * Settings are applied first, then the item is emitted through ContentSubscriber. Maybe.just
     * delivers it during subscribe.
     */
    private void gate(String settings, MediaItem3 item) {
        app.ui.handlers.RewardedDialogTest.settings(settings);
        Maybe.just((Object) item).subscribe(new ContentSubscriber(new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(host))));
    }

    @Test
    public void aStreamPlaysOnlyWhenItsLinksAndTheUsersPlanAllowIt() {
        // An item without any links shows the no-stream message. With link_mode 1, a link under
        // links is not enough either.
        gate("{}", new Gson().fromJson("{\"id\":\"8\"}", MediaItem3.class));
        assertEquals("No stream is available for this item", shownMessage());
        gate("{\"link_mode\":1}", stream("links", 0));
        assertEquals("No stream is available for this item", shownMessage());

        // With link_mode 1, a link under alt_links does play, so link_mode decides which list
        // counts.
        gate("{\"link_mode\":1}", stream("alt_links", 0));
        assertOpens(EasyPlexMainPlayer.class, stream("alt_links", 0));

        // A premium item is refused while no subscriber is saved.
        gate("{}", stream("links", 1));
        assertEquals("This item is for premium members only", shownMessage());

        // After user u1 is saved with status 1, the same premium item plays.
        Injector.getAuthManager(host).saveUser(new Gson().fromJson("{\"id\":\"u1\",\"status\":1}", SubscriptionItem.class));
        gate("{}", stream("links", 1));
        assertOpens(EasyPlexMainPlayer.class, stream("links", 1));
    }

    @Test
    public void aFreeStreamForAFreeUserWithAdsOnOpensAfterARewardedAd() {
        // With ads_unlock 1 and the Admob network, a free stream for a user without a subscription
        // leads to StreamingetailsActivity for stream 8.
        gate("{\"ads_unlock\":1,\"ad_network\":\"Admob\"}", stream("links", 0));
        assertOpens(StreamingetailsActivity.class, stream("links", 0));
    }

    @Test
    public void aDialogsCloseButtonDismissesItWhicheverCallerBuiltIt() {
        // Each of the four caller values is tried on a freshly shown dialog, and each must dismiss
        // it.
        for (int caller : new int[]{0, 5, 11, 18}) {
            Dialog dialog = new Dialog(host);
            dialog.show();
            new DismissClickListener(dialog, caller).onClick(null);
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void theAnimeScreenShowsItsCommentCountOrHidesItsCommentsWhenThereAreNone() {
        // Anime 21 is seeded with two comments and anime 22 with none.
        backend.putList("anime/21/comments", List.of(Map.of("id", 1, "comment", "a"), Map.of("id", 2, "comment", "b")));
        backend.putList("anime/22/comments", List.of());
        AnimeDetailsActivity activity = Robolectric.buildActivity(AnimeDetailsActivity.class).setup().get();
        AnimeFilterHelper repository = activity.animeViewModel.animeRepository;

        repository.apiService.getCommentsCount(21, "key").observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CommentCountObserver(activity));
        // A non-empty count text marks the response's arrival; two comments read as "Comments: 2".
        until(() -> activity.binding.commentsCountText.getText().length() > 0);
        assertEquals("Comments: 2", activity.binding.commentsCountText.getText().toString());

        repository.apiService.getCommentsCount(22, "key").observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CommentCountObserver(activity));
        // With zero comments the comments layout is set to GONE instead of a count being shown.
        until(() -> activity.binding.commentsLayout.getVisibility() == View.GONE);
    }
}
