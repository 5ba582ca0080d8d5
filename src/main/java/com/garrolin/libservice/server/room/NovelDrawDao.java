package com.garrolin.libservice.server.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrolin.libservice.server.bean.reading.NovelDraw;

import java.util.List;

/**
 * The pictures that came with downloaded chapters (table `novel_draw`); NovelDrawDao_Impl is its
 * hand-kept Room code.
 */
@Dao
public interface NovelDrawDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(NovelDraw draw);

    @Query("SELECT * FROM novel_draw WHERE novelId = (:novelId)")
    List<NovelDraw> queryByNovel(String novelId);

    @Query("SELECT * FROM novel_draw")
    List<NovelDraw> getAll();

    @Query("DELETE FROM novel_draw WHERE chapterId = (:chapterId)")
    int deleteByChapter(int chapterId);
}
