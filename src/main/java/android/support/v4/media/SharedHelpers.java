package android.support.v4.media;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.preference.SwitchPreferenceCompat;

import di.Injector;
import settings.SettingsManager;

/**
 * Helpers that several classes share.
 */
public final class SharedHelpers {

    private SharedHelpers() {
    }

    /**
     * The key of the page before key.
     */
    public static Integer previousKey(Integer key, int step) {
        return key - step;
    }

    /**
     * A StringBuilder that starts with prefix; callers append a title, a count or a value.
     */
    public static StringBuilder builder(String prefix) {
        return new StringBuilder(prefix);
    }

    /**
     * Makes closeView dismiss the dialog, shows the dialog and applies params to its window. kind
     * is the case of the app's dismiss listener, and every case only dismisses.
     */
    public static void closeOnClickAndShow(Dialog dialog, int kind, View closeView, WindowManager.LayoutParams params) {
        closeView.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Stores a switch's value under the key named by keyId.
     */
    public static void putSwitch(Context context, int keyId, SharedPreferences.Editor editor, boolean value) {
        editor.putBoolean(context.getString(keyId), value).apply();
    }

    /**
     * Shows on a switch the value stored under the key named by keyId.
     */
    public static void showSwitch(Context context, int keyId, SharedPreferences preferences, boolean fallback, SwitchPreferenceCompat preference) {
        preference.setChecked(preferences.getBoolean(context.getString(keyId), fallback));
    }

    /**
     * Puts the User-Agent of the app's settings into an external player's headers under key.
     */
    public static void putUserAgent(SettingsManager settingsManager, Bundle headers, String key) {
        headers.putString(key, settingsManager.getSettings().getUserAgent());
    }

    /**
     * The same, with the settings of context's app.
     */
    public static void putUserAgent(Context context, Bundle headers, String key) {
        putUserAgent(Injector.getSettingsManager(context), headers, key);
    }

    /** The same, with the app's settings (an auth manager holds no settings of its own). */
    public static void putUserAgent(we.AnimeStatusHelper authManager, Bundle headers, String key) {
        putUserAgent(com.pandaflix.EasyPlexApp.context, headers, key);
    }

    /** Puts userAgent into the headers under key. */
    public static void putUserAgent(String userAgent, Bundle headers, String key) {
        headers.putString(key, userAgent);
    }
}
