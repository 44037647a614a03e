package downloads;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import disposables.DisposableSet;

/**
 * Runs the downloads and tells its listeners when one changes.
 */
public class DownloadEngine {

    /** The engine, once made. */
    public static DownloadEngine INSTANCE;

    public final Context context;
    public final DownloadSettings settings;
    public final DownloadInfoStore repository = new DownloadInfoStore();
    public final List<DownloadEngineListener> listeners = new CopyOnWriteArrayList<>();
    public final DisposableSet disposables = new DisposableSet();

    public DownloadEngine(Context context) {
        this.context = context;
        this.settings = new DownloadSettings(context);
    }

    public static synchronized DownloadEngine getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new DownloadEngine(context.getApplicationContext());
        }
        return INSTANCE;
    }

    public boolean hasListeners() {
        return !listeners.isEmpty();
    }
}
