package settings;

import android.content.SharedPreferences;

/**
 * The settings manager under the name most files use. All of its members are in SettingsManager;
 * we.AnimeStatusHelper (the auth manager) is another class.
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
