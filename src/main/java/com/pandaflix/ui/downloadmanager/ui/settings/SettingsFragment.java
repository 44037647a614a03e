package com.pandaflix.ui.downloadmanager.ui.settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.pandaflix.R;

import app.settings.SettingsFragment2;
import com.pandaflix.ui.downloadmanager.ui.filemanager.FileManagerFragment;
import downloads.DownloadSettings;

/**
 * The download manager's settings: one entry per sub-screen, which opens in its place,
 * and where finished downloads move to, picked in the file manager.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_headers, rootKey);
        Preference appearance = findPreference(getString(R.string.pref_key_appearance));
        appearance.setOnPreferenceClickListener(new com.applovin.exoplayer2.a.n_2(this, 0));
        Preference moveIn = findPreference(getString(R.string.pref_key_move_after_download_in));
        moveIn.setSummaryProvider(preference -> new DownloadSettings(requireContext()).getMoveDirectory());
        moveIn.setOnPreferenceClickListener(new com.applovin.exoplayer2.a.n_2(this, 0));
    }

    /** Opens the sub-screen of key in this screen's place; back returns here. */
    public void openSettingsScreen(String key) {
        Fragment screen;
        if (getString(R.string.pref_key_appearance).equals(key)) {
            screen = SettingsFragment2.newInstance();
        } else if (getString(R.string.pref_key_move_after_download_in).equals(key)) {
            screen = new FileManagerFragment();
        } else {
            return;
        }
        getParentFragmentManager().beginTransaction().replace(getId(), screen).addToBackStack(key).commit();
    }
}
