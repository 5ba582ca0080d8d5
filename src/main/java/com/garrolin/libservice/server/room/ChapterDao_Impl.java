/*
 * Stores and loads Chapter records in the SQLite table chapter through Room. The constructor
 * builds four objects, all sharing one database handle: an insert adapter, an update adapter and
 * two reusable delete statements. Every write runs inside a transaction, which is marked
 * successful only after the statement finishes and is always ended in a finally block. Writing
 * maps each Chapter getter to a fixed 1-based parameter position, with null strings bound as NULL
 * and booleans as 1 or 0; the two queries reverse that mapping column by column. The list insert
 * waits inside an RxJava Completable until something subscribes, while every other method runs at
 * once on the calling thread.
 */
package com.garrolin.libservice.server.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrolin.libservice.server.bean.reading.Chapter;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ChapterDao without any type converters, because each column is a plain string,
 * integer or boolean.
 */
public final class ChapterDao_Impl implements ChapterDao {
  /**
   * Shared by both adapters and both delete statements; every transaction in this class is begun
   * and ended on this handle.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so a Chapter that clashes with an existing row's unique key
   * replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<Chapter> __insertionAdapterOfChapter;

  /**
   * Finds its target row by chapterId; UPDATE OR ABORT makes a constraint clash abort the
   * statement with an exception.
   */
  private final EntityDeletionOrUpdateAdapter<Chapter> __updateAdapterOfChapter;

  /**
   * Compiled once and reused; each use must acquire it and release it afterwards so the next
   * caller can bind it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reused in the same acquire and release pattern as the delete-all statement, but it carries one
   * bindable bookId parameter.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapter = new EntityInsertionAdapter<Chapter>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 25 placeholders must stay in the same order as the positions
        // bound below; adding a column means updating the list, the placeholders and bind
        // together.
        return "INSERT OR REPLACE INTO `chapter` (`chapterId`,`bookId`,`bookName`,`endState`,`publishTime`,`contentUpdateTime`,`version`,`roastCount`,`isFrame`,`latestChapterName`,`thirdBookId`,`thirdChapterId`,`content`,`chapterName`,`sortNum`,`wordCount`,`price`,`isFee`,`isBuy`,`volumeId`,`title`,`volumeSortNum`,`copyright`,`isVolume`,`isVolumeLast`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapter value) {
        // Position 1 is chapterId, bound as a long from the getter's value.
        stmt.bindLong(1, value.getChapterId());
        // bindString is never given null; each nullable string field goes through bindNull
        // instead, so the column holds SQL NULL.
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookId());
        }
        if (value.getBookName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookName());
        }
        if (value.getEndState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndState());
        }
        if (value.getPublishTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublishTime());
        }
        if (value.getContentUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentUpdateTime());
        }
        // version and roastCount are bound without a null check, so their getters return primitive
        // numbers.
        stmt.bindLong(7, value.getVersion());
        stmt.bindLong(8, value.getRoastCount());
        if (value.getIsFrame() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIsFrame());
        }
        if (value.getLatestChapterName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLatestChapterName());
        }
        // Both third-party ids are numeric and are bound directly as longs at positions 11 and 12.
        stmt.bindLong(11, value.getThirdBookId());
        stmt.bindLong(12, value.getThirdChapterId());
        if (value.getContent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContent());
        }
        if (value.getChapterName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getChapterName());
        }
        // sortNum and wordCount fill positions 15 and 16; the queries read them back with getInt.
        stmt.bindLong(15, value.getSortNum());
        stmt.bindLong(16, value.getWordCount());
        if (value.getPrice() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrice());
        }
        if (value.getIsFee() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIsFee());
        }
        if (value.getIsBuy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIsBuy());
        }
        // volumeId is the only numeric value between the string fields at positions 19 and 21.
        stmt.bindLong(20, value.getVolumeId());
        if (value.getTitle() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTitle());
        }
        stmt.bindLong(22, value.getVolumeSortNum());
        if (value.getCopyright() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCopyright());
        }
        // Booleans are stored as integers: true is bound as 1 and false as 0. The queries treat
        // any nonzero value as true.
        final int _tmp;
        _tmp = value.isVolume() ? 1 : 0;
        stmt.bindLong(24, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isVolumeLast() ? 1 : 0;
        stmt.bindLong(25, _tmp_1);
      }
    };
    this.__updateAdapterOfChapter = new EntityDeletionOrUpdateAdapter<Chapter>(__db) {
      @Override
      public String createQuery() {
        // Binds 26 parameters: 25 for the SET list in insert order, and the last one for the WHERE
        // key.
        return "UPDATE OR ABORT `chapter` SET `chapterId` = ?,`bookId` = ?,`bookName` = ?,`endState` = ?,`publishTime` = ?,`contentUpdateTime` = ?,`version` = ?,`roastCount` = ?,`isFrame` = ?,`latestChapterName` = ?,`thirdBookId` = ?,`thirdChapterId` = ?,`content` = ?,`chapterName` = ?,`sortNum` = ?,`wordCount` = ?,`price` = ?,`isFee` = ?,`isBuy` = ?,`volumeId` = ?,`title` = ?,`volumeSortNum` = ?,`copyright` = ?,`isVolume` = ?,`isVolumeLast` = ? WHERE `chapterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chapter value) {
        // Positions 1 to 25 follow exactly the same order and null handling as the insert
        // adapter's bind.
        stmt.bindLong(1, value.getChapterId());
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookId());
        }
        if (value.getBookName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookName());
        }
        if (value.getEndState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndState());
        }
        if (value.getPublishTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublishTime());
        }
        if (value.getContentUpdateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentUpdateTime());
        }
        stmt.bindLong(7, value.getVersion());
        stmt.bindLong(8, value.getRoastCount());
        if (value.getIsFrame() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIsFrame());
        }
        if (value.getLatestChapterName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLatestChapterName());
        }
        stmt.bindLong(11, value.getThirdBookId());
        stmt.bindLong(12, value.getThirdChapterId());
        if (value.getContent() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContent());
        }
        if (value.getChapterName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getChapterName());
        }
        stmt.bindLong(15, value.getSortNum());
        stmt.bindLong(16, value.getWordCount());
        if (value.getPrice() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPrice());
        }
        if (value.getIsFee() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getIsFee());
        }
        if (value.getIsBuy() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIsBuy());
        }
        stmt.bindLong(20, value.getVolumeId());
        if (value.getTitle() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTitle());
        }
        stmt.bindLong(22, value.getVolumeSortNum());
        if (value.getCopyright() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCopyright());
        }
        final int _tmp;
        _tmp = value.isVolume() ? 1 : 0;
        stmt.bindLong(24, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isVolumeLast() ? 1 : 0;
        stmt.bindLong(25, _tmp_1);
        // Position 26 binds chapterId again for the WHERE clause. A Chapter with chapterId 7
        // updates the row whose chapterId is 7 and writes 7 back into it, so the key is read from
        // the object being saved.
        stmt.bindLong(26, value.getChapterId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every chapter row is removed whatever book it belongs to.
        final String _query = "DELETE from chapter";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on bookId, not chapterId, so one call removes every chapter stored for that
        // book.
        final String _query = "DELETE from chapter WHERE bookId = (?)";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final Chapter chapter) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped, and endTransaction in
    // finally rolls the insert back before the exception reaches the caller.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row just written, boxed as a Long.
      final Long _result = __insertionAdapterOfChapter.insertAndReturnId(chapter);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable inserts(final List<Chapter> chapter) {
    // fromCallable defers the work: nothing is written until the Completable is subscribed, and an
    // exception thrown in call is passed to the subscriber's onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list is written in one transaction, so a failure on any element rolls back
        // every element. An empty list commits a transaction with no rows written.
        __db.beginTransaction();
        try {
          // Runs the shared INSERT OR REPLACE statement once for each element, in list order.
          __insertionAdapterOfChapter.insert(chapter);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void update(final Chapter chapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle ignores how many rows it changed, so a Chapter whose chapterId matches no row
      // leaves the table unchanged and raises no error.
      __updateAdapterOfChapter.handle(chapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is released in finally only
    // after endTransaction, so it goes back for reuse whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted; an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteById(final String bookId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null bookId binds SQL NULL. Since bookId = NULL is never true in SQL, the call then
    // deletes nothing and returns 0.
    if (bookId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookId);
    }
    __db.beginTransaction();
    try {
      // The result is the number of chapters removed for that book, for example 12 when the book
      // had twelve stored chapters.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<Chapter> queryByNovel(final String bookId) {
    // Same null rule as deleteById: a null bookId binds NULL, matches no rows and gives an empty
    // list.
    final String _sql = "SELECT * FROM chapter WHERE bookId = (?)";
    // Takes a query object from Room's pool with one argument slot. It must be released in finally
    // so the pooled object can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first, and null means no
    // cancellation signal, so the cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name rather than by position, so the column order of
      // SELECT * does not matter. A missing column throws before any row is read.
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfEndState = CursorUtil.getColumnIndexOrThrow(_cursor, "endState");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfContentUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUpdateTime");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfRoastCount = CursorUtil.getColumnIndexOrThrow(_cursor, "roastCount");
      final int _cursorIndexOfIsFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrame");
      final int _cursorIndexOfLatestChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterName");
      final int _cursorIndexOfThirdBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdBookId");
      final int _cursorIndexOfThirdChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdChapterId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNum");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfIsFee = CursorUtil.getColumnIndexOrThrow(_cursor, "isFee");
      final int _cursorIndexOfIsBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "isBuy");
      final int _cursorIndexOfVolumeId = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVolumeSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeSortNum");
      final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
      final int _cursorIndexOfIsVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "isVolume");
      final int _cursorIndexOfIsVolumeLast = CursorUtil.getColumnIndexOrThrow(_cursor, "isVolumeLast");
      // Presizes the list to the cursor's row count so adding rows never grows the backing array.
      final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Chapter _item;
        final int _tmpVolumeId;
        // volumeId, title and isVolume go through the Chapter constructor; every other field is
        // set afterwards through its setter.
        _tmpVolumeId = _cursor.getInt(_cursorIndexOfVolumeId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpIsVolume;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVolume);
        // Converts the stored integer back to a boolean: 0 gives false and any other value, such
        // as 1, gives true.
        _tmpIsVolume = _tmp != 0;
        _item = new Chapter(_tmpVolumeId,_tmpTitle,_tmpIsVolume);
        // chapterId is read with getInt, although the insert binds it as a long.
        _item.setChapterId(_cursor.getInt(_cursorIndexOfChapterId));
        // Each nullable text column is checked with isNull first, so a SQL NULL becomes a Java
        // null rather than a value read from the cursor.
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _item.setBookId(null);
        } else {
          _item.setBookId(_cursor.getString(_cursorIndexOfBookId));
        }
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _item.setBookName(null);
        } else {
          _item.setBookName(_cursor.getString(_cursorIndexOfBookName));
        }
        if (_cursor.isNull(_cursorIndexOfEndState)) {
          _item.setEndState(null);
        } else {
          _item.setEndState(_cursor.getString(_cursorIndexOfEndState));
        }
        if (_cursor.isNull(_cursorIndexOfPublishTime)) {
          _item.setPublishTime(null);
        } else {
          _item.setPublishTime(_cursor.getString(_cursorIndexOfPublishTime));
        }
        if (_cursor.isNull(_cursorIndexOfContentUpdateTime)) {
          _item.setContentUpdateTime(null);
        } else {
          _item.setContentUpdateTime(_cursor.getString(_cursorIndexOfContentUpdateTime));
        }
        _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        _item.setRoastCount(_cursor.getInt(_cursorIndexOfRoastCount));
        if (_cursor.isNull(_cursorIndexOfIsFrame)) {
          _item.setIsFrame(null);
        } else {
          _item.setIsFrame(_cursor.getString(_cursorIndexOfIsFrame));
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterName)) {
          _item.setLatestChapterName(null);
        } else {
          _item.setLatestChapterName(_cursor.getString(_cursorIndexOfLatestChapterName));
        }
        _item.setThirdBookId(_cursor.getInt(_cursorIndexOfThirdBookId));
        _item.setThirdChapterId(_cursor.getInt(_cursorIndexOfThirdChapterId));
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.setContent(null);
        } else {
          _item.setContent(_cursor.getString(_cursorIndexOfContent));
        }
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item.setChapterName(null);
        } else {
          _item.setChapterName(_cursor.getString(_cursorIndexOfChapterName));
        }
        _item.setSortNum(_cursor.getInt(_cursorIndexOfSortNum));
        _item.setWordCount(_cursor.getInt(_cursorIndexOfWordCount));
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _item.setPrice(null);
        } else {
          _item.setPrice(_cursor.getString(_cursorIndexOfPrice));
        }
        if (_cursor.isNull(_cursorIndexOfIsFee)) {
          _item.setIsFee(null);
        } else {
          _item.setIsFee(_cursor.getString(_cursorIndexOfIsFee));
        }
        if (_cursor.isNull(_cursorIndexOfIsBuy)) {
          _item.setIsBuy(null);
        } else {
          _item.setIsBuy(_cursor.getString(_cursorIndexOfIsBuy));
        }
        // volumeSortNum is read unconditionally; a NULL in this column would be read as 0 by
        // getInt.
        _item.setVolumeSortNum(_cursor.getInt(_cursorIndexOfVolumeSortNum));
        if (_cursor.isNull(_cursorIndexOfCopyright)) {
          _item.setCopyright(null);
        } else {
          _item.setCopyright(_cursor.getString(_cursorIndexOfCopyright));
        }
        final boolean _tmpIsVolumeLast;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVolumeLast);
        // isVolumeLast is decoded the same way as isVolume, with any nonzero value meaning true.
        _tmpIsVolumeLast = _tmp_1 != 0;
        _item.setVolumeLast(_tmpIsVolumeLast);
        _result.add(_item);
      }
      // When no rows match, the result is an empty list, never null.
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released second; both happen even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Chapter> getAll() {
    // Has no WHERE and no ORDER BY, so it returns every chapter of every book in whatever order
    // SQLite yields them.
    final String _sql = "Select * from chapter";
    // The query has no parameters, so the pooled statement is taken with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookName");
      final int _cursorIndexOfEndState = CursorUtil.getColumnIndexOrThrow(_cursor, "endState");
      final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
      final int _cursorIndexOfContentUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "contentUpdateTime");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfRoastCount = CursorUtil.getColumnIndexOrThrow(_cursor, "roastCount");
      final int _cursorIndexOfIsFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrame");
      final int _cursorIndexOfLatestChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "latestChapterName");
      final int _cursorIndexOfThirdBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdBookId");
      final int _cursorIndexOfThirdChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdChapterId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNum");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "wordCount");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfIsFee = CursorUtil.getColumnIndexOrThrow(_cursor, "isFee");
      final int _cursorIndexOfIsBuy = CursorUtil.getColumnIndexOrThrow(_cursor, "isBuy");
      final int _cursorIndexOfVolumeId = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfVolumeSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeSortNum");
      final int _cursorIndexOfCopyright = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright");
      final int _cursorIndexOfIsVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "isVolume");
      final int _cursorIndexOfIsVolumeLast = CursorUtil.getColumnIndexOrThrow(_cursor, "isVolumeLast");
      // Rows are mapped exactly as in queryByNovel: index lookup by name, constructor fields
      // first, then the setters.
      final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Chapter _item;
        final int _tmpVolumeId;
        _tmpVolumeId = _cursor.getInt(_cursorIndexOfVolumeId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final boolean _tmpIsVolume;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVolume);
        _tmpIsVolume = _tmp != 0;
        // A row with NULL in volumeId or isVolume reaches the constructor as 0 or false, because
        // getInt returns 0 for NULL.
        _item = new Chapter(_tmpVolumeId,_tmpTitle,_tmpIsVolume);
        _item.setChapterId(_cursor.getInt(_cursorIndexOfChapterId));
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _item.setBookId(null);
        } else {
          _item.setBookId(_cursor.getString(_cursorIndexOfBookId));
        }
        if (_cursor.isNull(_cursorIndexOfBookName)) {
          _item.setBookName(null);
        } else {
          _item.setBookName(_cursor.getString(_cursorIndexOfBookName));
        }
        if (_cursor.isNull(_cursorIndexOfEndState)) {
          _item.setEndState(null);
        } else {
          _item.setEndState(_cursor.getString(_cursorIndexOfEndState));
        }
        if (_cursor.isNull(_cursorIndexOfPublishTime)) {
          _item.setPublishTime(null);
        } else {
          _item.setPublishTime(_cursor.getString(_cursorIndexOfPublishTime));
        }
        if (_cursor.isNull(_cursorIndexOfContentUpdateTime)) {
          _item.setContentUpdateTime(null);
        } else {
          _item.setContentUpdateTime(_cursor.getString(_cursorIndexOfContentUpdateTime));
        }
        _item.setVersion(_cursor.getInt(_cursorIndexOfVersion));
        _item.setRoastCount(_cursor.getInt(_cursorIndexOfRoastCount));
        if (_cursor.isNull(_cursorIndexOfIsFrame)) {
          _item.setIsFrame(null);
        } else {
          _item.setIsFrame(_cursor.getString(_cursorIndexOfIsFrame));
        }
        if (_cursor.isNull(_cursorIndexOfLatestChapterName)) {
          _item.setLatestChapterName(null);
        } else {
          _item.setLatestChapterName(_cursor.getString(_cursorIndexOfLatestChapterName));
        }
        _item.setThirdBookId(_cursor.getInt(_cursorIndexOfThirdBookId));
        _item.setThirdChapterId(_cursor.getInt(_cursorIndexOfThirdChapterId));
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.setContent(null);
        } else {
          _item.setContent(_cursor.getString(_cursorIndexOfContent));
        }
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item.setChapterName(null);
        } else {
          _item.setChapterName(_cursor.getString(_cursorIndexOfChapterName));
        }
        _item.setSortNum(_cursor.getInt(_cursorIndexOfSortNum));
        _item.setWordCount(_cursor.getInt(_cursorIndexOfWordCount));
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _item.setPrice(null);
        } else {
          _item.setPrice(_cursor.getString(_cursorIndexOfPrice));
        }
        if (_cursor.isNull(_cursorIndexOfIsFee)) {
          _item.setIsFee(null);
        } else {
          _item.setIsFee(_cursor.getString(_cursorIndexOfIsFee));
        }
        if (_cursor.isNull(_cursorIndexOfIsBuy)) {
          _item.setIsBuy(null);
        } else {
          _item.setIsBuy(_cursor.getString(_cursorIndexOfIsBuy));
        }
        _item.setVolumeSortNum(_cursor.getInt(_cursorIndexOfVolumeSortNum));
        if (_cursor.isNull(_cursorIndexOfCopyright)) {
          _item.setCopyright(null);
        } else {
          _item.setCopyright(_cursor.getString(_cursorIndexOfCopyright));
        }
        final boolean _tmpIsVolumeLast;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsVolumeLast);
        _tmpIsVolumeLast = _tmp_1 != 0;
        // Each finished Chapter is added in cursor order, so the list keeps the order the rows
        // were read.
        _item.setVolumeLast(_tmpIsVolumeLast);
        _result.add(_item);
      }
      // An empty table gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no column here needs a custom type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
