package downloads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.pandaflix.R;

/**
 * The download preferences the engine reads.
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
}
