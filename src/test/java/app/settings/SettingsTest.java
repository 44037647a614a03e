package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static downloads.DownloadsTabTest.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

import com.applovin.exoplayer2.a.a0_2;
import com.google.android.material.snackbar.Snackbar;
import com.pandaflix.R;
import com.pandaflix.ui.downloadmanager.ui.settings.SettingsFragment;
import com.pandaflix.ui.settings.SettingsActivity;

import downloads.DownloadSettings;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The settings screen shows the download manager's headers; its Appearance entry opens the appearance settings (n_2). */
    private static SettingsFragment2 appearance(SettingsActivity activity) {
        SettingsFragment headers = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        headers.findPreference(activity.getString(R.string.pref_key_appearance)).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        return (SettingsFragment2) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    @Test
    public void eachChangeIsStoredUnderItsKey() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment2 fragment = appearance(activity);
        SharedPreferences stored = fragment.settings.sharedPreferences;
        int[] switches = {R.string.pref_key_finish_notify, R.string.pref_key_progress_notify, R.string.pref_key_pending_notify,
                R.string.pref_key_play_sound_notify, R.string.pref_key_led_indicator_notify, R.string.pref_key_vibration_notify};
        for (int key : switches) {
            Preference preference = fragment.findPreference(activity.getString(key));
            fragment.onPreferenceChange(preference, false);
            assertFalse(stored.getBoolean(activity.getString(key), true));
        }
        fragment.onPreferenceChange(fragment.findPreference(activity.getString(R.string.pref_key_led_indicator_color_notify)), Color.RED);
        assertEquals(Color.RED, fragment.settings.getLedIndicatorColor());

        // The theme is stored, and the snackbar's action puts it in force.
        fragment.onPreferenceChange(fragment.findPreference(activity.getString(R.string.pref_key_theme)), "2");
        assertEquals("2", fragment.settings.getThemeValue());
        ShadowLooper.idleMainLooper();
        View action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        action.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void theFolderPickedInTheFileManagerIsWhereDownloadsMove() {
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment headers = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        headers.findPreference(activity.getString(R.string.pref_key_move_after_download_in)).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        ListView files = activity.findViewById(R.id.file_manager_list);
        until(() -> files.getCount() > 0 && "Movies".equals(files.getItemAtPosition(0)));
        shadowOf(files).performItemClick(0);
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
        new a0_2(fragment, fragment.settings, 8).onPreferenceClick(sound);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        Uri picked = Uri.parse("content://media/internal/audio/media/7");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
        assertEquals(picked.toString(), fragment.settings.getNotifySound());
    }
}
