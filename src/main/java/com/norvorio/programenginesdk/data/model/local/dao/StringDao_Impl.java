/*
 * Persists and reads key-value string pairs through a Room database. insertStrings upserts a whole
 * list in one transaction through an insertion adapter built once in the constructor, and
 * getStrings suspends while it copies every row into new entities, releasing its cursor and pooled
 * query afterwards.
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

import com.norvorio.programenginesdk.data.model.local.entity.SdkStrings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StringDao_Impl implements StringDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<SdkStrings> __insertionAdapterOfSdkStrings;

  public StringDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSdkStrings = new EntityInsertionAdapter<SdkStrings>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes an insert that collides on a unique or primary key column overwrite the
        // stored row instead of failing.
        return "INSERT OR REPLACE INTO `SdkStrings` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SdkStrings value) {
        // Positions 1 and 2 follow the column list above; nulls are stored as SQL NULL.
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
  public Object insertStrings(final List<SdkStrings> strings, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Without setTransactionSuccessful, which an exception skips, endTransaction rolls back
        // every row of the batch.
        db.beginTransaction();
        try {
          __insertionAdapterOfSdkStrings.insert(strings);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object getStrings(Continuation<? super List<SdkStrings>> arg0) {
    final String _sql = "SELECT `key`, value FROM SDKSTRINGS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction; the statement is acquired here and
    // released inside the callable, so each call uses its own.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<SdkStrings>>() {
      @Override
      public List<SdkStrings> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Pre-sized from the row count; no rows yields an empty list, and order is not fixed
          // without ORDER BY.
          final List<SdkStrings> _result = new ArrayList<SdkStrings>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SdkStrings _item;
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
            _item = new SdkStrings(_tmpKey,_tmpValue);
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

  // Empty because both columns are plain strings needing no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
