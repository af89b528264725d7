/*
 * Persists and reads font style records through a Room database. insertFonts upserts a whole list
 * in one transaction using an insertion adapter built once in the constructor, and getFonts
 * suspends while it copies every row into new entities. Both share one database handle, and the
 * seven columns keep one fixed order across the insert binding, the select and the constructor
 * call.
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

import com.norvorio.programenginesdk.data.model.local.entity.SdkFonts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FontDao_Impl implements FontDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<SdkFonts> __insertionAdapterOfSdkFonts;

  public FontDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSdkFonts = new EntityInsertionAdapter<SdkFonts>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE lets a row that collides on a unique or primary key column replace the stored
        // one instead of failing.
        return "INSERT OR REPLACE INTO `SdkFonts` (`key`,`font`,`style`,`size`,`weight`,`line_height`,`letter`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SdkFonts value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getFont() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFont());
        }
        if (value.getStyle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStyle());
        }
        // Size and weight are bound with no null branch, widened from int to long, and are read
        // back with getInt.
        stmt.bindLong(4, value.getSize());
        stmt.bindLong(5, value.getWeight());
        // Line height and letter spacing are nullable Floats widened to double when stored and
        // read back with getFloat, so 1.5f comes back as 1.5f and a null stays null.
        if (value.getLineHeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLineHeight());
        }
        if (value.getLetter() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLetter());
        }
      }
    };
  }

  @Override
  public Object insertFonts(final List<SdkFonts> fonts, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If any row throws, setTransactionSuccessful is skipped and endTransaction rolls back the
        // rows already written, so the list is stored whole or not at all.
        db.beginTransaction();
        try {
          __insertionAdapterOfSdkFonts.insert(fonts);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object getFonts(Continuation<? super List<SdkFonts>> arg0) {
    // The order of this select fixes cursor indices 0 to 6 used below.
    final String _sql = "SELECT `key`, `font`, `style`, `size`, `weight`, `line_height`, `letter` FROM SDKFONTS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<SdkFonts>>() {
      @Override
      public List<SdkFonts> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Pre-sized from the row count; an empty table gives an empty list, not null.
          final List<SdkFonts> _result = new ArrayList<SdkFonts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SdkFonts _item;
            final String _tmpKey;
            if (_cursor.isNull(0)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(0);
            }
            final String _tmpFont;
            if (_cursor.isNull(1)) {
              _tmpFont = null;
            } else {
              _tmpFont = _cursor.getString(1);
            }
            final String _tmpStyle;
            if (_cursor.isNull(2)) {
              _tmpStyle = null;
            } else {
              _tmpStyle = _cursor.getString(2);
            }
            // No null check here, so these two columns are read as plain ints.
            final int _tmpSize;
            _tmpSize = _cursor.getInt(3);
            final int _tmpWeight;
            _tmpWeight = _cursor.getInt(4);
            final Float _tmpLine_height;
            if (_cursor.isNull(5)) {
              _tmpLine_height = null;
            } else {
              _tmpLine_height = _cursor.getFloat(5);
            }
            final Float _tmpLetter;
            if (_cursor.isNull(6)) {
              _tmpLetter = null;
            } else {
              _tmpLetter = _cursor.getFloat(6);
            }
            // Arguments follow the select order: key, font, style, size, weight, line height,
            // letter.
            _item = new SdkFonts(_tmpKey,_tmpFont,_tmpStyle,_tmpSize,_tmpWeight,_tmpLine_height,_tmpLetter);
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

  // Empty because every column maps to a string, int or float without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
