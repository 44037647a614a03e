/*
 * Drives ActionClickListener3 and the series comments flow under Robolectric, against a Backend
 * that is started fresh for each test. setUp clears Injector's static authManager by reflection,
 * starts the Backend with an empty settings object and launches the app, in that order, so each
 * test begins with no auth manager left from an earlier test. Tests build activities with a
 * Gson-built MediaItem3 in the "movie" extra and click views. They poll with until() for results
 * that arrive asynchronously, then assert on started intents, dialog visibility and adapter
 * counts.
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
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.google.gson.Gson;
import com.pandaflix.EasyPlexApp;
import com.pandaflix.LaunchTest;
import com.pandaflix.R;
import com.pandaflix.ui.animes.AnimeDetailsActivity;
import com.pandaflix.ui.login.LoginActivity;
import com.pandaflix.ui.seriedetails.SerieDetailsActivity;
import com.pandaflix.ui.settings.SettingsActivity;

import di.Injector;
import media.MediaItem3;
import watching.ContinueWatchingAdapter;
import we.AnimeStatusHelper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** ActionClickListener3's cases on the screens they act on. */
@RunWith(RobolectricTestRunner.class)
public class ActionClickListener3Test {

    private Backend backend;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // authManager is static, so set(null, null) uses a null target and clears whatever value
        // an earlier test left behind.
        Field authManager = Injector.class.getDeclaredField("authManager");
        authManager.setAccessible(true);
        authManager.set(null, null);
        backend = Backend.start();
        backend.putObject("settings", Map.of());
        LaunchTest.launch();
    }

    /**
     * Checks done up to 300 times, calling idle() before each recheck, and stops early once it
     * holds. The final assertTrue turns a condition that never came true into a failed assertion
     * instead of a hang.
     */
    private static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Round-trips the map through Gson JSON, so a test sets only the fields it needs; for example
     * {"id":"9","title":"Frieren"} yields a MediaItem3 with just those two fields filled from the
     * JSON.
     */
    private static <T> T item(Map<String, ?> fields, Class<T> type) {
        return new Gson().fromJson(new Gson().toJson(fields), type);
    }

    /**
     * The same token is stored as both user id and user token. commit() writes synchronously, so
     * the next click already reads a signed-in user.
     */
    private static void signIn(String token) {
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit()
                .putString(AnimeStatusHelper.USER_ID, token).putString(AnimeStatusHelper.USER_TOKEN, token).commit();
    }

    private static View view() {
        return new View(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theSettingsPromptsOpenSettingsAndClose() {
        AnimeDetailsActivity anime = Robolectric.buildActivity(AnimeDetailsActivity.class,
                new Intent().putExtra("movie", item(Map.of("id", "9", "title", "Frieren"), MediaItem3.class))).setup().get();
        Dialog prompt = new Dialog(anime);
        prompt.show();
        // Case 0 is checked with an activity as owner and case 15 with a ContinueWatchingHolder;
        // both must start SettingsActivity and dismiss the dialog passed in.
        new ActionClickListener3(anime, prompt, 0).onClick(view());
        assertEquals(SettingsActivity.class.getName(), shadowOf(anime).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prompt.isShowing());

        // The holder wraps an adapter over the same activity, so its launch is recorded on that
        // activity's shadow. getNextStartedActivity removes the entry it returns, so the second
        // check sees only the second launch.
        ContinueWatchingAdapter.ContinueWatchingHolder row = new ContinueWatchingAdapter.ContinueWatchingHolder(new ContinueWatchingAdapter(anime));
        Dialog other = new Dialog(anime);
        other.show();
        new ActionClickListener3(row, other, 15).onClick(view());
        assertEquals(SettingsActivity.class.getName(), shadowOf(anime).getNextStartedActivity().getComponent().getClassName());
        assertFalse(other.isShowing());
    }

    @Test
    public void serieCommentsShowTheServersCommentsOrAskASignedOutUserToSignIn() {
        backend.putList("serie/5/comments", List.of(Map.of("id", 1, "comment", "Great"),
                Map.of("id", 2, "comment", "Dark"), Map.of("id", 3, "comment", "Long")));
        MediaItem3 serie = item(Map.of("id", "5", "title", "Dark"), MediaItem3.class);
        SerieDetailsActivity screen = Robolectric.buildActivity(SerieDetailsActivity.class,
                new android.content.Intent(EasyPlexApp.context, SerieDetailsActivity.class).putExtra("movie", serie)).setup().get();

        // This click happens before signIn, so the user is still signed out; the screen's tv_undo
        // view is awaited and tapped, and it must lead to LoginActivity.
        screen.binding.commentsButton.performClick();
        until(() -> screen.findViewById(R.id.tv_undo) != null);
        screen.findViewById(R.id.tv_undo).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        signIn("u1");
        screen.binding.commentsButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Three comments were seeded, so a count of 3 means the load has finished and
        // comment_total should read "3 Comments".
        until(() -> screen.commentsAdapter.getItemCount() == 3);
        assertEquals("3 Comments", ((TextView) dialog.findViewById(R.id.comment_total)).getText().toString());
        assertEquals(screen.commentsAdapter, ((RecyclerView) dialog.findViewById(R.id.rv_comments)).getAdapter());
        ((EditText) dialog.findViewById(R.id.comment_message)).setText("Best season");
        dialog.findViewById(R.id.add_comment_btn).performClick();
        // The sent comment shows in the open dialog.
        until(() -> screen.commentsAdapter.getItemCount() == 4);
        assertEquals("4 Comments", ((TextView) dialog.findViewById(R.id.comment_total)).getText().toString());
        // bt_close must dismiss the comments dialog.
        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(dialog.isShowing());
    }

}
