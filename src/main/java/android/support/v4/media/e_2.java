package android.support.v4.media;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.SwitchPreferenceCompat;

/**
 * Helpers that several classes share.
 */
public final class e_2 {

    private e_2() {
    }

    /**
     * The key of the page before key.
     */
    public static Integer c(Integer key, int step) {
        return key - step;
    }

    /**
     * A StringBuilder that starts with prefix; callers append a title, a count or a value.
     */
    public static StringBuilder e(String prefix) {
        return new StringBuilder(prefix);
    }

    /**
     * Stores a switch's value under the key named by keyId.
     */
    public static void h(Context context, int keyId, SharedPreferences.Editor editor, boolean value) {
        editor.putBoolean(context.getString(keyId), value).apply();
    }

    /**
     * Shows on a switch the value stored under the key named by keyId.
     */
    public static void i(Context context, int keyId, SharedPreferences preferences, boolean fallback, SwitchPreferenceCompat preference) {
        preference.setChecked(preferences.getBoolean(context.getString(keyId), fallback));
    }
}
