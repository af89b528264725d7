/*
 * Stores and reads two parallel key-value tables of colour strings, one for light and one for dark
 * entries, through a Room database. The insert methods upsert a whole list inside a transaction on
 * Room's coroutine path, using an insertion adapter per table built once in the constructor. The
 * list readers also suspend, while the single-key lookups block the calling thread. Every read
 * takes a pooled query and releases it, with its cursor, once the rows are copied out.
 */
package com.norvorio.programenginesdk.data.model.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norvorio.programenginesdk.data.model.local.entity.SdkDarkColor;
import com.norvorio.programenginesdk.data.model.local.entity.SdkLightColor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ColorDao_Impl implements ColorDao {
  // Shared by every method, and the insertion adapters are bound to the same database, so their
  // writes join the transactions opened here.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<SdkLightColor> __insertionAdapterOfSdkLightColor;

  private final EntityInsertionAdapter<SdkDarkColor> __insertionAdapterOfSdkDarkColor;

  public ColorDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSdkLightColor = new EntityInsertionAdapter<SdkLightColor>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that collides on a unique or primary key column delete the old
        // row and take its place, so re-inserting a key overwrites its value instead of failing.
        return "INSERT OR REPLACE INTO `SdkLightColor` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SdkLightColor value) {
        // Bind positions are 1-based and follow the column order in the query above; a null key or
        // value is stored as SQL NULL rather than skipped.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__insertionAdapterOfSdkDarkColor = new EntityInsertionAdapter<SdkDarkColor>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SdkDarkColor` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SdkDarkColor value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
  }

  @Override
  public Object insertLightColors(final List<SdkLightColor> colors,
      Continuation<? super Unit> arg1) {
    // The true flag selects the dispatcher Room keeps for transactions; the begin/end pair below
    // is what makes the batch atomic.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        // If any row fails, setTransactionSuccessful is never reached and endTransaction rolls
        // back what was written, so a three-item list failing on the second item leaves none
        // stored.
        try {
          __insertionAdapterOfSdkLightColor.insert(colors);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertDarkColors(final List<SdkDarkColor> colors,
      Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfSdkDarkColor.insert(colors);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public String getLightColor(String key) {
    // SQLite matches unquoted table names without regard to case, so this reaches the table the
    // adapter writes to.
    final String _sql = "SELECT value FROM SDKLIGHTCOLOR WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and `key` = NULL is never true in SQL, so a null key always yields
    // null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // This lookup runs on the caller's thread; Room throws here if it is called from a context
    // inherited from a suspending transaction.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row is read; no row and a stored NULL both return null, so a
      // missing key looks the same as an empty entry.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor close and statement release run even when reading fails; the pooled statement must
      // not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getLightColors(Continuation<? super List<SdkLightColor>> arg0) {
    final String _sql = "SELECT `key`, value FROM SDKLIGHTCOLOR";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction; the statement is acquired outside the
    // callable and released inside it, so each call owns its own query.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<SdkLightColor>>() {
      @Override
      public List<SdkLightColor> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Pre-sized from the row count; with no rows the loop never runs and an empty list, not
          // null, is returned. Row order is not fixed, since no ORDER BY is given.
          final List<SdkLightColor> _result = new ArrayList<SdkLightColor>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SdkLightColor _item;
            final String _tmpKey;
            if (_cursor.isNull(0)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(0);
            }
            final String _tmpValue;
            if (_cursor.isNull(1)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(1);
            }
            _item = new SdkLightColor(_tmpKey,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public String getDarkColor(String key) {
    // Same lookup as getLightColor against the dark table, with the same null results for a
    // missing key, a null key or a stored NULL.
    final String _sql = "SELECT value FROM SDKDARKCOLOR WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getDarkColors(Continuation<? super List<SdkDarkColor>> arg0) {
    final String _sql = "SELECT `key`, value FROM SDKDARKCOLOR";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<SdkDarkColor>>() {
      @Override
      public List<SdkDarkColor> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<SdkDarkColor> _result = new ArrayList<SdkDarkColor>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SdkDarkColor _item;
            final String _tmpKey;
            if (_cursor.isNull(0)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(0);
            }
            final String _tmpValue;
            if (_cursor.isNull(1)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(1);
            }
            _item = new SdkDarkColor(_tmpKey,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Empty because every column here is a plain string that needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
