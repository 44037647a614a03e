/*
 * Robolectric tests that open the anime and serie details screens with an item in the "movie"
 * extra. They drive the favourite button and the login prompt against a fake backend. Each test
 * clears the injector's cached auth manager and starts from empty settings. signIn writes a user
 * into the preferences, and until repeats idle until an asynchronous result shows.
 */
package app.clicks;

import static app.paging.PageSourcesTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.pandaflix.EasyPlexApp;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.login.LoginActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;
import di.Injector;
import models.Media;
import models.Serie;
import we.AnimeStatusHelper;

/** The details screens' favourite button, comments dialog and login snackbar. */
@RunWith(RobolectricTestRunner.class)
public class DialogClickListenerTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Resetting the static field to null keeps an auth manager cached by an earlier test from
        // carrying over.
        Field authManager = Injector.class.getDeclaredField("authManager");
        authManager.setAccessible(true);
        authManager.set(null, null);
        backend = Backend.start();
        app.ui.handlers.RewardedDialogTest.settings("{}");
    }

    private static void signIn() {
        // commit writes at once, so the id and token are present when the screen first reads the
        // user.
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit()
                .putString(AnimeStatusHelper.USER_ID, "u1").putString(AnimeStatusHelper.USER_TOKEN, "t1").commit();
    }

    private static void until(BooleanSupplier done) {
        // The loop runs up to 300 idles, and a condition still false after them fails the assert
        // instead of hanging the test.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, Object item) {
        // The item must be Serializable, as the cast requires.
        Intent intent = new Intent(EasyPlexApp.context, screen).putExtra("movie", (java.io.Serializable) item);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int shownIcon(SerieDetailsActivity screen) {
        // The shadow records which drawable resource the icon was created from, so the checks
        // compare resource ids.
        return shadowOf(screen.binding.favoriteButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theSerieButtonShowsThenRemovesAndAddsAnOnlineFavourite() {
        app.ui.handlers.RewardedDialogTest.settings("{\"favorite_online\":1}");
        signIn();
        // With online favourites on for a signed-in user, the backend listing id 41 makes the
        // screen start as a favourite.
        backend.putList("favorites", List.of(Map.of("id", 41)));
        Media serie = new Gson().fromJson("{\"id\":\"41\",\"name\":\"Dune\"}", Media.class);
        SerieDetailsActivity screen = open(SerieDetailsActivity.class, serie);
        until(() -> screen.isFavorite && shownIcon(screen) == R.drawable.ic_in_favorite);

        screen.binding.favoriteButton.performClick();
        // The icon changes at the click, before the request ends. The toast and the backend state
        // come later, hence until.
        assertEquals(R.drawable.ic_add, shownIcon(screen));
        until(() -> "Removed from favorites".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(backend.isFavorite("41"));

        screen.binding.favoriteButton.performClick();
        assertEquals(R.drawable.ic_in_favorite, shownIcon(screen));
        until(() -> "Added to favorites".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.isFavorite("41"));
    }

    @Test
    public void withoutOnlineFavouritesTheSerieButtonTogglesTheLocalWatchlist() {
        Serie serie = new Gson().fromJson("{\"id\":\"42\",\"name\":\"Dark\"}", Serie.class);
        SerieDetailsActivity screen = open(SerieDetailsActivity.class, serie);

        // Default settings and no user send the toggle to the local watchlist. The toast is
        // checked at once, while the stored entry is waited for.
        screen.binding.favoriteButton.performClick();
        assertEquals("Added: Dark", ShadowToast.getTextOfLatestToast());
        until(() -> screen.mediaRepository.isInWatchlist(42));

        screen.binding.favoriteButton.performClick();
        assertEquals("Removed: Dark", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_add, shownIcon(screen));
        until(() -> !screen.mediaRepository.isInWatchlist(42));
    }

    @Test
    public void aSignedOutUserIsOfferedTheLoginScreen() {
        Media anime = new Gson().fromJson("{\"id\":\"5\"}", Media.class);
        AnimeDetailsActivity screen = open(AnimeDetailsActivity.class, anime);

        // Case 1 is run directly for a signed-out user. After idle, the prompt's action view
        // tv_undo is found from the root view, and clicking it starts the login screen.
        new DialogClickListener(screen, anime, 1).onClick(screen.binding.mainLayout);
        idle();
        screen.binding.mainLayout.getRootView().findViewById(R.id.tv_undo).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
