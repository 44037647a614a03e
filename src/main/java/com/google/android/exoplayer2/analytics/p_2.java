package com.google.android.exoplayer2.analytics;

import android.app.Activity;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;

import app.settings.SettingsFragment2;
import com.pandaflix.R;

/**
 * Takes an activity's result for the object it is created with, by kind.
 */
public final class p_2 implements ActivityResultCallback<ActivityResult> {

    public final Object target;
    public final int kind;

    public p_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Kind 5: the notification sound picked for the settings screen is stored, and its title
        // becomes the preference's summary. A cancelled pick changes nothing.
        SettingsFragment2 fragment = (SettingsFragment2) target;
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        Uri sound = result.getData().getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        if (sound == null) {
            return;
        }
        String key = fragment.getString(R.string.pref_key_notify_sound);
        fragment.settings.sharedPreferences.edit().putString(key, sound.toString()).apply();
        Preference preference = fragment.findPreference(key);
        Ringtone ringtone = RingtoneManager.getRingtone(fragment.requireContext(), sound);
        if (preference != null && ringtone != null) {
            preference.setSummary(ringtone.getTitle(fragment.requireContext()));
        }
    }
}
