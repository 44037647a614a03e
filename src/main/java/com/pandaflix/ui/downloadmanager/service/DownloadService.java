package com.pandaflix.ui.downloadmanager.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import downloads.DownloadParams;

/**
 * The downloads' service: it takes a download's new parameters, and downloads to run again.
 */
public class DownloadService extends Service {

    public static final String ACTION_CHANGE_PARAMS = "com.pandaflix.ui.downloadmanager.service.ACTION_CHANGE_PARAMS";
    public static final String ACTION_RUN_DOWNLOAD = "com.pandaflix.ui.downloadmanager.service.ACTION_RUN_DOWNLOAD";

    /** Each download's parameters, as last changed. */
    public static final Map<UUID, DownloadParams> params = new ConcurrentHashMap<>();

    /** The download manager's preferences; a changed "keep CPU awake" applies at once. */
    public downloads.DownloadSettings pref;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private android.os.PowerManager.WakeLock wakeLock;

    @Override
    public void onCreate() {
        super.onCreate();
        pref = new downloads.DownloadSettings(this);
        setKeepCpuAwake(pref.cpuDoNotSleep());
        disposables.add(pref.keyChanges().subscribe(new com.applovin.exoplayer2.a.o_2(this, 8)));
    }

    /** Keeps the CPU awake while the service runs, or lets it sleep. */
    public void setKeepCpuAwake(boolean keepAwake) {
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
        setKeepCpuAwake(false);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_CHANGE_PARAMS.equals(intent.getAction())) {
            UUID id = (UUID) intent.getSerializableExtra("download_id");
            DownloadParams changed = intent.getParcelableExtra("params");
            if (id != null && changed != null) {
                params.put(id, changed);
            }
        } else if (intent != null && ACTION_RUN_DOWNLOAD.equals(intent.getAction())) {
            android.app.NotificationManager notifications = getSystemService(android.app.NotificationManager.class);
            notifications.createNotificationChannel(new android.app.NotificationChannel("downloads", getString(com.pandaflix.R.string.title_download), android.app.NotificationManager.IMPORTANCE_LOW));
            startForeground(1, new android.app.Notification.Builder(this, "downloads").setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle(getString(com.pandaflix.R.string.title_download)).build());
            UUID id = (UUID) intent.getSerializableExtra("download_id");
            // Wi-Fi only and no roaming, as the settings say.
            boolean usable = app.device.DeviceUtils.isNetworkUsable(new settings.NetworkSettingsImpl(pref.preferences), new network.DetailsSection(this));
            downloads.DownloadEngine engine = downloads.DownloadEngine.getInstance(this);
            io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> {
                engine.download(id, usable);
                stopSelf(startId);
            });
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
