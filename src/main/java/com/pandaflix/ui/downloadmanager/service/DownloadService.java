/*
 * Runs as a started service for two intent actions. ACTION_CHANGE_PARAMS moves a task's file into
 * the folder named by the new download params and saves the task. ACTION_RUN_DOWNLOAD puts the
 * service in the foreground and passes the task to DownloadEngine along with a network-usable flag
 * computed beforehand. Both run their work on the RxJava IO scheduler and then stop only their own
 * start id, while a partial wake lock follows the "CPU do not sleep" preference from onCreate to
 * onDestroy.
 */
package com.pandaflix.ui.downloadmanager.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

import app.device.DeviceUtils;
import app.downloads.DownloadManager;
import di.Injector;
import entities.DownloadTask;

import downloads.DownloadParams;

/**
 * The downloads' service: it moves a finished download to its new folder, and runs downloads.
 */
public class DownloadService extends Service {

    public static final String ACTION_CHANGE_PARAMS = "com.pandaflix.ui.downloadmanager.service.ACTION_CHANGE_PARAMS";
    public static final String ACTION_RUN_DOWNLOAD = "com.pandaflix.ui.downloadmanager.service.ACTION_RUN_DOWNLOAD";

    /** The download manager's preferences; a changed "keep CPU awake" applies at once. */
    public downloads.DownloadSettings pref;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Non-null exactly while a wake lock is held; setKeepCpuAwake relies on this to avoid
     * acquiring or releasing twice.
     */
    private android.os.PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate() {
        super.onCreate();
        pref = new downloads.DownloadSettings(this);
        setKeepCpuAwake(pref.cpuDoNotSleep());
        // The preference-change subscription lives as long as the service and is disposed in
        // onDestroy.
        disposables.add(pref.keyChanges().subscribe(new com.applovin.exoplayer2.a.o_2(this, 8)));
    }

    /** Keeps the CPU awake while the service runs, or lets it sleep. */
    public void setKeepCpuAwake(boolean keepAwake) {
        // Acts only when the state changes: asking to stay awake twice acquires once, and asking
        // to sleep with no lock held does nothing.
        if (keepAwake && wakeLock == null) {
            wakeLock = ((android.os.PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(android.os.PowerManager.PARTIAL_WAKE_LOCK, "pandaflix:downloads");
            wakeLock.acquire();
        } else if (!keepAwake && wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        // Releasing here keeps a held wake lock from outliving the service.
        setKeepCpuAwake(false);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_CHANGE_PARAMS.equals(intent.getAction())) {
            UUID id = (UUID) intent.getSerializableExtra("download_id");
            DownloadParams changed = intent.getParcelableExtra("params");
            // The move works on the disk, so it runs off the main thread; stopSelf(startId) ends
            // the service only if no later start has arrived.
            io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> {
                moveFile(id, changed.destinationUri);
                stopSelf(startId);
            });
        } else if (intent != null && ACTION_RUN_DOWNLOAD.equals(intent.getAction())) {
            android.app.NotificationManager notifications = getSystemService(android.app.NotificationManager.class);
            // The channel has to exist before a notification that names it is posted; creating an
            // existing channel again does nothing.
            notifications.createNotificationChannel(new android.app.NotificationChannel("downloads", getString(com.pandaflix.R.string.title_download), android.app.NotificationManager.IMPORTANCE_LOW));
            startForeground(1, new android.app.Notification.Builder(this, "downloads").setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle(getString(com.pandaflix.R.string.title_download)).build());
            UUID id = (UUID) intent.getSerializableExtra("download_id");
            // Wi-Fi only and no roaming, as the settings say.
            boolean usable = app.device.DeviceUtils.isNetworkUsable(new settings.NetworkSettingsImpl(pref.preferences), new network.NetworkState(this));
            // The network check runs once, on the main thread at this start, so the engine gets
            // the state as it was then rather than as it changes later.
            downloads.DownloadEngine engine = downloads.DownloadEngine.getInstance(this);
            io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> {
                engine.download(id, usable);
                stopSelf(startId);
            });
        }
        // START_NOT_STICKY: if the process is killed, the system does not restart the service with
        // a null intent.
        return START_NOT_STICKY;
    }

    /** Moves the download's file into the folder of a file URI; another URI, or none, leaves it. */
    private void moveFile(UUID id, Uri destination) {
        DownloadManager downloads = Injector.getDownloadManager(this);
        DownloadTask task = downloads.getTask(id);
        try {
            // An unknown id, or a destination that is not a file URI, leaves everything as it is.
            if (task != null && DeviceUtils.isFileUri(destination)) {
                File dir = new File(destination.getPath());
                // If the folder still cannot be made, Files.move fails with an IOException that
                // the catch below logs.
                dir.mkdirs();
                // Keeps the file name and replaces any file of the same name, so /a/x.mp4 with a
                // destination of /b becomes /b/x.mp4.
                Files.move(new File(task.dirPath, task.fileName).toPath(), new File(dir, task.fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
                // The task records its new folder only after the move succeeds, so a failed move
                // leaves the stored path on the old file.
                task.dirPath = dir.getPath();
                downloads.saveTask(task, true, true);
            }
        } catch (IllegalArgumentException | IOException e) {
            // The failure is logged, the task stays unchanged, and the caller still runs stopSelf
            // afterwards.
            Log.e("DownloadService", "Moving " + id + " failed", e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients can only start the service.
        return null;
    }
}
