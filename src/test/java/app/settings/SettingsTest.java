/*
 * Robolectric tests that drive the real settings screen and check what each action leaves behind:
 * values in shared preferences, a started activity, or records held by the in-process Backend.
 * Each test builds its own SettingsActivity and reaches the appearance fragment through the header
 * list with the appearance helper. Asynchronous work is awaited with the imported until helper.
 * setUp clears the static auth manager on Injector before every test. signIn seeds both the
 * backend user and the stored user id and token, so it must run before the screen is built: a
 * screen built earlier shows the signed-out state.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static downloads.DownloadsTabTest.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.applovin.exoplayer2.a.a0_2;
import com.google.android.material.snackbar.Snackbar;
import com.pandaflix.EasyPlexApp;
import com.pandaflix.R;
import com.pandaflix.ui.downloadmanager.ui.settings.SettingsFragment;
import com.pandaflix.ui.profile.EditProfileActivity;
import com.pandaflix.ui.settings.SettingsActivity;

import backend.Backend;
import di.Injector;
import downloads.DownloadSettings;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import we.AnimeStatusHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Injector keeps its auth manager for the JVM; each test has fresh preferences.
        Field authManager = Injector.class.getDeclaredField("authManager");
        authManager.setAccessible(true);
        // Passing null as the target is how reflection writes a static field, so the cached value
        // is cleared to null before each test.
        authManager.set(null, null);
    }

    /** A user the backend knows, signed in on this device. */
    private static Backend signIn(String token) {
        Backend backend = Backend.start();
        backend.putUser(token, Map.of("id", token, "name", "User " + token, "email", token + "@mail.example"));
        // commit() writes synchronously, so an activity built right after this call already finds
        // the user id and token in the default preferences.
        PreferenceManager.getDefaultSharedPreferences(EasyPlexApp.context).edit()
                .putString(AnimeStatusHelper.USER_ID, token).putString(AnimeStatusHelper.USER_TOKEN, token).commit();
        return backend;
    }

    /** The settings screen shows the download manager's headers; its Appearance entry opens the appearance settings (n_2). */
    private static SettingsFragment2 appearance(SettingsActivity activity) {
        SettingsFragment headers = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        // Clicking the header only queues a fragment replacement; executePendingTransactions runs
        // it so the container holds the new fragment before it is read back.
        headers.findPreference(activity.getString(R.string.pref_key_appearance)).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The cast throws ClassCastException if the click did not put SettingsFragment2 into the
        // container.
        return (SettingsFragment2) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    @Test
    public void eachChangeIsStoredUnderItsKey() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment2 fragment = appearance(activity);
        // Reading through the fragment's own settings object checks the exact preferences it
        // writes to rather than assuming the default file.
        SharedPreferences stored = fragment.settings.sharedPreferences;
        int[] switches = {R.string.pref_key_finish_notify, R.string.pref_key_progress_notify, R.string.pref_key_pending_notify,
                R.string.pref_key_play_sound_notify, R.string.pref_key_led_indicator_notify, R.string.pref_key_vibration_notify};
        // Each switch is set to false and read back with a default of true, so the assertion
        // passes only if a value was actually written under that key.
        for (int key : switches) {
            Preference preference = fragment.findPreference(activity.getString(key));
            fragment.onPreferenceChange(preference, false);
            assertFalse(stored.getBoolean(activity.getString(key), true));
        }
        // The LED colour goes through the same change callback with an int value, here Color.RED,
        // and is read back through the typed getter.
        fragment.onPreferenceChange(fragment.findPreference(activity.getString(R.string.pref_key_led_indicator_color_notify)), Color.RED);
        assertEquals(Color.RED, fragment.settings.getLedIndicatorColor());

        // The theme is stored, and the snackbar's action puts it in force.
        fragment.onPreferenceChange(fragment.findPreference(activity.getString(R.string.pref_key_theme)), "2");
        assertEquals("2", fragment.settings.getThemeValue());
        // Idling the main looper lets the snackbar be posted so its action view can be found by
        // id.
        ShadowLooper.idleMainLooper();
        View action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        action.performClick();
        // The default night mode is process-wide static state in AppCompatDelegate, so this reads
        // what the action changed globally.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void theFolderPickedInTheFileManagerIsWhereDownloadsMove() {
        // The Movies folder is created under external storage before the activity starts, so the
        // file manager can list it as an entry.
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment headers = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        headers.findPreference(activity.getString(R.string.pref_key_move_after_download_in)).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        ListView files = activity.findViewById(R.id.file_manager_list);
        // The listing fills in asynchronously, so the test waits until the first entry is Movies
        // before clicking it.
        until(() -> files.getCount() > 0 && "Movies".equals(files.getItemAtPosition(0)));
        shadowOf(files).performItemClick(0);
        // The path label changing to the Movies path shows the click moved into that folder before
        // Select is pressed.
        until(() -> movies.getPath().equals(((TextView) activity.findViewById(R.id.file_manager_path)).getText().toString()));
        activity.findViewById(R.id.file_manager_select).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        Preference moveIn = headers.findPreference(activity.getString(R.string.pref_key_move_after_download_in));
        assertEquals(Uri.fromFile(movies).toString(), moveIn.getSummary());
        assertEquals(Uri.fromFile(movies).toString(), new DownloadSettings(activity).getMoveDirectory());
    }

    @Test
    public void thePickedNotificationSoundIsStored() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment2 fragment = appearance(activity);
        Preference sound = fragment.findPreference(activity.getString(R.string.pref_key_notify_sound));
        // The listener is built directly from the fragment, its settings and 8; its click is
        // expected to start the system ringtone picker for a result.
        new a0_2(fragment, fragment.settings, 8).onPreferenceClick(sound);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        Uri picked = Uri.parse("content://media/internal/audio/media/7");
        // receiveResult hands the picked URI back through the activity's result path; the stored
        // notify sound must equal its string form.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
        assertEquals(picked.toString(), fragment.settings.getNotifySound());
    }

    @Test
    public void aSignedInUserEditsTheProfileFromSettings() {
        // A screen built before any sign-in must hide the edit-profile entry with GONE, not
        // INVISIBLE.
        View signedOut = Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.edit_profile);
        assertEquals(View.GONE, signedOut.getVisibility());
        Backend backend = signIn("eve");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.edit_profile).performClick();
        // The edit screen is built from the intent the settings screen actually started, so any
        // extras on it reach EditProfileActivity.
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.profile_name)).setText("Eve Adams");
        ((EditText) edit.findViewById(R.id.profile_email)).setText("eve@new.example");
        edit.findViewById(R.id.update_profile).performClick();
        // Saving is asynchronous; the test waits for the edit screen to finish, then expects it to
        // have started SettingsActivity.
        until(edit::isFinishing);
        assertEquals(SettingsActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // The edited name and email must have reached the backend's stored user record, not just
        // the form.
        assertEquals("Eve Adams", backend.user("eve").get("name"));
        assertEquals("eve@new.example", backend.user("eve").get("email"));
    }

    @Test
    public void aSubscriberEndsTheSubscriptionFromSettings() {
        Backend backend = signIn("sub");
        // The expiry is 3,600,000 ms, one hour, ahead of now, so it lies in the future when the
        // screen loads.
        backend.subscribe("sub", "stripe", System.currentTimeMillis() + 3_600_000L);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View cancel = activity.findViewById(R.id.cancel_subscription);
        // The cancel button becomes visible only after the screen learns of the subscription, so
        // the test waits for VISIBLE.
        until(() -> cancel.getVisibility() == View.VISIBLE);
        cancel.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The button with id bt_getcode inside the confirmation dialog sends the cancellation; the
        // dialog closes once that finishes.
        confirm.findViewById(R.id.bt_getcode).performClick();
        until(() -> !confirm.isShowing());
        assertEquals("Subscription cancelled", ShadowToast.getTextOfLatestToast());
        // A status of 0 in the backend's user record is what the cancellation leaves behind.
        assertEquals(0, backend.user("sub").get("status"));
    }
}
