/*
 * Room database callback that, when the database file is first created, hands seeding to a
 * background task run on the IO scheduler.
 */
package app.downloads;

import android.content.Context;

import jobs.AsyncWork;

import schedulers.SchedulerProvider;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.RoomDatabase;

public final class DatabaseCallback extends RoomDatabase.Callback {

    public final Context context;

    public DatabaseCallback(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Started off the calling thread; the task gets the database itself through
        // AppDatabase.getInstance, so db is not passed on.
        AsyncWork.fromTask(new DatabaseSeedTask(context))
                .runOn(SchedulerProvider.io)
                .start();
    }
}
