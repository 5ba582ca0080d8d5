/*
 * Stores and reads NovelDraw rows through Room's SQLite wrapper. insert writes eight columns with
 * one compiled INSERT OR REPLACE, deleteByChapter removes a chapter's rows with one shared DELETE,
 * and both reads feed a pooled query to a cursor loop that maps rows with __entityCursorConverter.
 * The column list, the bind positions and the converter reads must change together.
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

import com.garrolin.libservice.server.bean.reading.NovelDraw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `novel_draw` table, in the hand-kept style of ChapterDao_Impl. Each write runs in
 * its own transaction, and reads open a cursor without one.
 */
public final class NovelDrawDao_Impl implements NovelDrawDao {
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once; bind fills it from one NovelDraw per call.
   */
  private final EntityInsertionAdapter<NovelDraw> __insertionAdapterOfNovelDraw;

  /**
   * The one compiled DELETE used by deleteByChapter, handed out by acquire and taken back by
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public NovelDrawDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNovelDraw = new EntityInsertionAdapter<NovelDraw>(__db) {
      @Override
      public String createQuery() {
        // packId is the key: a picture downloaded again replaces the stored one.
        return "INSERT OR REPLACE INTO `novel_draw` (`packId`,`novelId`,`chapterId`,`paragraphIndex`,`imgUrl`,`imgName`,`width`,`height`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 8 follow the column order in createQuery; null strings go through bindNull
      // because bindString does not accept null.
      @Override
      public void bind(SupportSQLiteStatement stmt, NovelDraw value) {
        if (value.getPackId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackId());
        }
        if (value.getNovelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNovelId());
        }
        // chapterId and paragraphIndex are ints, bound as longs with no null check;
        // deleteByChapter matches on chapterId.
        stmt.bindLong(3, value.getChapterId());
        stmt.bindLong(4, value.getParagraphIndex());
        if (value.getImgUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgUrl());
        }
        if (value.getImgName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgName());
        }
        // width and height are strings, so they are stored as text, not numbers, and read back as
        // strings.
        if (value.getWidth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWidth());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeight());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM novel_draw WHERE chapterId = (?)";
        return _query;
      }
    };
  }

  @Override
  public long insert(final NovelDraw value) {
    // A picture whose packId is already stored is replaced by the new row; the return is the id of
    // the inserted row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNovelDraw.insertAndReturnId(value);
      // Without this call endTransaction rolls the insert back, as happens when the insert throws
      // before reaching it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByChapter(final int chapterId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Bound before the transaction opens; release in finally, after endTransaction, returns the
    // statement even if the delete throws.
    _stmt.bindLong(_argIndex, chapterId);
    __db.beginTransaction();
    try {
      // Rows removed: 2 when chapter 7 had two pictures, 0 for a chapter with none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<NovelDraw> queryByNovel(final String novelId) {
    final String _sql = "SELECT * FROM novel_draw WHERE novelId = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null novelId binds SQL NULL, which `novelId = NULL` never matches, so the list comes back
    // empty.
    if (novelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, novelId);
    }
    return __query(_statement);
  }

  @Override
  public List<NovelDraw> getAll() {
    final String _sql = "SELECT * FROM novel_draw";
    // No arguments, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement);
  }

  /** Runs the query and maps each row; the cursor and the statement are released either way. */
  private List<NovelDraw> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; an empty result gives an empty list, never null.
      final List<NovelDraw> _result = new ArrayList<NovelDraw>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Column indices come from names, so SELECT * column order does not matter;
   * getColumnIndexOrThrow throws if the table lacks one. They are looked up again for each row.
   */
  private NovelDraw __entityCursorConverter(Cursor _cursor) {
    final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "packId");
    final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novelId");
    final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
    final int _cursorIndexOfParagraphIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraphIndex");
    final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
    final int _cursorIndexOfImgName = CursorUtil.getColumnIndexOrThrow(_cursor, "imgName");
    final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
    final NovelDraw _item = new NovelDraw();
    if (_cursor.isNull(_cursorIndexOfPackId)) {
      _item.setPackId(null);
    } else {
      _item.setPackId(_cursor.getString(_cursorIndexOfPackId));
    }
    if (_cursor.isNull(_cursorIndexOfNovelId)) {
      _item.setNovelId(null);
    } else {
      _item.setNovelId(_cursor.getString(_cursorIndexOfNovelId));
    }
    // Both int columns are read with getInt and no null check.
    _item.setChapterId(_cursor.getInt(_cursorIndexOfChapterId));
    _item.setParagraphIndex(_cursor.getInt(_cursorIndexOfParagraphIndex));
    if (_cursor.isNull(_cursorIndexOfImgUrl)) {
      _item.setImgUrl(null);
    } else {
      _item.setImgUrl(_cursor.getString(_cursorIndexOfImgUrl));
    }
    if (_cursor.isNull(_cursorIndexOfImgName)) {
      _item.setImgName(null);
    } else {
      _item.setImgName(_cursor.getString(_cursorIndexOfImgName));
    }
    if (_cursor.isNull(_cursorIndexOfWidth)) {
      _item.setWidth(null);
    } else {
      _item.setWidth(_cursor.getString(_cursorIndexOfWidth));
    }
    if (_cursor.isNull(_cursorIndexOfHeight)) {
      _item.setHeight(null);
    } else {
      _item.setHeight(_cursor.getString(_cursorIndexOfHeight));
    }
    return _item;
  }

  /**
   * Empty: every column is text or integer and needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
