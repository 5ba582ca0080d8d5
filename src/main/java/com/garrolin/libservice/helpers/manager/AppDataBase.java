package com.garrolin.libservice.helpers.manager;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garrolin.libservice.server.bean.reading.ReadRecord;
import com.garrolin.libservice.server.bean.reading.NovelDraw;
import com.garrolin.libservice.server.room.ReadRecordDao;
import com.garrolin.libservice.server.room.NovelDrawDao;

/**
 * The read records (ReadRecordCache) and the pictures between paragraphs of downloaded chapters
 * (DrawCacheManager). No Room annotation processor runs: AppDataBase_Impl is its hand-kept Room
 * code.
 */
@Database(entities = {ReadRecord.class, NovelDraw.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    private static volatile AppDataBase instance;

    public static AppDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "app.db").build();
                }
            }
        }
        return instance;
    }

    public abstract ReadRecordDao getReadRecordDao();

    public abstract NovelDrawDao getDrawDao();
}
