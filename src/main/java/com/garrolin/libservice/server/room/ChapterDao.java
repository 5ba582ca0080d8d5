package com.garrolin.libservice.server.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garrolin.libservice.server.bean.reading.Chapter;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;

/**
 * The chapter lists kept for offline reading (table `chapter`); ChapterDao_Impl is its hand-kept
 * Room code.
 */
@Dao
public interface ChapterDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(Chapter chapter);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable inserts(List<Chapter> chapter);

    @Update
    void update(Chapter chapter);

    @Query("DELETE from chapter")
    int deleteAll();

    /** Every chapter of the book. */
    @Query("DELETE from chapter WHERE bookId = (:bookId)")
    int deleteById(String bookId);

    @Query("SELECT * FROM chapter WHERE bookId = (:bookId)")
    List<Chapter> queryByNovel(String bookId);

    @Query("Select * from chapter")
    List<Chapter> getAll();
}
