/*
 * Keeps a local copy of the shelf in the shelf table of the Room database it is given. insertAll
 * upserts a list, deleteAll empties the table, and getAll reads every row back into Shelf objects.
 * The insert binds 26 columns by position and getAll reads the same columns by name, so both
 * column lists and the Shelf accessors must change together.
 */
package com.garrolin.appuser.manager;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrolin.appuser.server.entity.Shelf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `shelf` table, in the hand-kept style of libservice's ChapterDao_Impl. Each
 * write runs in its own transaction, and reads open a cursor without one.
 */
public final class ShelfDao_Impl implements ShelfDao {
  /**
   * Every method goes through this database, for its transactions or its query.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; it compiles the insert statement and binds each Shelf into it.
   */
  private final EntityInsertionAdapter<Shelf> __insertionAdapterOfShelf;

  /**
   * Shared statement for deleteAll; each acquire must be paired with a release so the statement
   * can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShelfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShelf = new EntityInsertionAdapter<Shelf>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key overwrite the old row instead
        // of failing, so insertAll also serves as an update; the 26 placeholders match the 26
        // columns in order.
        return "INSERT OR REPLACE INTO `shelf` (`rackId`,`bookId`,`bookName`,`authorId`,`authorName`,`imgUrl`,`parentId`,`rackType`,`isTop`,`bookType`,`isMangaJap`,`isLocal`,`isLimitFree`,`isMember`,`isFree`,`isFullDiscount`,`fullDiscount`,`isDiscount`,`discount`,`firstClassifyName`,`endState`,`latestUpdateTime`,`latestReadTime`,`readChapterName`,`sortTime`,`sortUpdateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shelf value) {
        // Positions follow the column list above: rackId is 1, bookId is 2, and so on up to
        // sortUpdateTime at 26.
        stmt.bindLong(1, value.getRackId());
        stmt.bindLong(2, value.getBookId());
        // Every nullable text column gets this null check, which binds SQL NULL for a missing
        // value.
        if (value.getBookName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookName());
        }
        if (value.getAuthorId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthorId());
        }
        if (value.getAuthorName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthorName());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgUrl());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParentId());
        }
        if (value.getRackType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRackType());
        }
        if (value.getIsTop() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIsTop());
        }
        if (value.getBookType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBookType());
        }
        if (value.getIsMangaJap() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIsMangaJap());
        }
        if (value.getIsLocal() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIsLocal());
        }
        if (value.getIsLimitFree() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIsLimitFree());
        }
        if (value.getIsMember() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIsMember());
        }
        if (value.getIsFree() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIsFree());
        }
        if (value.getIsFullDiscount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIsFullDiscount());
        }
        if (value.getFullDiscount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFullDiscount());
        }
        if (value.getIsDiscount() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIsDiscount());
        }
        // discount, rackId, bookId and the two sort times are bound with bindLong and no null
        // check, so these columns are never written as NULL.
        stmt.bindLong(19, value.getDiscount());
        if (value.getFirstClassifyName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFirstClassifyName());
        }
        if (value.getEndState() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEndState());
        }
        if (value.getLatestUpdateTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLatestUpdateTime());
        }
        if (value.getLatestReadTime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLatestReadTime());
        }
        if (value.getReadChapterName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getReadChapterName());
        }
        stmt.bindLong(25, value.getSortTime());
        stmt.bindLong(26, value.getSortUpdateTime());
      }
    };
    // Created once and reused by every deleteAll call instead of compiling the DELETE each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM shelf";
      }
    };
  }

  @Override
  public void insertAll(final List<Shelf> shelves) {
    // Room's guard against blocking calls made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in under one transaction: all rows commit together, and an exception on
    // any row rolls back every row of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfShelf.insert(shelves);
      // Reached only when every insert succeeds; without it, endTransaction would roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, committing or rolling back and ending the transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the statement goes back for
    // reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the next caller gets the statement only after the delete
      // has committed or rolled back.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Shelf> getAll() {
    final String _sql = "SELECT * FROM shelf";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor opened here must be closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<Shelf> _result = new ArrayList<Shelf>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A fresh Shelf for each row, filled through setters, so Shelf needs a no-argument
        // constructor and one setter per column.
        final Shelf _item = new Shelf();
        // Columns are found by name on every row, so their order in the table does not matter, but
        // a missing column throws IllegalArgumentException.
        _item.setRackId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "rackId")));
        _item.setBookId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "bookId")));
        // getString returns null for a NULL column, which mirrors the null binding on insert.
        _item.setBookName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "bookName")));
        _item.setAuthorId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "authorId")));
        _item.setAuthorName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "authorName")));
        _item.setImgUrl(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl")));
        _item.setParentId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "parentId")));
        _item.setRackType(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "rackType")));
        _item.setIsTop(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "isTop")));
        _item.setBookType(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "bookType")));
        _item.setIsMangaJap(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "isMangaJap")));
        _item.setIsLocal(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal")));
        _item.setIsLimitFree(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "isLimitFree")));
        _item.setIsMember(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "isMember")));
        _item.setIsFree(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "isFree")));
        _item.setIsFullDiscount(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "isFullDiscount")));
        _item.setFullDiscount(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "fullDiscount")));
        _item.setIsDiscount(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "isDiscount")));
        // A NULL here would come back as 0, because getInt has no null result.
        _item.setDiscount(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "discount")));
        _item.setFirstClassifyName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "firstClassifyName")));
        _item.setEndState(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "endState")));
        _item.setLatestUpdateTime(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "latestUpdateTime")));
        _item.setLatestReadTime(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "latestReadTime")));
        _item.setReadChapterName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "readChapterName")));
        _item.setSortTime(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "sortTime")));
        _item.setSortUpdateTime(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "sortUpdateTime")));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to Room's pool, both on success and
      // on error.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: no type converters are needed, since every column maps to a string or
   * an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
