/*
 * Binds AdDetailsRowList.DetailsCallbacks to a hand-built row that holds only the watchlist icon,
 * then runs the row's click listeners against the local Backend. setUp clears Injector's static
 * authManager by reflection, starts the backend, installs empty settings and builds a BaseActivity
 * host. showRow must run before any listener, so that the row and icon exist. until polls
 * background work through idle, and shownIcon reports which drawable resource the icon now shows.
 */
package app.ui.handlers;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.LinearLayout;


import com.google.gson.Gson;
import com.pandaflix.R;
import com.pandaflix.ui.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.data.entries.ListItemEntry;
import backend.Backend;
import di.Injector;

/** A details row's buttons: the watchlist (this device's list, the online favourites, the server's watchlist) and the full record's screen. */
@RunWith(RobolectricTestRunner.class)
public class WatchlistButtonTest {

    private Backend backend;
    private BaseActivity host;
    private AdDetailsRowList.DetailsCallbacks row;
    private ImageView icon;
    /**
     * Id 41 is the key looked up in the row fragment's local watchlist and in the backend path
     * "watchlist/41".
     */
    private final ListItemEntry entry = new Gson().fromJson("{\"id\":41,\"title\":\"Dune\",\"image\":\"http://img/41\"}", ListItemEntry.class);

    @Before
    public void setUp() throws Exception {
        // Clearing the static authManager gives each test a freshly made manager, as in
        // MainNavigationTest.
        Field authManager = Injector.class.getDeclaredField("authManager");
        authManager.setAccessible(true);
        authManager.set(null, null);
        backend = Backend.start();
        RewardedDialogTest.settings("{}");
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    private void showRow() {
        // A new row per test; binding the view lets the listeners reach the icon through
        // R.id.watchlist_icon.
        row = new AdDetailsRowList.DetailsCallbacks(new AdDetailsRowList(host));
        LinearLayout view = new LinearLayout(host);
        icon = new ImageView(host);
        icon.setId(R.id.watchlist_icon);
        view.addView(icon);
        row.bind(view);
    }

    private static void until(BooleanSupplier done) {
        // At most 300 idle rounds; the assertion after the loop turns a timeout into a failure
        // instead of a silent pass.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private int shownIcon() {
        // Robolectric's shadow drawable keeps the resource id the drawable was inflated from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theRowsOtherButtonAddsThenRemovesTheRowOnThisDeviceThroughItsPendingEntry() {
        showRow();
        // With last argument 1, the first click adds the entry. The toast and icon change at once,
        // while the list update lands later, hence the wait.
        new WatchlistClickListener2(row, entry, 1).onClick(icon);
        assertEquals("Added To Watchlist", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_in_favorite, shownIcon());
        until(() -> row.fragment.watchlist.contains(41));

        // A second click on the same entry takes it back out and restores the add icon.
        new WatchlistClickListener2(row, entry, 1).onClick(icon);
        assertEquals("Watchlist changed", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_add, shownIcon());
        until(() -> !row.fragment.watchlist.contains(41));
    }

    @Test
    public void theOtherModeAddsTheRowToTheServersWatchlist() {
        showRow();
        // Confirms the server holds nothing for 41 before the click, so the later non-null result
        // comes from the listener.
        assertNull(backend.list("watchlist/41"));
        new WatchlistClickListener(row, entry, 1).onClick(icon);
        // The server call is asynchronous, so the wait is on its success toast.
        until(() -> "Dune added to the watchlist".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(backend.list("watchlist/41"));
        assertEquals(R.drawable.ic_in_favorite, shownIcon());
    }

    @Test
    public void aRowLoadsItsMovieOrSerieAndOpensItsScreen() {
        // A movie and a serie share id 41, so only the listener's last argument decides which
        // record is loaded.
        backend.putObject("movies/41", java.util.Map.of("id", "41", "title", "Dune"));
        backend.putObject("series/41", java.util.Map.of("id", "41", "name", "Dune: Prophecy"));
        showRow();
        new LoadOnClickListener(row, entry, 0).onClick(icon);
        // peek leaves the intent in place; it is consumed on the next line.
        until(() -> shadowOf(host).peekNextStartedActivity() != null);
        android.content.Intent movie = shadowOf(host).getNextStartedActivity();
        assertEquals(com.pandaflix.ui.moviedetails.MovieDetailsActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("41", ((media.MediaItem3) movie.getSerializableExtra("movie")).getId());

        // WatchlistClickListener2 with last argument 0 opens the movie screen instead of changing
        // the watchlist.
        new WatchlistClickListener2(row, entry, 0).onClick(icon);
        until(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals("41", ((media.MediaItem3) shadowOf(host).getNextStartedActivity().getSerializableExtra("movie")).getId());

        new LoadOnClickListener(row, entry, 1).onClick(icon);
        until(() -> shadowOf(host).peekNextStartedActivity() != null);
        android.content.Intent serie = shadowOf(host).getNextStartedActivity();
        assertEquals(com.pandaflix.ui.seriedetails.SerieDetailsActivity.class.getName(), serie.getComponent().getClassName());
        assertEquals("Dune: Prophecy", ((media.MediaItem3) serie.getSerializableExtra("movie")).getName());
    }
}
