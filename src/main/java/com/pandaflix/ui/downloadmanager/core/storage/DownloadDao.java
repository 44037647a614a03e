/*
 * Gives Room-generated access to download tasks and their numbered parts, plus two hand-written
 * streams that query again after each change. Both streams register an InvalidationTracker
 * observer on the DownloadTask table and remove it when the subscriber cancels. Both also call the
 * observer once straight away, so the first emission carries the current state. Later emissions
 * run the query on whatever thread the tracker reports the invalidation on.
 */
package com.pandaflix.ui.downloadmanager.core.storage;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.InvalidationTracker;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Update;

import entities.DownloadPart;
import entities.DownloadTask;

import io.reactivex.Observable;

import reactive.DataStream;
import storage.DownloadItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

@Dao
public abstract class DownloadDao {

    /**
     * The database whose invalidation tracker the observe methods hook into; Room passes it in
     * when it builds the DAO implementation.
     */
    private final RoomDatabase database;

    public DownloadDao(RoomDatabase database) {
        this.database = database;
    }

    @Insert
    public abstract void insertTask(DownloadTask task);

    @Update
    public abstract void updateTask(DownloadTask task);

    @Delete
    public abstract void deleteTask(DownloadTask task);

    @Insert
    public abstract void insertParts(List<DownloadPart> parts);

    @Query("SELECT * FROM DownloadTask WHERE id = :id")
    public abstract DownloadTask getTask(UUID id);

    /**
     * Parts come back sorted by number, so a part's position in the list follows its order within
     * the task.
     */
    @Query("SELECT * FROM DownloadPart WHERE taskId = :taskId ORDER BY number")
    public abstract List<DownloadPart> getParts(UUID taskId);

    @Query("SELECT * FROM DownloadTask")
    public abstract List<DownloadTask> getAllTasks();

    /**
     * Emits every download as it is now and again after each change to the table.
     */
    public DataStream<List<DownloadItem>> observeDownloads() {
        return new DataStream<>(Observable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer("DownloadTask") {
                @Override
                public void onInvalidated(Set<String> tables) {
                    List<DownloadItem> items = new ArrayList<>();
                    for (DownloadTask task : getAllTasks()) {
                        items.add(new DownloadItem(task));
                    }
                    emitter.onNext(items);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            // Removing the observer on dispose stops the tracker from querying and emitting for a
            // subscriber that has gone.
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            // This first call runs on the subscribing thread, so the first query runs wherever
            // subscribe happens; by default Room refuses queries on the main thread.
            observer.onInvalidated(null);
        }));
    }

    /**
     * Emits the task as it is now and again after each change to the table, while it exists.
     */
    public Observable<DownloadTask> observeTask(UUID id) {
        return Observable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer("DownloadTask") {
                @Override
                public void onInvalidated(Set<String> tables) {
                    DownloadTask task = getTask(id);
                    // A deleted or unknown task emits nothing, because RxJava does not allow null
                    // items; the stream stays open and waits for later changes.
                    if (task != null) {
                        emitter.onNext(task);
                    }
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            observer.onInvalidated(null);
        });
    }
}
