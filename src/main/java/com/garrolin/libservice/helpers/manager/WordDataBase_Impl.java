/*
 * Implements WordDataBase for Room. createOpenHelper builds the SQLite open helper, whose callback
 * creates, drops, opens and validates the author_word table. createInvalidationTracker registers
 * that table so observers hear of writes, clearAllTables empties it, and getWordDao builds one
 * AuthorWordDao_Impl that every caller shares. Room calls createOpenHelper and
 * createInvalidationTracker itself while the builder builds the database, before any DAO is used.
 */
package com.garrolin.libservice.helpers.manager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garrolin.libservice.server.room.AuthorWordDao;
import com.garrolin.libservice.server.room.AuthorWordDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room code of WordDataBase (version 1), in the hand-kept style of server/room/ChapterDao_Impl: creates
 * and checks the tables, and hands out one DAO each. Room.databaseBuilder finds this class by its
 * name (WordDataBase + "_Impl", same package).
 */
public final class WordDataBase_Impl extends WordDataBase {
  /**
   * Cached DAO. It is volatile so the unlocked check in getWordDao sees a fully constructed
   * object.
   */
  private volatile AuthorWordDao _authorWordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is the schema version that RoomOpenHelper compares with the version stored in
    // the file to decide on migration. The two hash arguments after the delegate must equal the
    // one written into room_master_table below, or opening an existing file fails the identity
    // check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must match onValidateSchema exactly, with
        // pack_id as the only primary-key column. index is backquoted because it is an SQL
        // keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `author_word` (`pack_id` TEXT NOT NULL, `novel_id` TEXT, `chapter_id` INTEGER NOT NULL, `is_jump` TEXT, `conn_type` TEXT, `jump_param` TEXT, `conn_url` TEXT, `send_door_type` TEXT, `target_id` INTEGER NOT NULL, `content` TEXT, `img_url` TEXT, `paragraph` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`pack_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity that RoomOpenHelper reads back and compares on every later
        // open of the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa3a955d5356efc00c5330bb37787158')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Reached when Room falls back to a destructive migration, after which the builder's
        // callbacks are told.
        _db.execSQL("DROP TABLE IF EXISTS `author_word`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables, and passes that event
        // on to the builder's callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened connection for RoomDatabase and sets up invalidation tracking on it
        // before the builder's callbacks see the database.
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
        // Before a migration any FTS sync triggers are dropped; the schema created above has no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table shape, where each Column holds its name, type, NOT NULL flag
        // and primary-key position (1 for pack_id, 0 elsewhere). TableInfo.read then reads the
        // real table and equals compares the two. A column change without a version bump therefore
        // makes opening fail with the Expected/Found text.
        final HashMap<String, TableInfo.Column> _columnsAuthorWord = new HashMap<String, TableInfo.Column>(13);
        _columnsAuthorWord.put("pack_id", new TableInfo.Column("pack_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorWord.put("novel_id", new TableInfo.Column("novel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorWord.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorWord.put("is_jump", new TableInfo.Column("is_jump", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorWord.put("conn_type", new TableInfo.Column("conn_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorWord.put("jump_param", new TableInfo.Column("jump_param", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorWord.put("conn_url", new TableInfo.Column("conn_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorWord.put("send_door_type", new TableInfo.Column("send_door_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorWord.put("target_id", new TableInfo.Column("target_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorWord.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorWord.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorWord.put("paragraph", new TableInfo.Column("paragraph", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthorWord.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthorWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthorWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthorWord = new TableInfo("author_word", _columnsAuthorWord, _foreignKeysAuthorWord, _indicesAuthorWord);
        final TableInfo _existingAuthorWord = TableInfo.read(_db, "author_word");
        if (! _infoAuthorWord.equals(_existingAuthorWord)) {
          return new RoomOpenHelper.ValidationResult(false, "author_word(AuthorWord).\n"
                  + " Expected:\n" + _infoAuthorWord + "\n"
                  + " Found:\n" + _existingAuthorWord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aa3a955d5356efc00c5330bb37787158", "aa3a955d5356efc00c5330bb37787158");
    // The helper gets the name passed to Room.databaseBuilder ("word.db") and the callback above,
    // and the configured factory picks the concrete SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, author_word is the only table watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "author_word");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the builder in WordDataBase does not allow
    // main-thread queries and the delete and VACUUM block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction that the finally block always ends. It then checkpoints
      // the write-ahead log and runs VACUUM only when no outer transaction is still open, because
      // SQLite rejects VACUUM inside one.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `author_word`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it needs; Room checks these against the converters
    // given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AuthorWordDao.class, AuthorWordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AuthorWordDao getWordDao() {
    // The first read skips the lock once the DAO exists, and the second check under the lock keeps
    // two threads from building two DAOs.
    if (_authorWordDao != null) {
      return _authorWordDao;
    } else {
      synchronized(this) {
        if(_authorWordDao == null) {
          _authorWordDao = new AuthorWordDao_Impl(this);
        }
        return _authorWordDao;
      }
    }
  }
}
