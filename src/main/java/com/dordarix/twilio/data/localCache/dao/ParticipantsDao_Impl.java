/*
 * Stores and reads chat participants in the SQLite table participant_table through Room. Writes
 * use two adapters built once in the constructor, and each write runs in its own transaction. One
 * adapter binds all eight fields of a ParticipantDataItem into an INSERT OR REPLACE, and the other
 * binds only sid into a DELETE. The two queries return Flows that rerun their SELECT whenever
 * participant_table changes. They map each cursor row back into a ParticipantDataItem, turning the
 * 0/1 integer columns into booleans and SQL NULL into null for the read index and timestamp.
 */
package com.dordarix.twilio.data.localCache.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dordarix.twilio.data.localCache.entity.ParticipantDataItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParticipantsDao_Impl implements ParticipantsDao {
  // The database that both adapters and both Flows share; transactions and table-change
  // notifications go through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ParticipantDataItem> __insertionAdapterOfParticipantDataItem;

  private final EntityDeletionOrUpdateAdapter<ParticipantDataItem> __deletionAdapterOfParticipantDataItem;

  public ParticipantsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParticipantDataItem = new EntityInsertionAdapter<ParticipantDataItem>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indexes below: sid is 1 and typing is 8. A row that
        // conflicts on a unique or primary key is replaced rather than raising an error.
        return "INSERT OR REPLACE INTO `participant_table` (`sid`,`identity`,`conversationSid`,`friendlyName`,`isOnline`,`lastReadMessageIndex`,`lastReadTimestamp`,`typing`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ParticipantDataItem value) {
        // These first four values are bound without a null check, unlike columns 6 and 7.
        stmt.bindString(1, value.getSid());
        stmt.bindString(2, value.getIdentity());
        stmt.bindString(3, value.getConversationSid());
        stmt.bindString(4, value.getFriendlyName());
        // SQLite has no boolean type, so isOnline is stored as 1 or 0, and reading treats any
        // nonzero value as true.
        final int _tmp;
        _tmp = value.isOnline() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // When the read index or timestamp is absent it is bound as SQL NULL, so a participant
        // with no read state stores NULL in columns 6 and 7.
        if (value.getLastReadMessageIndex() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLastReadMessageIndex());
        }
        if (value.getLastReadTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastReadTimestamp());
        }
        // typing uses the same 1/0 encoding, and the bare "AND typing" filter in
        // getTypingParticipants relies on it.
        final int _tmp_1;
        _tmp_1 = value.getTyping() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
      }
    };
    this.__deletionAdapterOfParticipantDataItem = new EntityDeletionOrUpdateAdapter<ParticipantDataItem>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched on sid alone, so the other fields of the passed item are ignored; a sid
        // with no matching row deletes nothing.
        return "DELETE FROM `participant_table` WHERE `sid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ParticipantDataItem value) {
        stmt.bindString(1, value.getSid());
      }
    };
  }

  @Override
  public void insertOrReplace(ParticipantDataItem participant) {
    // Room's check that this blocking write is not being made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfParticipantDataItem.insert(participant);
      // endTransaction in the finally block commits only if this line was reached, so if insert
      // throws, the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ParticipantDataItem participant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE bound with the participant's sid, inside the same commit-or-rollback
      // pattern as insertOrReplace.
      __deletionAdapterOfParticipantDataItem.handle(participant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<ParticipantDataItem>> getAllParticipants(final String conversationSid) {
    // Rows are sorted by friendlyName. A conversation with no participants yields an empty list,
    // not null.
    final String _sql = "SELECT * FROM participant_table WHERE conversationSid = ? ORDER BY friendlyName";
    // The statement is taken from Room's shared pool with one argument slot. It goes back to the
    // pool only in finalize below, so it stays bound to conversationSid for as long as the Flow
    // lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, conversationSid);
    // false means the query is not wrapped in a transaction. Listing participant_table makes the
    // Flow rerun call() and emit a fresh list after each write to that table, including writes by
    // insertOrReplace and delete above.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"participant_table"}, new Callable<List<ParticipantDataItem>>() {
      @Override
      public List<ParticipantDataItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run, so the column order of SELECT * does not
          // matter; a missing column throws.
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
          final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationSid");
          final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfLastReadMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMessageIndex");
          final int _cursorIndexOfLastReadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTimestamp");
          final int _cursorIndexOfTyping = CursorUtil.getColumnIndexOrThrow(_cursor, "typing");
          // The capacity is preset to the row count so the list does not grow while rows are
          // added.
          final List<ParticipantDataItem> _result = new ArrayList<ParticipantDataItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ParticipantDataItem _item;
            final String _tmpSid;
            _tmpSid = _cursor.getString(_cursorIndexOfSid);
            final String _tmpIdentity;
            _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
            final String _tmpConversationSid;
            _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
            final String _tmpFriendlyName;
            _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
            final boolean _tmpIsOnline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
            // For example, a stored 1 becomes true and 0 becomes false.
            _tmpIsOnline = _tmp != 0;
            final Long _tmpLastReadMessageIndex;
            // The NULL check comes before reading so that a NULL stays null instead of being read
            // as a number.
            if (_cursor.isNull(_cursorIndexOfLastReadMessageIndex)) {
              _tmpLastReadMessageIndex = null;
            } else {
              _tmpLastReadMessageIndex = _cursor.getLong(_cursorIndexOfLastReadMessageIndex);
            }
            final String _tmpLastReadTimestamp;
            if (_cursor.isNull(_cursorIndexOfLastReadTimestamp)) {
              _tmpLastReadTimestamp = null;
            } else {
              _tmpLastReadTimestamp = _cursor.getString(_cursorIndexOfLastReadTimestamp);
            }
            final boolean _tmpTyping;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTyping);
            _tmpTyping = _tmp_1 != 0;
            _item = new ParticipantDataItem(_tmpSid,_tmpIdentity,_tmpConversationSid,_tmpFriendlyName,_tmpIsOnline,_tmpLastReadMessageIndex,_tmpLastReadTimestamp,_tmpTyping);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only once this callable is garbage-collected, that is,
        // after the Flow is no longer referenced.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ParticipantDataItem>> getTypingParticipants(final String conversationSid) {
    // A bare "typing" in WHERE keeps rows where that column is nonzero, which are the items saved
    // with typing true. There is no ORDER BY, so rows come in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM participant_table WHERE conversationSid = ? AND typing";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, conversationSid);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"participant_table"}, new Callable<List<ParticipantDataItem>>() {
      @Override
      public List<ParticipantDataItem> call() throws Exception {
        // Rows are mapped exactly as in getAllParticipants, with the same NULL and 0/1 handling.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
          final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationSid");
          final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfLastReadMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadMessageIndex");
          final int _cursorIndexOfLastReadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadTimestamp");
          final int _cursorIndexOfTyping = CursorUtil.getColumnIndexOrThrow(_cursor, "typing");
          final List<ParticipantDataItem> _result = new ArrayList<ParticipantDataItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ParticipantDataItem _item;
            final String _tmpSid;
            _tmpSid = _cursor.getString(_cursorIndexOfSid);
            final String _tmpIdentity;
            _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
            final String _tmpConversationSid;
            _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
            final String _tmpFriendlyName;
            _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
            final boolean _tmpIsOnline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp != 0;
            final Long _tmpLastReadMessageIndex;
            if (_cursor.isNull(_cursorIndexOfLastReadMessageIndex)) {
              _tmpLastReadMessageIndex = null;
            } else {
              _tmpLastReadMessageIndex = _cursor.getLong(_cursorIndexOfLastReadMessageIndex);
            }
            final String _tmpLastReadTimestamp;
            if (_cursor.isNull(_cursorIndexOfLastReadTimestamp)) {
              _tmpLastReadTimestamp = null;
            } else {
              _tmpLastReadTimestamp = _cursor.getString(_cursorIndexOfLastReadTimestamp);
            }
            final boolean _tmpTyping;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTyping);
            _tmpTyping = _tmp_1 != 0;
            _item = new ParticipantDataItem(_tmpSid,_tmpIdentity,_tmpConversationSid,_tmpFriendlyName,_tmpIsOnline,_tmpLastReadMessageIndex,_tmpLastReadTimestamp,_tmpTyping);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every column maps directly to a string, an integer, or
  // a nullable value.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
