package app.downloads;

import android.content.Context;

import jobs.AsyncWork;

import schedulers.SchedulerProvider;

import sqlite.SqlDatabase;

import storage.LocalDatabase;

/**
 * Hooks database creation to start seeding.
 */
public final class DatabaseCallback extends LocalDatabase.Callback {

    public final Context context;

    public DatabaseCallback(Context context) {
        super();
        this.context = context;
    }

    /**
     * The db argument is not used; the seed task fetches the AppDatabase instance itself and runs
     * on the io scheduler.
     */
    @Override
    public void onCreate(SqlDatabase db) {
        AsyncWork.fromTask(new DatabaseSeedTask(context))
                .runOn(SchedulerProvider.io)
                .start();
    }
}
