package downloads;

import android.content.Context;
import android.content.Intent;

import com.pandaflix.ui.downloadmanager.core.storage.AppDatabase;
import com.pandaflix.ui.downloadmanager.service.DownloadService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import app.device.DeviceUtils;
import disposables.DisposableSet;
import downloadinfo.DownloadInfo;
import entities.DownloadTask;
import subscribers.ConsumerObserver;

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

    /** Has the download service run the download id. */
    public void runDownload(UUID id) {
        DeviceUtils.startServiceCompat(context, new Intent(context, DownloadService.class).setAction(DownloadService.ACTION_RUN_DOWNLOAD).putExtra("download_id", id));
    }

    /**
     * Fetches the download's link into its file where the network may be used (else it waits for
     * the network, 195; a failed fetch waits to retry, 194), then acts on its new state (r_2 kind 6).
     */
    public void download(UUID id, boolean networkUsable) {
        DownloadTask task = AppDatabase.getInstance(context).downloadDao().getTask(id);
        if (task == null) {
            return;
        }
        int status = 195;
        if (networkUsable) {
            try (InputStream in = new URL(task.url).openStream()) {
                new File(task.dirPath).mkdirs();
                Files.copy(in, new File(task.dirPath, task.fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
                status = 200;
            } catch (IOException e) {
                status = 194;
            }
        }
        repository.put(new DownloadInfo(id, status, null));
        ConsumerObserver<DownloadInfo> observer = new ConsumerObserver<>(new com.applovin.exoplayer2.a.r_2(this, id, 6), new EngineIdCallback(this, id, 0));
        repository.observeInfoById(id).subscribeOn(schedulers.IoScheduler.INSTANCE).subscribe(observer);
        disposables.add(observer);
    }

    public boolean hasListeners() {
        return !listeners.isEmpty();
    }
}
