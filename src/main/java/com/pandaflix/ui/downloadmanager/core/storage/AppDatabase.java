/*
 * Declares the Room database that stores download tasks, their parts and comment requests, and
 * hands out one shared instance per process through double-checked locking. Room builds it on the
 * application context with DatabaseCallback attached. The nested converters let UUID columns be
 * stored as text, and Room implements the abstract DAO accessors.
 */
package com.pandaflix.ui.downloadmanager.core.storage;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverter;
import androidx.room.TypeConverters;

import app.downloads.DatabaseCallback;
import entities.CommentRequest;
import entities.DownloadPart;
import entities.DownloadTask;

import java.util.UUID;

/**
 * The downloads database. databaseCreated turns true once a new database has been seeded.
 */
@Database(entities = {DownloadTask.class, DownloadPart.class, CommentRequest.class}, version = 1, exportSchema = false)
@TypeConverters(AppDatabase.Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    public static final String NAME = "downloads.db";

    // volatile so that a thread reading it outside the lock sees an instance that another thread
    // has fully built and published.
    private static volatile AppDatabase instance;

    public final MutableLiveData<Boolean> databaseCreated = new MutableLiveData<>();

    public abstract RequestDao requestDao();

    public abstract DownloadDao downloadDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps the database from holding on to whatever
                    // Activity was passed in.
                    Context app = context.getApplicationContext();
                    instance = Room.databaseBuilder(app, AppDatabase.class, NAME).addCallback(new DatabaseCallback(app)).build();
                }
            }
        }
        return instance;
    }

    public static class Converters {

        /**
         * UUIDs are stored as their standard 36-character text form and null stays null; a
         * malformed stored string makes UUID.fromString in toUuid throw IllegalArgumentException.
         */
        @TypeConverter
        public static String fromUuid(UUID uuid) {
            return uuid == null ? null : uuid.toString();
        }

        @TypeConverter
        public static UUID toUuid(String value) {
            return value == null ? null : UUID.fromString(value);
        }
    }
}
