/*
 * Opens the file for AppDataBase through a RoomOpenHelper whose delegate creates the read_record
 * and novel_draw tables and checks their layout after creation or migration. The schema is stated
 * in three places that must agree: the CREATE statements, the TableInfo built in onValidateSchema,
 * and the identity hash written to room_master_table and handed to RoomOpenHelper. Each DAO is
 * made lazily, once per database object. The invalidation tracker watches both tables.
 */
package com.garrolin.libservice.helpers.manager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garrolin.libservice.server.room.ReadRecordDao;
import com.garrolin.libservice.server.room.NovelDrawDao;
import com.garrolin.libservice.server.room.ReadRecordDao_Impl;
import com.garrolin.libservice.server.room.NovelDrawDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room code of AppDataBase (version 1), in the hand-kept style of server/room/ChapterDao_Impl: creates
 * and checks the tables, and hands out one DAO each. Room.databaseBuilder finds this class by its
 * name (AppDataBase + "_Impl", same package).
 */
public final class AppDataBase_Impl extends AppDataBase {
  /**
   * volatile so that the unlocked first read in getReadRecordDao never sees a DAO that another
   * thread has only half published.
   */
  private volatile ReadRecordDao _readRecordDao;

  private volatile NovelDrawDao _novelDrawDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 must match the @Database version. If the hash stored in the file differs from the
    // one passed after the delegate, Room refuses to open it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // novel_id alone is the primary key, so the table holds at most one chapter-and-paragraph
        // position per novel.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_record` (`novel_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `para` INTEGER NOT NULL, PRIMARY KEY(`novel_id`))");
        // packId is the key. novelId, the image fields and the width and height strings may be
        // null; chapterId and paragraphIndex may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `novel_draw` (`packId` TEXT NOT NULL, `novelId` TEXT, `chapterId` INTEGER NOT NULL, `paragraphIndex` INTEGER NOT NULL, `imgUrl` TEXT, `imgName` TEXT, `width` TEXT, `height` TEXT, PRIMARY KEY(`packId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table holds the identity hash. It must be the same string given to
        // RoomOpenHelper below, or the next open fails the hash check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f7f88e65e6d9f135d0cb4aac6a5fc52')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room rebuilds the schema destructively: the tables are dropped first, then
        // each registered callback is told.
        _db.execSQL("DROP TABLE IF EXISTS `read_record`");
        _db.execSQL("DROP TABLE IF EXISTS `novel_draw`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before the callbacks run, so any
        // of them can already use the open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, type, not-null flag and primary key position, which is 1 for the
        // key and 0 otherwise. novel_id is marked 1 to match PRIMARY KEY(novel_id).
        final HashMap<String, TableInfo.Column> _columnsReadRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsReadRecord.put("novel_id", new TableInfo.Column("novel_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadRecord.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadRecord.put("para", new TableInfo.Column("para", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadRecord = new TableInfo("read_record", _columnsReadRecord, _foreignKeysReadRecord, _indicesReadRecord);
        final TableInfo _existingReadRecord = TableInfo.read(_db, "read_record");
        // TableInfo.read describes the live table. Any difference in columns, foreign keys or
        // indices makes the creation or migration fail, with both layouts in the message. A column
        // added to the CREATE above but not here is one such difference.
        if (! _infoReadRecord.equals(_existingReadRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "read_record(ReadRecord).\n"
                  + " Expected:\n" + _infoReadRecord + "\n"
                  + " Found:\n" + _existingReadRecord);
        }
        // The eight entries mirror the CREATE statement: TEXT columns without NOT NULL are marked
        // not-null false, and the INTEGER ones true.
        final HashMap<String, TableInfo.Column> _columnsNovelDraw = new HashMap<String, TableInfo.Column>(8);
        _columnsNovelDraw.put("packId", new TableInfo.Column("packId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDraw.put("novelId", new TableInfo.Column("novelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDraw.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDraw.put("paragraphIndex", new TableInfo.Column("paragraphIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDraw.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDraw.put("imgName", new TableInfo.Column("imgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDraw.put("width", new TableInfo.Column("width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelDraw.put("height", new TableInfo.Column("height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNovelDraw = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNovelDraw = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNovelDraw = new TableInfo("novel_draw", _columnsNovelDraw, _foreignKeysNovelDraw, _indicesNovelDraw);
        final TableInfo _existingNovelDraw = TableInfo.read(_db, "novel_draw");
        if (! _infoNovelDraw.equals(_existingNovelDraw)) {
          return new RoomOpenHelper.ValidationResult(false, "novel_draw(NovelDraw).\n"
                  + " Expected:\n" + _infoNovelDraw + "\n"
                  + " Found:\n" + _existingNovelDraw);
        }
        // Both tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0f7f88e65e6d9f135d0cb4aac6a5fc52", "0f7f88e65e6d9f135d0cb4aac6a5fc52");
    // The file name and the helper factory both come from the builder's configuration; this helper
    // adds only the callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two table names can be observed. A new table must be listed here as well as
    // created above.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "read_record", "novel_draw");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `read_record`");
      _db.execSQL("DELETE FROM `novel_draw`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, the WAL is checkpointed and the file is vacuumed to give space
      // back. VACUUM is skipped while an outer transaction is still open, because SQLite cannot
      // vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ReadRecordDao.class, ReadRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NovelDrawDao.class, NovelDrawDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ReadRecordDao getReadRecordDao() {
    // Double-checked creation: the fast path reads the volatile field, and the locked path builds
    // the DAO once per database object.
    if (_readRecordDao != null) {
      return _readRecordDao;
    } else {
      synchronized(this) {
        if(_readRecordDao == null) {
          _readRecordDao = new ReadRecordDao_Impl(this);
        }
        return _readRecordDao;
      }
    }
  }

  @Override
  public NovelDrawDao getDrawDao() {
    // Uses the same lazy pattern for the picture DAO, locking on the same database object as
    // getReadRecordDao.
    if (_novelDrawDao != null) {
      return _novelDrawDao;
    } else {
      synchronized(this) {
        if(_novelDrawDao == null) {
          _novelDrawDao = new NovelDrawDao_Impl(this);
        }
        return _novelDrawDao;
      }
    }
  }
}
