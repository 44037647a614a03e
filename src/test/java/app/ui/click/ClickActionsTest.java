/*
 * Drives ClickActionListener through its constructor forms against Robolectric activities and a
 * local Backend, then checks which screen each click starts, that screen's extras, and the toasts
 * and server records that follow. setUp runs the same steps before every test, in this order:
 * reset Injector's static authManager, start the backend, apply empty remote settings, build a
 * host activity, and store a user id and token in the default preferences. Effects that arrive
 * later are awaited with until, which pumps idle between checks. Effects that happen during
 * onClick are asserted straight after it.
 */
package app.ui.click;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.pandaflix.EasyPlexApp;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.base.BaseActivity;
import com.pandaflix.ui.moviedetails.MovieDetailsActivity;
import com.pandaflix.ui.player.activities.EasyPlexMainPlayer;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.settings.SettingsActivity;
import com.pandaflix.ui.streaming.StreamingetailsActivity;
import com.pandaflix.ui.users.UsersAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import accounts.UserItem;
import app.ui.handlers.AdManager;
import app.ui.handlers.MixedMediaAdapter;
import app.ui.handlers.MovieListAdapter;
import app.ui.handlers.RewardedDialogTest;
import backend.Backend;
import di.Injector;
import media.MediaItem2;
import media.MediaItem3;
import util.ClickCallbacks;
import we.AnimeStatusHelper;

/** ClickActionListener's kinds on their screens, and the movie list whose rows create them. */
@RunWith(RobolectricTestRunner.class)
public class ClickActionsTest {

    /**
     * One Gson instance is shared by every test and only parses the small JSON literals into
     * MediaItem2, MediaItem3 and UserItem.
     */
    private static final Gson GSON = new Gson();

    private Backend backend;
    private BaseActivity host;

    @Before
    public void setUp() throws Exception {
        // Clears the static authManager field through reflection. A static field lives across test
        // methods in the same JVM, so without this, a value set in one test would still be there
        // in the next.
        Field authManager = Injector.class.getDeclaredField("authManager");
        authManager.setAccessible(true);
        authManager.set(null, null);
        // The Backend is kept so tests can seed responses with putObject and read back what the
        // app sent with isFavorite and list.
        backend = Backend.start();
        RewardedDialogTest.settings("{}");
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Stores user id "u1" and token "t1" under AnimeStatusHelper's keys. commit writes
        // synchronously, so both are in place before the first test step.
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit()
                .putString(AnimeStatusHelper.USER_ID, "u1").putString(AnimeStatusHelper.USER_TOKEN, "t1").commit();
    }

    /**
     * Polls done up to 300 times and runs idle after each false check. It then asserts once more,
     * so a condition that never turns true fails the test instead of hanging.
     */
    private static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static MediaItem3 item(String json) {
        return GSON.fromJson(json, MediaItem3.class);
    }

    /**
     * Reads the intent started from the given activity through RewardedDialogTest.started, then
     * checks its target class and the id of the MediaItem3 in the "movie" extra. A null intent
     * fails at assertNotNull before getComponent is reached.
     */
    private static void assertOpens(Activity from, Class<?> screen, String id) {
        Intent next = RewardedDialogTest.started(from);
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(id, ((MediaItem3) next.getSerializableExtra("movie")).getId());
    }

    @Test
    public void aContextsItemReplacesTheScreenWithItsAnimeOrSerieScreen() {
        Activity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // With is_anime 1 the listener finishes the current screen and starts AnimeDetailsActivity
        // for id 4. A null view is passed, so this kind works without the clicked view.
        new ClickActionListener(item("{\"id\":\"4\",\"is_anime\":1}"), screen).onClick(null);
        assertTrue(screen.isFinishing());
        assertOpens(screen, AnimeDetailsActivity.class, "4");
        // The same, already finishing screen is reused here; is_anime 0 sends id 5 to
        // SerieDetailsActivity instead.
        new ClickActionListener(item("{\"id\":\"5\",\"is_anime\":0}"), screen).onClick(null);
        assertOpens(screen, SerieDetailsActivity.class, "5");
    }

    @Test
    public void aFeaturedRowLooksItsAnimeOrSerieUpAndOpensIt() {
        // Seeds the response for anime/8 so the lookup made by the click finds a record.
        backend.putObject("anime/8", java.util.Map.of("id", "8", "name", "Found"));
        MixedMediaAdapter.ItemViewHolder row = new MixedMediaAdapter.ItemViewHolder(new AdManager(host));
        // Type "anime" with media_id "8" and kind 1 makes the click fetch the item before opening
        // it, so the start is awaited below rather than checked at once.
        new ClickActionListener(row, GSON.fromJson("{\"type\":\"anime\",\"media_id\":\"8\"}", MediaItem2.class), 1).onClick(null);
        // peekNextStartedActivity leaves the intent in the queue, so assertOpens can still read it
        // afterwards.
        until(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertOpens(host, AnimeDetailsActivity.class, "8");
    }

    @Test
    public void thePlayButtonPlaysTheAnime() {
        AnimeDetailsActivity screen = Robolectric.buildActivity(AnimeDetailsActivity.class).setup().get();
        // Kind 0 on an AnimeDetailsActivity starts the player during onClick, with "anime" as the
        // type extra and item 6 in "movie".
        new ClickActionListener(screen, item("{\"id\":\"6\"}"), 0).onClick(null);
        Intent player = RewardedDialogTest.started(screen);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals("anime", player.getStringExtra("type"));
        assertEquals("6", ((MediaItem3) player.getSerializableExtra("movie")).getId());
    }

    @Test
    public void aPromptOpensSettingsAndCloses() {
        StreamingetailsActivity screen = Robolectric.buildActivity(StreamingetailsActivity.class).setup().get();
        Dialog prompt = new Dialog(screen);
        prompt.show();
        // Kind 14 dismisses the shown dialog and starts SettingsActivity; both are done by the
        // time onClick returns.
        new ClickActionListener(screen, prompt, 14).onClick(null);
        assertFalse(prompt.isShowing());
        assertEquals(SettingsActivity.class.getName(), RewardedDialogTest.started(screen).getComponent().getClassName());
    }

    @Test
    public void theStreamsFavouriteButtonTogglesItLocallyOrOnline() {
        MediaItem3 stream = item("{\"id\":\"5\",\"title\":\"Live\"}");
        // The stream is passed in as the screen's "movie" extra. Its id "5" is what
        // hasStreamFav(5) and isFavorite("5") look up below.
        Intent intent = new Intent(EasyPlexApp.context, StreamingetailsActivity.class).putExtra("movie", stream);
        StreamingetailsActivity screen = Robolectric.buildActivity(StreamingetailsActivity.class, intent).setup().get();
        android.view.View favourite = screen.binding.favoriteButton;

        // With empty settings the first click shows its toast at once. The write to the watchlist
        // repository is awaited separately, and the second click undoes it the same way.
        favourite.performClick();
        assertEquals("Added To Watchlist", ShadowToast.getTextOfLatestToast());
        until(() -> screen.watchlistRepository.hasStreamFav(5));
        favourite.performClick();
        assertEquals("Removed From Watchlist", ShadowToast.getTextOfLatestToast());
        until(() -> !screen.watchlistRepository.hasStreamFav(5));

        // favorite_online 1 is set on the already built screen. The next clicks show up on the
        // backend rather than in the repository, so the setting is read at click time.
        RewardedDialogTest.settings("{\"favorite_online\":1}");
        favourite.performClick();
        // isMovieFav flips during the click, while the server state and the toast are awaited
        // afterwards.
        assertTrue(screen.isMovieFav);
        until(() -> backend.isFavorite("5"));
        until(() -> "Added To Watchlist".equals(ShadowToast.getTextOfLatestToast()));
        favourite.performClick();
        assertFalse(screen.isMovieFav);
        until(() -> !backend.isFavorite("5"));
    }

    @Test
    public void followingAUserReachesTheServer() {
        UsersAdapter.CastPersonHolder row = new UsersAdapter.CastPersonHolder(new UsersAdapter(host));
        // Kind 99 with user id 9 sends a follow. The backend records it under users/9/follow, and
        // the "Followed" toast appears once that has happened.
        new ClickActionListener(row, GSON.fromJson("{\"id\":9}", UserItem.class), 99).onClick(null);
        until(() -> backend.list("users/9/follow") != null);
        until(() -> "Followed".equals(ShadowToast.getTextOfLatestToast()));
    }
}
