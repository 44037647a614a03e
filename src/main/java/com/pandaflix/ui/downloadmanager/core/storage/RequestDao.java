/*
 * Stores comment requests, returning each new row id, and observeAll gives LiveData of all
 * requests in id order that Room refreshes after table changes.
 */
package com.pandaflix.ui.downloadmanager.core.storage;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import entities.CommentRequest;

import java.util.List;

@Dao
public interface RequestDao {

    @Insert
    long insert(CommentRequest request);

    @Query("SELECT * FROM CommentRequest ORDER BY id")
    LiveData<List<CommentRequest>> observeAll();
}
