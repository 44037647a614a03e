package downloads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.pandaflix.R;

import io.reactivex.Observable;

/**
 * The download preferences the engine and the service read, and the keys of the ones the user
 * changes.
 */
public class DownloadSettings {

    public final Context context;
    public final SharedPreferences preferences;

    public DownloadSettings(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Where finished downloads are moved to, as a URI string. */
    public String getMoveDirectory() {
        return preferences.getString(context.getString(R.string.pref_key_move_after_download_in), "");
    }

    /** Whether the CPU stays awake while downloads run. */
    public boolean cpuDoNotSleep() {
        return preferences.getBoolean(context.getString(R.string.pref_key_cpu_do_not_sleep), false);
    }

    /** The key of each preference changed while subscribed. */
    public Observable<String> keyChanges() {
        return Observable.create(emitter -> {
            SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, key) -> emitter.onNext(key);
            preferences.registerOnSharedPreferenceChangeListener(listener);
            emitter.setCancellable(() -> preferences.unregisterOnSharedPreferenceChangeListener(listener));
        });
    }
}
