/*
 * Background job that fills a newly created downloads database in one transaction, then signals
 * completion through the database's databaseCreated value.
 */
package app.downloads;

import android.content.Context;

import com.applovin.exoplayer2.b.DownloadsDatabaseSeed;
import com.pandaflix.ui.downloadmanager.core.storage.AppDatabase;

import tasks.BackgroundTask;

public final class DatabaseSeedTask implements BackgroundTask {

    public final Context context;

    public DatabaseSeedTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AppDatabase db = AppDatabase.getInstance(context);
        db.runInTransaction(new DownloadsDatabaseSeed(context, db, 6));
        // Posted only after the transaction returns, so observers see true once seeding has
        // finished; posting suits run(), which executes on a background scheduler.
        db.databaseCreated.postValue(true);
    }
}
