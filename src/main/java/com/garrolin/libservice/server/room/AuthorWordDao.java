package com.garrolin.libservice.server.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrolin.libservice.server.bean.reading.AuthorWord;

import java.util.List;

/**
 * The author words that came with downloaded chapters (table `author_word`); AuthorWordDao_Impl is
 * its hand-kept Room code.
 */
@Dao
public interface AuthorWordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(AuthorWord word);

    @Query("SELECT * FROM author_word WHERE novel_id = (:novelId)")
    List<AuthorWord> queryByNovel(String novelId);

    @Query("SELECT * FROM author_word")
    List<AuthorWord> getAll();

    /** Despite the name, removes every word of the chapter (AuthorWordCache.removeChapterWords). */
    @Query("DELETE FROM author_word WHERE chapter_id = (:chapterId)")
    int deleteById(int chapterId);
}
