package com.garrolin.appuser.manager;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garrolin.appuser.server.entity.Shelf;

/**
 * The shelf as last loaded from the server, shown when the server cannot be reached. No Room
 * annotation processor runs: ShelfDataBase_Impl is its hand-kept Room code.
 */
@Database(entities = {Shelf.class}, version = 1, exportSchema = false)
public abstract class ShelfDataBase extends RoomDatabase {
    private static volatile ShelfDataBase instance;

    public static ShelfDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (ShelfDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), ShelfDataBase.class, "shelf.db").build();
                }
            }
        }
        return instance;
    }

    public abstract ShelfDao shelfDao();
}
