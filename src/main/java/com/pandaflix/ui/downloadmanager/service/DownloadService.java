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

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_CHANGE_PARAMS.equals(intent.getAction())) {
            UUID id = (UUID) intent.getSerializableExtra("download_id");
            DownloadParams changed = intent.getParcelableExtra("params");
            if (id != null && changed != null) {
                params.put(id, changed);
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
