/*
 * Shows the appearance and notification settings screen and copies each change the user makes into
 * the app's AppSettings store. onCreate inflates the preference XML through super.onCreate, loads
 * AppSettings, seeds each preference it finds and registers this fragment as its change listener.
 * onPreferenceChange then picks a branch by preference key and writes the new value back through
 * the same SharedPreferences. The theme branch needs coordinatorLayout, which onViewCreated sets,
 * to anchor its Snackbar. The sound, LED and vibration preferences are wired only below API 26,
 * and the ringtone result launcher is registered when the fragment object is built.
 */
package app.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.applovin.exoplayer2.a.a0_2;
import com.google.android.exoplayer2.analytics.RingtonePickedCallback;
import com.google.android.material.snackbar.Snackbar;
import com.jaredrummler.android.colorpicker.ColorPreferenceCompat;
import com.pandaflix.R;

import base.BasePreferenceFragment;
import androidx.activity.result.contract.ActivityResultContracts;
import di.Injector;
import prefs.AppSettings;

public class SettingsFragment2 extends BasePreferenceFragment implements Preference.OnPreferenceChangeListener {
  public static final int defaultValue;
  /**
   * Assigned in onViewCreated, so it stays null until the fragment's view exists; the theme
   * Snackbar is made against it.
   */
  public CoordinatorLayout coordinatorLayout;
  /**
   * Set in onCreate before any listener is attached, so onPreferenceChange finds it already
   * assigned when a change arrives.
   */
  public AppSettings settings;
  /**
   * Registered in a field initializer because the Activity Result API requires registration before
   * the fragment is created; the callback receives this fragment.
   */
  public final ActivityResultLauncher<Intent> ringtoneLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RingtonePickedCallback(this, 5));

  static {
    defaultValue = 0;
  }

  /**
   * Creates the fragment with an empty argument Bundle.
   */
  public static SettingsFragment2 newInstance() {
    SettingsFragment2 fragment = new SettingsFragment2();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    // Keys are compared against string resources in order, so the first matching branch wins, and
    // a key matching none falls through to return true with nothing written.
    if (preference.getKey().equals(getString(R.string.pref_key_theme))) {
      // ListPreference delivers its entry value as a String, e.g. "2", which is parsed to the int
      // 2 and stored with putInt; a non-numeric string would throw NumberFormatException here.
      int theme = Integer.parseInt((String) newValue);
      settings.sharedPreferences.edit().putInt(settings.context.getString(R.string.pref_key_theme), theme).apply();
      // The new theme takes effect only after a restart, which the action offers.
      Snackbar snackbar = Snackbar.make(this.coordinatorLayout, R.string.theme_settings_apply_after_reboot, Snackbar.LENGTH_LONG);
      snackbar.setAction(R.string.apply, new com.facebook.login.widget.b_2(this, 5));
      snackbar.show();
    }else if (preference.getKey().equals(getString(R.string.pref_key_finish_notify))) {
      // Switch preferences pass a Boolean; this branch and the next five each open a fresh editor
      // and hand it, with the key resource and the value, to SharedHelpers.putSwitch.
      boolean enabled = (Boolean) newValue;
      SharedPreferences.Editor editor = settings.sharedPreferences.edit();
      android.support.v4.media.SharedHelpers.putSwitch(settings.context, R.string.pref_key_finish_notify, editor, enabled);
    }else if (preference.getKey().equals(getString(R.string.pref_key_progress_notify))) {
      boolean enabled = (Boolean) newValue;
      SharedPreferences.Editor editor = settings.sharedPreferences.edit();
      android.support.v4.media.SharedHelpers.putSwitch(settings.context, R.string.pref_key_progress_notify, editor, enabled);
    }else if (preference.getKey().equals(getString(R.string.pref_key_pending_notify))) {
      boolean enabled = (Boolean) newValue;
      SharedPreferences.Editor editor = settings.sharedPreferences.edit();
      android.support.v4.media.SharedHelpers.putSwitch(settings.context, R.string.pref_key_pending_notify, editor, enabled);
    }else if (preference.getKey().equals(getString(R.string.pref_key_play_sound_notify))) {
      boolean enabled = (Boolean) newValue;
      SharedPreferences.Editor editor = settings.sharedPreferences.edit();
      android.support.v4.media.SharedHelpers.putSwitch(settings.context, R.string.pref_key_play_sound_notify, editor, enabled);
    }else if (preference.getKey().equals(getString(R.string.pref_key_led_indicator_notify))) {
      boolean enabled = (Boolean) newValue;
      SharedPreferences.Editor editor = settings.sharedPreferences.edit();
      android.support.v4.media.SharedHelpers.putSwitch(settings.context, R.string.pref_key_led_indicator_notify, editor, enabled);
    }else if (preference.getKey().equals(getString(R.string.pref_key_vibration_notify))) {
      boolean enabled = (Boolean) newValue;
      SharedPreferences.Editor editor = settings.sharedPreferences.edit();
      android.support.v4.media.SharedHelpers.putSwitch(settings.context, R.string.pref_key_vibration_notify, editor, enabled);
    }else if (preference.getKey().equals(getString(R.string.pref_key_led_indicator_color_notify))) {
      // ColorPreferenceCompat passes the color as an Integer, unboxed here and stored as an int
      // with apply, which writes to disk asynchronously.
      int color=(int) newValue;
      settings.sharedPreferences.edit().putInt(settings.context.getString(R.string.pref_key_led_indicator_color_notify), color).apply();
    }

    // Returning true lets the preference library accept the change and update the preference's own
    // state as well.
    return true;
  }

  @Override
  public final void onCreatePreferences(String rootKey) {
    // PreferenceFragmentCompat calls this from its own onCreate, so the hierarchy is inflated
    // before the lookups in onCreate below.
    setPreferencesFromResource(R.xml.pref_appearance, rootKey);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Must run first: it triggers onCreatePreferences, and every findPreference call after it
    // depends on the inflated hierarchy.
    super.onCreate(savedInstanceState);
    // Uses the application context taken from the attached activity.
    settings = (AppSettings) Injector.getSettings(getActivity().getApplicationContext());
    // Each lookup is null-checked, so a preference absent from the XML is simply skipped.
    ListPreference preference = (ListPreference) findPreference(getString(R.string.pref_key_theme));
    if (preference != null) {
      // Syncs the list selection with the stored theme; setValue does not call change listeners,
      // so this does not reach onPreferenceChange.
      preference.setValue(settings.getThemeValue());
      preference.setOnPreferenceChangeListener(this);
    }
    SwitchPreferenceCompat compat=(SwitchPreferenceCompat) findPreference(getString(R.string.pref_key_progress_notify));
    if (compat != null) {
      android.support.v4.media.SharedHelpers.showSwitch(settings.context, R.string.pref_key_progress_notify, settings.sharedPreferences, true, compat);
      compat.setOnPreferenceChangeListener(this);
    }
    compat=(SwitchPreferenceCompat) findPreference(getString(R.string.pref_key_finish_notify));
    if (compat != null) {
      android.support.v4.media.SharedHelpers.showSwitch(settings.context, R.string.pref_key_finish_notify, settings.sharedPreferences, true, compat);
      compat.setOnPreferenceChangeListener(this);
    }
    compat=(SwitchPreferenceCompat) findPreference(getString(R.string.pref_key_pending_notify));
    if (compat != null) {
      android.support.v4.media.SharedHelpers.showSwitch(settings.context, R.string.pref_key_pending_notify, settings.sharedPreferences, true, compat);
      compat.setOnPreferenceChangeListener(this);
    }
    // Below API 26 (Android 8.0) the sound, LED and vibration preferences are seeded and wired; on
    // newer releases they keep only what the XML gives them.
    if (Build.VERSION.SDK_INT<Build.VERSION_CODES.O) {
      compat=(SwitchPreferenceCompat) findPreference(getString(R.string.pref_key_play_sound_notify));
      if (compat != null) {
        android.support.v4.media.SharedHelpers.showSwitch(settings.context, R.string.pref_key_play_sound_notify, settings.sharedPreferences, true, compat);
        compat.setOnPreferenceChangeListener(this);
      }

      Preference soundPreference = findPreference(getString(R.string.pref_key_notify_sound));
      String notifySound = settings.getNotifySound();
      if (soundPreference != null) {
        // The stored sound is a URI string, parsed and resolved to a Ringtone whose title becomes
        // the preference summary.
        Ringtone ringtone= RingtoneManager.getRingtone(getActivity().getApplicationContext(),Uri.parse(notifySound));
        soundPreference.setSummary(ringtone.getTitle(getActivity().getApplicationContext()));
        soundPreference.setOnPreferenceClickListener(new a0_2(this, settings, 8));
      }

      compat=(SwitchPreferenceCompat) findPreference(getString(R.string.pref_key_led_indicator_notify));
      if (compat != null) {
        android.support.v4.media.SharedHelpers.showSwitch(settings.context, R.string.pref_key_led_indicator_notify, settings.sharedPreferences, true, compat);
        compat.setOnPreferenceChangeListener(this);
      }

      ColorPreferenceCompat colorCompat=(ColorPreferenceCompat) findPreference(getString(R.string.pref_key_led_indicator_color_notify));
      if (colorCompat!=null) {
        int color=settings.getLedIndicatorColor();
        // saveValue pushes the stored LED color into the preference before its listener is
        // attached.
        colorCompat.saveValue(color);
        colorCompat.setOnPreferenceChangeListener(this);
      }
      compat=(SwitchPreferenceCompat) findPreference(getString(R.string.pref_key_vibration_notify));
      if (compat != null) {
        android.support.v4.media.SharedHelpers.showSwitch(settings.context, R.string.pref_key_vibration_notify, settings.sharedPreferences, true, compat);
        compat.setOnPreferenceChangeListener(this);
      }
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Looked up from the inflated view; the theme Snackbar in onPreferenceChange is made against
    // this layout.
    this.coordinatorLayout = view.findViewById(R.id.coordinator_layout);
  }
}
