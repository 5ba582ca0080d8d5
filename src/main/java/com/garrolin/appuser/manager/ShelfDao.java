package com.garrolin.appuser.manager;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrolin.appuser.server.entity.Shelf;

import java.util.List;

/** The local copy of the shelf (table `shelf`, one row a book or group); ShelfDao_Impl is its hand-kept Room code. */
@Dao
public interface ShelfDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Shelf> shelves);

    @Query("DELETE FROM shelf")
    void deleteAll();

    @Query("SELECT * FROM shelf")
    List<Shelf> getAll();
}
