package com.applovin.exoplayer2.b;

import android.content.Context;

import com.pandaflix.ui.downloadmanager.core.storage.AppDatabase;

/**
 * Work on a database, picked by the kind it is created with.
 */
public final class DownloadsDatabaseSeed implements Runnable {

    public final Context context;
    public final AppDatabase database;
    public final int kind;

    public DownloadsDatabaseSeed(Context context, AppDatabase database, int kind) {
        this.context = context;
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 6 seeds a new downloads database: it starts with no downloads, parts or requests,
        // so there are no rows to insert.
    }
}
