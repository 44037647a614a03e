package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatDelegate;

import com.pandaflix.R;

/**
 * The app's own settings, kept apart from the values the preference screens store themselves.
 */
public class AppSettings {

    /** Night modes by stored theme: 0 follows the system, 1 is light, 2 is dark. */
    private static final int[] NIGHT_MODES = {AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES};

    public final Context context;
    public final SharedPreferences sharedPreferences;

    public AppSettings(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public String getThemeValue() {
        return String.valueOf(sharedPreferences.getInt(context.getString(R.string.pref_key_theme), 0));
    }

    public String getNotifySound() {
        return sharedPreferences.getString(context.getString(R.string.pref_key_notify_sound), Settings.System.DEFAULT_NOTIFICATION_URI.toString());
    }

    public int getLedIndicatorColor() {
        return sharedPreferences.getInt(context.getString(R.string.pref_key_led_indicator_color_notify), Color.WHITE);
    }

    /**
     * Puts the stored theme in force; open screens are recreated with it.
     */
    public void applyTheme() {
        AppCompatDelegate.setDefaultNightMode(NIGHT_MODES[Integer.parseInt(getThemeValue())]);
    }
}
