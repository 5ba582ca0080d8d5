/*
 * Stores reading positions (novel id, chapter id, paragraph) in the read_record table and reads
 * them all back. The constructor must build the insertion adapter and the shared delete statement
 * before any call, because insert and deleteById reuse them, while getAll builds a fresh query on
 * each call. Insert, deleteById and getAll each first check that they are not running inside a
 * suspending transaction. Each of them hands back what it acquired (statement, query or cursor) in
 * a finally block, so a thrown error leaves nothing held.
 */
package com.garrolin.libservice.server.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrolin.libservice.server.bean.reading.ReadRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `read_record` table, in the hand-kept style of ChapterDao_Impl. Each write runs
 * in its own transaction, and reads open a cursor without one.
 */
public final class ReadRecordDao_Impl implements ReadRecordDao {
  /**
   * The database every statement runs against; both fields below are bound to it in the
   * constructor.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; bind() fills the statement's three slots from one
   * ReadRecord.
   */
  private final EntityInsertionAdapter<ReadRecord> __insertionAdapterOfReadRecord;

  /**
   * One delete statement shared across calls, so each caller that acquires it must release it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ReadRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadRecord = new EntityInsertionAdapter<ReadRecord>(__db) {
      @Override
      public String createQuery() {
        // novel_id is the key: a book's new record replaces its old one.
        return "INSERT OR REPLACE INTO `read_record` (`novel_id`,`chapter_id`,`para`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadRecord value) {
        // Slots are 1-based and follow the column order in createQuery, so record (7, 12, 3)
        // writes novel_id 7, chapter_id 12 and para 3.
        stmt.bindLong(1, value.getNovel_id());
        stmt.bindLong(2, value.getChapter_id());
        stmt.bindLong(3, value.getPara());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM read_record WHERE novel_id = (?)";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ReadRecord record) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the written row.
      long _result = __insertionAdapterOfReadRecord.insertAndReturnId(record);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // In finally, so an exception rolls back and never leaves the transaction open.
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Index 1 is the query's only placeholder; it is bound before the transaction starts.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The number of rows removed, which is 0 when no row has that novel_id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the next deleteById can reuse the statement.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<ReadRecord> getAll() {
    final String _sql = "SELECT * FROM read_record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false: the live cursor is read directly rather than copied; null: no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once and used for every row; a missing column throws here rather
      // than reading the wrong data.
      final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfPara = CursorUtil.getColumnIndexOrThrow(_cursor, "para");
      // An empty table gives an empty list, never null.
      final List<ReadRecord> _result = new ArrayList<ReadRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ReadRecord _item;
        final int _tmpNovel_id;
        _tmpNovel_id = _cursor.getInt(_cursorIndexOfNovelId);
        final int _tmpChapter_id;
        _tmpChapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        final int _tmpPara;
        _tmpPara = _cursor.getInt(_cursorIndexOfPara);
        _item = new ReadRecord(_tmpNovel_id,_tmpChapter_id,_tmpPara);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are freed even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty, because all three columns are plain integers that need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
