/*
 * Provides one shared Room database stored in the file word.db, holding the author_word table and
 * handing out its DAO through getWordDao. The first getInstance call builds the database, and
 * every later call returns that same object.
 */
package com.garrolin.libservice.helpers.manager;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garrolin.libservice.server.bean.reading.AuthorWord;
import com.garrolin.libservice.server.room.AuthorWordDao;

/**
 * The author words of downloaded chapters (AuthorWordCache). No Room annotation processor runs:
 * WordDataBase_Impl is its hand-kept Room code.
 */
@Database(entities = {AuthorWord.class}, version = 1, exportSchema = false)
public abstract class WordDataBase extends RoomDatabase {
    private static volatile WordDataBase instance;

    // The volatile field lets the unlocked first check see a fully built instance. The application
    // context keeps the singleton from holding on to the caller's Activity.
    public static WordDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (WordDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), WordDataBase.class, "word.db").build();
                }
            }
        }
        return instance;
    }

    public abstract AuthorWordDao getWordDao();
}
