/*
 * Gives Room what it needs to run ShelfDataBase. createOpenHelper sets up a callback that creates
 * the shelf table and Room's master table on a new file, checks the table's shape on each open,
 * and passes create, open and destructive-migration events on to the builder's callbacks. Room
 * calls createOpenHelper and createInvalidationTracker while it starts up, so both exist before
 * any query runs. shelfDao builds one ShelfDao_Impl per database and shares it with all callers.
 * clearAllTables empties the table.
 */
package com.garrolin.appuser.manager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room code of ShelfDataBase (version 1), in the hand-kept style of libservice's AppDataBase_Impl:
 * creates and checks the table and hands out the DAO. Room.databaseBuilder finds this class by its
 * name (ShelfDataBase + "_Impl", same package).
 */
public final class ShelfDataBase_Impl extends ShelfDataBase {
  /**
   * Volatile, so the double-checked creation in shelfDao gives other threads a fully built DAO; it
   * stays null until the first call.
   */
  private volatile ShelfDao _shelfDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) must match version 1 in @Database. The two hash arguments must equal the value
    // that createAllTables writes. On open, Room compares them with the stored row and refuses a
    // file whose hash differs, so all three strings must change together with the schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns mirror Shelf's stored fields: int fields become INTEGER NOT NULL and String
        // fields become nullable TEXT. The @Ignore fields childList and rec get no column. This
        // list must match the map in onValidateSchema exactly, or every open of a freshly created
        // file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shelf` (`rackId` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, `bookName` TEXT, `authorId` TEXT, `authorName` TEXT, `imgUrl` TEXT, `parentId` TEXT, `rackType` TEXT, `isTop` TEXT, `bookType` TEXT, `isMangaJap` TEXT, `isLocal` TEXT, `isLimitFree` TEXT, `isMember` TEXT, `isFree` TEXT, `isFullDiscount` TEXT, `fullDiscount` TEXT, `isDiscount` TEXT, `discount` INTEGER NOT NULL, `firstClassifyName` TEXT, `endState` TEXT, `latestUpdateTime` TEXT, `latestReadTime` TEXT, `readChapterName` TEXT, `sortTime` INTEGER NOT NULL, `sortUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`rackId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps a single hash row, so running this again
        // overwrites the row instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b2e0c1f9a7d4e3b8c6f1a2d3e4f5a6b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the shelf table is dropped here; after that, each registered callback is told of
        // the destructive migration on the same connection.
        _db.execSQL("DROP TABLE IF EXISTS `shelf`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a brand-new file, so builder callbacks see the empty
        // table.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and invalidation tracking is set up before the callbacks run,
        // so a callback that queries already finds both in place.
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
        // Removes Room's FTS sync triggers before a migration; this schema declares no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of all 26 columns: name, declared type, whether NOT NULL, position in the
        // primary key (0 when not in it), and no default value.
        final HashMap<String, TableInfo.Column> _columnsShelf = new HashMap<String, TableInfo.Column>(26);
        // Only rackId has key position 1, which makes it the single-column primary key; a file
        // with a different key fails the check below.
        _columnsShelf.put("rackId", new TableInfo.Column("rackId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("bookName", new TableInfo.Column("bookName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("authorId", new TableInfo.Column("authorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("rackType", new TableInfo.Column("rackType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("isTop", new TableInfo.Column("isTop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("bookType", new TableInfo.Column("bookType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("isMangaJap", new TableInfo.Column("isMangaJap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("isLocal", new TableInfo.Column("isLocal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("isLimitFree", new TableInfo.Column("isLimitFree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("isMember", new TableInfo.Column("isMember", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("isFree", new TableInfo.Column("isFree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("isFullDiscount", new TableInfo.Column("isFullDiscount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("fullDiscount", new TableInfo.Column("fullDiscount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("isDiscount", new TableInfo.Column("isDiscount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("discount", new TableInfo.Column("discount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("firstClassifyName", new TableInfo.Column("firstClassifyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("endState", new TableInfo.Column("endState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("latestUpdateTime", new TableInfo.Column("latestUpdateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("latestReadTime", new TableInfo.Column("latestReadTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("readChapterName", new TableInfo.Column("readChapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("sortTime", new TableInfo.Column("sortTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShelf.put("sortUpdateTime", new TableInfo.Column("sortUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the table declares no foreign keys or indices, so a file
        // that has any of them compares unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysShelf = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShelf = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShelf = new TableInfo("shelf", _columnsShelf, _foreignKeysShelf, _indicesShelf);
        final TableInfo _existingShelf = TableInfo.read(_db, "shelf");
        if (! _infoShelf.equals(_existingShelf)) {
          // A mismatch returns false along with the expected and found descriptions; Room then
          // refuses to open the database and reports this text.
          return new RoomOpenHelper.ValidationResult(false, "shelf(Shelf).\n"
                  + " Expected:\n" + _infoShelf + "\n"
                  + " Found:\n" + _existingShelf);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b2e0c1f9a7d4e3b8c6f1a2d3e4f5a6b", "5b2e0c1f9a7d4e3b8c6f1a2d3e4f5a6b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow (FTS) tables and no views, so the tracker
    // watches only the shelf table and notifies its observers after writes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shelf");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside the database's own transaction, so when it ends the invalidation
      // tracker learns that the table changed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `shelf`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction is closed, a full WAL checkpoint writes pending pages into the main
      // file. VACUUM then reclaims the freed space, but SQLite refuses VACUUM inside a
      // transaction, so it is skipped while a caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps ShelfDao to the converter classes its implementation reports needing, so Room can match
    // them when it starts.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ShelfDao.class, ShelfDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ShelfDao shelfDao() {
    // Fast path without a lock once the DAO exists.
    if (_shelfDao != null) {
      return _shelfDao;
    } else {
      // Locking on this database and checking again means callers racing on the first call still
      // share one ShelfDao_Impl.
      synchronized(this) {
        if(_shelfDao == null) {
          _shelfDao = new ShelfDao_Impl(this);
        }
        return _shelfDao;
      }
    }
  }
}
