package com.garrolin.libservice.helpers.manager;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garrolin.libservice.server.bean.reading.Chapter;
import com.garrolin.libservice.server.room.ChapterDao;

/**
 * The chapter lists kept for reading offline (ChapterManager, ChapterManager2). No Room annotation
 * processor runs: ChapterDataBase_Impl is its hand-kept Room code.
 */
@Database(entities = {Chapter.class}, version = 1, exportSchema = false)
public abstract class ChapterDataBase extends RoomDatabase {
    private static volatile ChapterDataBase instance;

    public static ChapterDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (ChapterDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), ChapterDataBase.class, "chapter.db").build();
                }
            }
        }
        return instance;
    }

    public abstract ChapterDao chapterDao();
}
