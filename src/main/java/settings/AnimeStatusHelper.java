package settings;

import android.content.SharedPreferences;

/**
 * The settings manager under the name most files use (AnimeStatusHelper, 13 files). All of its
 * members are in SettingsManager. Imports of helpers., app.helpers., app.prefs.,
 * app.data.settings. and status.AnimeStatusHelper point here; we.AnimeStatusHelper (the auth
 * manager) is another class.
 */
public class AnimeStatusHelper extends SettingsManager {

    /** getSettings() under the name the play gates call. */
    public Settings get() {
        return getSettings();
    }

    public AnimeStatusHelper(SharedPreferences preferences) {
        super(preferences);
    }
}
