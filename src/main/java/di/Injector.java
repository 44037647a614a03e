package di;

import android.content.Context;

import app.downloads.DownloadManager;
import app.downloads.DownloadManagerImpl;
import com.pandaflix.ui.downloadmanager.core.storage.AppDatabase;
import prefs.AppSettings;

/**
 * Hands out the app's single instances.
 */
public final class Injector {

    private static AppSettings settings;
    private static DownloadManager downloadManager;

    private Injector() {
    }

    public static synchronized AppSettings getSettings(Context context) {
        if (settings == null) {
            settings = new AppSettings(context.getApplicationContext());
        }
        return settings;
    }

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            downloadManager = new DownloadManagerImpl(context.getApplicationContext(), AppDatabase.getInstance(context));
        }
        return downloadManager;
    }
}
