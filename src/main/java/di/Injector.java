/*
 * Lazily creates one instance each of the settings, the backend settings, the signed-in user, the
 * download manager and the watchlist, and returns that same instance on every later call. Each
 * getter is synchronized on the class, so the null check and the creation can't race and build two
 * instances. Each getter passes the application context to its constructor, so a held instance
 * doesn't keep an activity alive.
 */
package di;

import android.content.Context;

import androidx.preference.PreferenceManager;

import app.downloads.DownloadManager;
import app.downloads.DownloadManagerImpl;
import com.pandaflix.ui.downloadmanager.core.storage.AppDatabase;
import prefs.AppSettings;
import settings.AnimeStatusHelper;

/**
 * Hands out the app's single instances.
 */
public final class Injector {

    private static AppSettings settings;
    private static DownloadManager downloadManager;
    private static AnimeStatusHelper settingsManager;
    private static we.AnimeStatusHelper authManager;
    private static repository.MediaRepository mediaRepository;

    /**
     * Private, so the class is used only through its static getters.
     */
    private Injector() {
    }

    public static synchronized AppSettings getSettings(Context context) {
        if (settings == null) {
            settings = new AppSettings(context.getApplicationContext());
        }
        return settings;
    }

    /**
     * The settings the backend sent.
     */
    public static synchronized AnimeStatusHelper getSettingsManager(Context context) {
        if (settingsManager == null) {
            // The backend settings and the signed-in user both read the same default shared
            // preferences.
            settingsManager = new AnimeStatusHelper(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()));
        }
        return settingsManager;
    }

    /**
     * The signed-in user.
     */
    public static synchronized we.AnimeStatusHelper getAuthManager(Context context) {
        if (authManager == null) {
            authManager = new we.AnimeStatusHelper(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()));
        }
        return authManager;
    }

    public static synchronized DownloadManager getDownloadManager(Context context) {
        if (downloadManager == null) {
            // The database is fetched with the context passed in, while the manager itself gets
            // the application context.
            downloadManager = new DownloadManagerImpl(context.getApplicationContext(), AppDatabase.getInstance(context));
        }
        return downloadManager;
    }

    /**
     * The local watchlist.
     */
    public static synchronized repository.MediaRepository getMediaRepository(Context context) {
        if (mediaRepository == null) {
            mediaRepository = new repository.MediaRepository(context.getApplicationContext());
        }
        return mediaRepository;
    }
}
