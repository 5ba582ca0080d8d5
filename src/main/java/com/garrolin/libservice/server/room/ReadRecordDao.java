package com.garrolin.libservice.server.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrolin.libservice.server.bean.reading.ReadRecord;

import java.util.List;

/**
 * The read records (table `read_record`, one row a book); ReadRecordDao_Impl is its hand-kept Room
 * code.
 */
@Dao
public interface ReadRecordDao {
    /** Replaces the book's previous record; returns the row id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ReadRecord record);

    @Query("SELECT * FROM read_record")
    List<ReadRecord> getAll();

    /** The record's id is its book id. */
    @Query("DELETE FROM read_record WHERE novel_id = (:id)")
    int deleteById(int id);
}
