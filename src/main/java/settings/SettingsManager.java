package settings;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The settings manager: keeps the settings the backend sent in the app's preferences and hands
 * them out.
 */
public class SettingsManager {

    /** The preference that holds the settings as JSON. */
    public static final String KEY_SETTINGS = "app_settings_json";

    private static final Gson GSON = new Gson();

    private final SharedPreferences preferences;

    /** The last settings read, and the JSON they were read from. */
    private Settings cached;
    private String cachedJson;

    public SettingsManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The stored settings, or empty settings (every switch 0, every string null) before any were
     * saved or when the stored JSON does not parse.
     */
    public synchronized Settings getSettings() {
        String json = preferences.getString(KEY_SETTINGS, null);
        if (cached != null && (json == null ? cachedJson == null : json.equals(cachedJson))) {
            return cached;
        }
        Settings settings = null;
        if (json != null) {
            try {
                settings = GSON.fromJson(json, Settings.class);
            } catch (JsonParseException e) {
                settings = null;
            }
        }
        if (settings == null) {
            settings = new Settings();
        }
        cached = settings.fillAliases();
        cachedJson = json;
        return cached;
    }

    /** getSettings() under the name OptionClickHandler, QualitySelectListener, ResponseObserver and UnityAdLoadHandler use. */
    public Settings get() {
        return getSettings();
    }

    /** getSettings() under the name AdOptionClickListener uses. */
    public Settings getConfig() {
        return getSettings();
    }

    /** getSettings() under the name app/dialog/click/ActionClickListener uses (adHost). */
    public Settings getAdSettings() {
        return getSettings();
    }

    /** Keeps settings, for example those the backend's settings endpoint returned. */
    public synchronized void saveSettings(Settings settings) {
        String json = GSON.toJson(settings);
        preferences.edit().putString(KEY_SETTINGS, json).apply();
        cached = settings.fillAliases();
        cachedJson = json;
    }

}
