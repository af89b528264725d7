/*
 * Turns each SearchDao call into a Room callable run by CoroutinesRoom.execute, which suspends the
 * caller while the work runs off the main thread. Writes go through an insertion adapter and a
 * shared delete statement, both built once in the constructor and run inside a transaction. Reads
 * acquire a pooled query, bind the key and map at most one row back to a SearchEntity.
 */
package com.norvorio.nutritiontrackersdk.data.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of SearchDao. The key is bound as a query parameter; getData gives null
 * when no row has that key.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDao_Impl implements SearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchEntity> __insertionAdapterOfSearchEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearDb;

  public SearchDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchEntity = new EntityInsertionAdapter<SearchEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a second insert with the same key overwrites the stored json instead of
        // failing on the primary key.
        return "INSERT OR REPLACE INTO `search` (`key`,`json`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final SearchEntity entity) {
        // Indices are 1-based and follow the column order of the query above.
        statement.bindString(1, entity.getKey());
        statement.bindString(2, entity.getJson());
      }
    };
    this.__preparedStmtOfClearDb = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "delete from search";
      }
    };
  }

  @Override
  public Object insert(final SearchEntity data, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction executor; the explicit transaction
    // commits only if the insert returns normally.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearDb(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is acquired for this call and released in the outer finally, even
        // when the delete throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDb.acquire();
        try {
          __db.beginTransaction();
          try {
            // The result is the number of rows deleted, 0 on an empty table.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearDb.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getData(final String key, final Continuation<? super SearchEntity> $completion) {
    final String _sql = "select * from search where `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, key);
    // The signal lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SearchEntity>() {
      @Override
      public SearchEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          final SearchEntity _result;
          // Only the first row is read; key is the primary key, so no second row can match.
          if (_cursor.moveToFirst()) {
            _result = new SearchEntity(_cursor.getString(_cursorIndexOfKey), _cursor.getString(_cursorIndexOfJson));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query returned to its pool whether mapping
          // succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
