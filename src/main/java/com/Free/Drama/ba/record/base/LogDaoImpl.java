/*
 * Stores and reads Log rows through a RoomDatabase. Three statement adapters built in the
 * constructor handle insert, delete and update, and two queries select rows by type and status or
 * count rows by status. Each write method runs in its own transaction, so a batch is applied as a
 * whole or not at all. Reads run directly and, in finally, close their cursor and release the
 * pooled query. Rows are matched by their string id throughout.
 */
package com.Free.Drama.ba.record.base;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 日志记录数据库操作类
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDaoImpl implements LogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Log> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Log> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Log> updateAdapter;

  // The three adapters are built once here and share the database passed in.
  public LogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<Log>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that would conflict, such as one with a duplicate key, is skipped
        // without error. Re-inserting a log therefore leaves the stored copy unchanged.
        return "INSERT OR IGNORE INTO `Log` (`id`,`message`,`type`,`priority`,`status`,`timestamp`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Log value) {
        // Null strings bind as SQL NULL. The int and long fields are always bound as 64-bit
        // values, in the column order of the query.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.message == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.message);
        }
        stmt.bindLong(3, value.type);
        stmt.bindLong(4, value.priority);
        stmt.bindLong(5, value.status);
        stmt.bindLong(6, value.timestamp);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Log>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such a log deletes
        // nothing.
        return "DELETE FROM `Log` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Log value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Log>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw. endTransaction then runs without
        // setTransactionSuccessful, and the whole batch is rolled back.
        return "UPDATE OR ABORT `Log` SET `id` = ?,`message` = ?,`type` = ?,`priority` = ?,`status` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Log value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.message == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.message);
        }
        stmt.bindLong(3, value.type);
        stmt.bindLong(4, value.priority);
        stmt.bindLong(5, value.status);
        stmt.bindLong(6, value.timestamp);
        // The id is bound again at position 7 for the WHERE clause, so each update rewrites only
        // the row that already has that id.
        if (value.id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.id);
        }
      }
    };
  }

  // Throws if called inside a suspending transaction. The whole varargs batch commits together,
  // and an exception skips setTransactionSuccessful, so endTransaction rolls it back.
  @Override
  public void insert(final Log... logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Log> logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the statement once per element; an empty list changes nothing.
      deletionAdapter.handleMultiple(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Log> logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      updateAdapter.handleMultiple(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Log> getLogs(final int type, final int status, final int limit) {
    // With no ORDER BY, SQLite decides which rows fill the limit. A limit of 0 returns an empty
    // list, and in SQLite a negative limit means no limit.
    final String _sql = "SELECT * FROM log WHERE type = ? AND status = ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // Sized from the row count. When no rows match, an empty list is returned, never null.
      final List<Log> _result = new ArrayList<Log>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Log _item;
        _item = new Log();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item.message = null;
        } else {
          _item.message = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByStatus(final int status) {
    final String _sql = "SELECT count(*) FROM log WHERE status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row even when nothing matches; the 0 branch only covers an empty
      // cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every column maps to a String, int or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
