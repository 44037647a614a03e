/*
 * Checks two pieces of episode UI on a Robolectric host. First, ClickHandler2 sends an episode's
 * first link to either the in-app player or EmbedActivity and dismisses the links dialog. Second,
 * ProgressBarObserver fills or hides an episode row's progress bar and remaining-time text. setUp
 * matches the other click tests: reset Injector's static authManager, start Backend, apply empty
 * settings, build the host activity, and store a user id and token.
 */
package app.ui.click;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.pandaflix.EasyPlexApp;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.player.activities.EmbedActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import aa.VideoLink;
import app.ui.callbacks.DownloadHandler;
import app.ui.callbacks.SeasonController;
import backend.Backend;
import comments.CommentsResponse;
import di.Injector;
import media.MediaItem3;
import we.AnimeStatusHelper;

/** The comment boxes of the anime, episode and stream screens, and the episode links dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CommentBoxesTest {

    private Backend backend;
    private BaseActivity host;

    @Before
    public void setUp() throws Exception {
        // Reflection clears the static authManager so state saved by another test does not carry
        // into this one.
        Field authManager = Injector.class.getDeclaredField("authManager");
        authManager.setAccessible(true);
        authManager.set(null, null);
        backend = Backend.start();
        app.ui.handlers.RewardedDialogTest.settings("{}");
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit()
                .putString(AnimeStatusHelper.USER_ID, "u1").putString(AnimeStatusHelper.USER_TOKEN, "t1").commit();
    }

    /**
     * Same bounded poll as the other click tests: at most 300 idle rounds, then a final assert.
     */
    private static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void anEpisodesFirstLinkPlaysInTheAppOrOnItsHostAndTheLinksDialogHides() {
        VideoLink link = new VideoLink();
        link.url = "http://s/ep1";
        // A mutable ArrayList holding the single link; the same list is handed to both handlers
        // below.
        ArrayList<VideoLink> links = new ArrayList<>(List.of(link));
        Dialog dialog = new Dialog(host);
        dialog.show();
        EpisodeDialogHolder episodeRow = new EpisodeDialogHolder(new AnimeEpisodesAdapter.AnimeEpisodeHolder(new AnimeEpisodesAdapter(host)));
        // Kind 1 from an episode dialog row starts EasyPlexMainPlayer with the first link's url in
        // "link" and dismisses the dialog, all before onClick returns.
        new ClickHandler2(episodeRow, links, new media.Episode(), dialog, 1).onClick(null);
        Intent played = app.ui.handlers.RewardedDialogTest.started(host);
        assertEquals(EasyPlexMainPlayer.class.getName(), played.getComponent().getClassName());
        assertEquals("http://s/ep1", played.getStringExtra("link"));
        assertFalse(dialog.isShowing());

        // The dialog is shown again so the second dismissal is observed on its own.
        dialog.show();
        SeasonController season = new SeasonController(new DownloadHandler.DownloadHost(
                new DownloadHandler(host, new animefilter.AnimeFilterHelper(Injector.getAuthManager(host)), Injector.getAuthManager(host))));
        // Kind 5 from a SeasonController with a wc.Episode sends the same url to EmbedActivity
        // instead. getNextStartedActivity takes that intent off the host's queue.
        new ClickHandler2(season, links, new wc.Episode(), dialog, 5).onClick(null);
        Intent embedded = shadowOf(host).getNextStartedActivity();
        assertEquals(EmbedActivity.class.getName(), embedded.getComponent().getClassName());
        assertEquals("http://s/ep1", embedded.getStringExtra("link"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anEpisodeRowsBarShowsOnlyItsOwnProgress() {
        AnimeEpisodesAdapter.AnimeEpisodeHolder row = new AnimeEpisodesAdapter.AnimeEpisodeHolder(new AnimeEpisodesAdapter(host));
        // animeId 12 is paired with the key "anime_12" in both progress records below.
        row.outer.animeId = "12";
        LinearLayout view = new LinearLayout(host);
        android.widget.ProgressBar bar = new android.widget.ProgressBar(host, null, android.R.attr.progressBarStyleHorizontal);
        // The bar and text carry the R ids progress_bar and progress_text, and row.bind is given
        // the layout that holds them.
        bar.setId(com.pandaflix.R.id.progress_bar);
        TextView left = new TextView(host);
        left.setId(com.pandaflix.R.id.progress_text);
        view.addView(bar);
        view.addView(left);
        row.bind(view);
        episodes.Episode episode = new Gson().fromJson("{\"id\":5}", episodes.Episode.class);

        // Observable.just emits during subscribe, so the observer has already run when the asserts
        // execute. Position 300000 of 1200000 ms gives 25 percent, and the 900000 ms left read as
        // 0:15:00.
        io.reactivex.Observable.just(new Gson().fromJson("{\"episode_id\":\"5\",\"key\":\"anime_12\",\"position\":300000,\"duration\":1200000}", history.WatchProgress.class))
                .subscribe(new ProgressBarObserver(row, episode));
        assertEquals(25, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("0:15:00", left.getText().toString());

        // Episode id 6 does not match the row's episode 5. The same bar that was showing is reset
        // to 0, and both views are hidden.
        io.reactivex.Observable.just(new Gson().fromJson("{\"episode_id\":\"6\",\"key\":\"anime_12\",\"position\":300000,\"duration\":1200000}", history.WatchProgress.class))
                .subscribe(new ProgressBarObserver(row, episode));
        assertEquals(0, bar.getProgress());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, left.getVisibility());
    }
}
