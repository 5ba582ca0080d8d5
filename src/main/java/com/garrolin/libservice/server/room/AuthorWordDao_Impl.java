/*
 * Stores and reads AuthorWord rows through Room's SQLite wrapper. insert binds thirteen columns
 * into one compiled INSERT OR REPLACE, and deleteById reuses one shared DELETE. The two reads pass
 * a pooled query to a cursor loop that maps rows with __entityCursorConverter. The bind code and
 * the converter mirror each other column for column, so a new column needs the column list, a bind
 * index and a converter read changed together. Each method first asserts that no suspending
 * transaction is open.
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

import com.garrolin.libservice.server.bean.reading.AuthorWord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `author_word` table, in the hand-kept style of ChapterDao_Impl. Each write runs in
 * its own transaction, and reads open a cursor without one.
 * Only the @ColumnInfo fields are stored: the layout state the reader sets (isDivide, isSplit,
 * splitIndex, left, formatContent) is not.
 */
public final class AuthorWordDao_Impl implements AuthorWordDao {
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and binds one AuthorWord per call through bind below.
   */
  private final EntityInsertionAdapter<AuthorWord> __insertionAdapterOfAuthorWord;

  /**
   * The single compiled DELETE used by deleteById; acquire hands it out and release takes it back
   * after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AuthorWordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthorWord = new EntityInsertionAdapter<AuthorWord>(__db) {
      @Override
      public String createQuery() {
        // pack_id is the key: a word downloaded again replaces the stored one.
        return "INSERT OR REPLACE INTO `author_word` (`pack_id`,`novel_id`,`chapter_id`,`is_jump`,`conn_type`,`jump_param`,`conn_url`,`send_door_type`,`target_id`,`content`,`img_url`,`paragraph`,`index`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 13 must follow the column order written in createQuery. Nullable strings go
      // through bindNull because bindString does not accept null, and the int fields are widened
      // to long.
      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorWord value) {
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
        // An int, so it needs no null check; deleteById removes rows by this value.
        stmt.bindLong(3, value.getChapterId());
        if (value.getIsJump() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIsJump());
        }
        if (value.getConnType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConnType());
        }
        if (value.getJumpParam() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJumpParam());
        }
        if (value.getConnUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getConnUrl());
        }
        if (value.getSendDoorType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSendDoorType());
        }
        stmt.bindLong(9, value.getTargetId());
        if (value.getContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent());
        }
        if (value.getImgUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImgUrl());
        }
        // The getter is getParagraphIndex but the column is `paragraph`, the name the converter
        // reads back into setParagraphIndex.
        stmt.bindLong(12, value.getParagraphIndex());
        // `index` is an SQL keyword; the backticks around every name in the column list let it
        // stand as a column name.
        stmt.bindLong(13, value.getIndex());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM author_word WHERE chapter_id = (?)";
        return _query;
      }
    };
  }

  /**
   * A word whose pack_id is already stored is deleted and the new row inserted in its place; the
   * return is the id of the inserted row.
   */
  @Override
  public long insert(final AuthorWord value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAuthorWord.insertAndReturnId(value);
      // Unless this runs, endTransaction rolls the insert back; an exception from the insert skips
      // it and so undoes the write.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final int chapterId) {
    __db.assertNotSuspendingTransaction();
    // Bound before the transaction begins; released in finally after the transaction ends, so it
    // returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, chapterId);
    __db.beginTransaction();
    try {
      // The count of rows removed: for example 3 when chapter 12 had three words, 0 when it had
      // none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<AuthorWord> queryByNovel(final String novelId) {
    final String _sql = "SELECT * FROM author_word WHERE novel_id = (?)";
    // A pooled query object sized for one argument; __query releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null novelId binds SQL NULL, and `novel_id = NULL` is never true, so the result is an
    // empty list, not the words without a novel id.
    if (novelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, novelId);
    }
    return __query(_statement);
  }

  @Override
  public List<AuthorWord> getAll() {
    final String _sql = "SELECT * FROM author_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __query(_statement);
  }

  /** Runs the query and maps each row; the cursor and the statement are released either way. */
  private List<AuthorWord> __query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized by the row count so it does not grow while filling; no rows give an empty list,
      // never null.
      final List<AuthorWord> _result = new ArrayList<AuthorWord>(_cursor.getCount());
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
   * Columns are found by name, so the order SELECT * returns them in does not matter; a column
   * missing from the table makes getColumnIndexOrThrow throw. The indices are looked up again for
   * each row.
   */
  private AuthorWord __entityCursorConverter(Cursor _cursor) {
    final int _cursorIndexOfPackId = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_id");
    final int _cursorIndexOfNovelId = CursorUtil.getColumnIndexOrThrow(_cursor, "novel_id");
    final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
    final int _cursorIndexOfIsJump = CursorUtil.getColumnIndexOrThrow(_cursor, "is_jump");
    final int _cursorIndexOfConnType = CursorUtil.getColumnIndexOrThrow(_cursor, "conn_type");
    final int _cursorIndexOfJumpParam = CursorUtil.getColumnIndexOrThrow(_cursor, "jump_param");
    final int _cursorIndexOfConnUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "conn_url");
    final int _cursorIndexOfSendDoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "send_door_type");
    final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "img_url");
    final int _cursorIndexOfParagraph = CursorUtil.getColumnIndexOrThrow(_cursor, "paragraph");
    final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
    final AuthorWord _item = new AuthorWord();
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
    // The int columns are read with getInt and no null check, unlike the text columns.
    _item.setChapterId(_cursor.getInt(_cursorIndexOfChapterId));
    if (_cursor.isNull(_cursorIndexOfIsJump)) {
      _item.setIsJump(null);
    } else {
      _item.setIsJump(_cursor.getString(_cursorIndexOfIsJump));
    }
    if (_cursor.isNull(_cursorIndexOfConnType)) {
      _item.setConnType(null);
    } else {
      _item.setConnType(_cursor.getString(_cursorIndexOfConnType));
    }
    if (_cursor.isNull(_cursorIndexOfJumpParam)) {
      _item.setJumpParam(null);
    } else {
      _item.setJumpParam(_cursor.getString(_cursorIndexOfJumpParam));
    }
    if (_cursor.isNull(_cursorIndexOfConnUrl)) {
      _item.setConnUrl(null);
    } else {
      _item.setConnUrl(_cursor.getString(_cursorIndexOfConnUrl));
    }
    if (_cursor.isNull(_cursorIndexOfSendDoorType)) {
      _item.setSendDoorType(null);
    } else {
      _item.setSendDoorType(_cursor.getString(_cursorIndexOfSendDoorType));
    }
    _item.setTargetId(_cursor.getInt(_cursorIndexOfTargetId));
    if (_cursor.isNull(_cursorIndexOfContent)) {
      _item.setContent(null);
    } else {
      _item.setContent(_cursor.getString(_cursorIndexOfContent));
    }
    if (_cursor.isNull(_cursorIndexOfImgUrl)) {
      _item.setImgUrl(null);
    } else {
      _item.setImgUrl(_cursor.getString(_cursorIndexOfImgUrl));
    }
    _item.setParagraphIndex(_cursor.getInt(_cursorIndexOfParagraph));
    _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
    return _item;
  }

  /**
   * Empty because every column is text or integer and needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
