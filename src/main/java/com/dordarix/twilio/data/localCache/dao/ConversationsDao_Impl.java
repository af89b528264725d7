/*
 * Stores and reads conversation rows in the SQLite table conversation_table through Room. The
 * constructor builds two insert adapters that differ only in conflict handling, plus six reusable
 * single-row statements keyed by sid. The write methods acquire one of these, bind it, run it
 * inside a transaction and release it. The read methods return Kotlin Flows that re-run their
 * query whenever Room reports a change to conversation_table, mapping each cursor row into a
 * ConversationDataItem by column name. Each method here that runs SQL on the calling thread first
 * asserts that no coroutine transaction is open, so these blocking calls must stay outside Room's
 * suspending transactions.
 */
package com.dordarix.twilio.data.localCache.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dordarix.twilio.data.localCache.entity.ConversationDataItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements ConversationsDao over one RoomDatabase. The statement fields are created once per
 * instance and shared by every call on that instance; Room's SharedSQLiteStatement hands out its
 * cached compiled statement when it is free and compiles a fresh one when it is already in use.
 */
public final class ConversationsDao_Impl implements ConversationsDao {
  /**
   * Database that supplies transactions, compiled statements, cursors and the table-change
   * tracking that drives the returned Flows.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter, used only by the list insert, so a batch overwrites any existing
   * row whose key conflicts.
   */
  private final EntityInsertionAdapter<ConversationDataItem> __insertionAdapterOfConversationDataItem;

  /**
   * INSERT OR IGNORE adapter, used only by the single-item insert, so an existing row with a
   * conflicting key is left exactly as it was.
   */
  private final EntityInsertionAdapter<ConversationDataItem> __insertionAdapterOfConversationDataItem_1;

  /**
   * Cached UPDATE of participatingStatus, notificationLevel and friendlyName for one sid; callers
   * must release it after each use so the next call can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateParticipantCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessagesCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadMessagesCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastMessage;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ConversationsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationDataItem = new EntityInsertionAdapter<ConversationDataItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The fifteen placeholders map in column order to bind indices 1 through 15 below;
        // reordering the column list here needs the same change in bind, or values land in the
        // wrong columns.
        return "INSERT OR REPLACE INTO `conversation_table` (`sid`,`friendlyName`,`attributes`,`uniqueName`,`dateUpdated`,`dateCreated`,`lastMessageDate`,`lastMessageText`,`lastMessageSendStatus`,`createdBy`,`participantsCount`,`messagesCount`,`unreadMessagesCount`,`participatingStatus`,`notificationLevel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConversationDataItem entity) {
        // Text columns are bound with bindString, while dates, counts, statuses and levels are
        // bound as 64-bit integers; index numbers must match the column position in createQuery.
        statement.bindString(1, entity.getSid());
        statement.bindString(2, entity.getFriendlyName());
        statement.bindString(3, entity.getAttributes());
        statement.bindString(4, entity.getUniqueName());
        statement.bindLong(5, entity.getDateUpdated());
        statement.bindLong(6, entity.getDateCreated());
        statement.bindLong(7, entity.getLastMessageDate());
        statement.bindString(8, entity.getLastMessageText());
        statement.bindLong(9, entity.getLastMessageSendStatus());
        statement.bindString(10, entity.getCreatedBy());
        statement.bindLong(11, entity.getParticipantsCount());
        statement.bindLong(12, entity.getMessagesCount());
        statement.bindLong(13, entity.getUnreadMessagesCount());
        statement.bindLong(14, entity.getParticipatingStatus());
        statement.bindLong(15, entity.getNotificationLevel());
      }
    };
    this.__insertionAdapterOfConversationDataItem_1 = new EntityInsertionAdapter<ConversationDataItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column list and bindings as the replace adapter; only the conflict clause differs,
        // so a duplicate key makes the row insert a silent no-op instead of a replacement.
        return "INSERT OR IGNORE INTO `conversation_table` (`sid`,`friendlyName`,`attributes`,`uniqueName`,`dateUpdated`,`dateCreated`,`lastMessageDate`,`lastMessageText`,`lastMessageSendStatus`,`createdBy`,`participantsCount`,`messagesCount`,`unreadMessagesCount`,`participatingStatus`,`notificationLevel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConversationDataItem entity) {
        // Bind order mirrors the replace adapter; keep the two bind bodies identical when adding
        // or moving columns.
        statement.bindString(1, entity.getSid());
        statement.bindString(2, entity.getFriendlyName());
        statement.bindString(3, entity.getAttributes());
        statement.bindString(4, entity.getUniqueName());
        statement.bindLong(5, entity.getDateUpdated());
        statement.bindLong(6, entity.getDateCreated());
        statement.bindLong(7, entity.getLastMessageDate());
        statement.bindString(8, entity.getLastMessageText());
        statement.bindLong(9, entity.getLastMessageSendStatus());
        statement.bindString(10, entity.getCreatedBy());
        statement.bindLong(11, entity.getParticipantsCount());
        statement.bindLong(12, entity.getMessagesCount());
        statement.bindLong(13, entity.getUnreadMessagesCount());
        statement.bindLong(14, entity.getParticipatingStatus());
        statement.bindLong(15, entity.getNotificationLevel());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter positions are participatingStatus 1, notificationLevel 2, friendlyName 3 and
        // sid 4, which update binds in that order.
        final String _query = "UPDATE conversation_table SET participatingStatus = ?, notificationLevel = ?, friendlyName = ? WHERE sid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateParticipantCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Writes an absolute count rather than adding to the stored one.
        final String _query = "UPDATE conversation_table SET participantsCount = ? WHERE sid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessagesCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE conversation_table SET messagesCount = ? WHERE sid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnreadMessagesCount = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE conversation_table SET unreadMessagesCount = ? WHERE sid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastMessage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter positions are lastMessageText 1, lastMessageSendStatus 2, lastMessageDate 3
        // and sid 4.
        final String _query = "UPDATE conversation_table SET lastMessageText = ?, lastMessageSendStatus = ?, lastMessageDate = ? WHERE sid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes whatever rows match the sid; a sid with no row deletes nothing and raises no
        // error.
        final String _query = "DELETE FROM conversation_table WHERE sid = ?";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction, so either all rows land or none do. Conflicting rows
   * are replaced, which makes this the path that refreshes stored conversations. An empty list
   * commits an empty transaction.
   */
  @Override
  public void insert(final List<ConversationDataItem> conversationDataItemList) {
    // Throws if this thread is inside a coroutine transaction started through Room, because a
    // blocking transaction here could deadlock with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationDataItem.insert(conversationDataItemList);
      // Reached only if every insert succeeded; endTransaction in the finally block then commits,
      // while an exception skips this line so endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Adds one conversation only if no conflicting row exists. For example, inserting a sid that is
   * already stored leaves its old counts and last message untouched, unlike the list insert.
   */
  @Override
  public void insert(final ConversationDataItem conversationDataItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationDataItem_1.insert(conversationDataItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Changes three fields of the row with this sid inside a transaction; if no row matches, nothing
   * changes and no error is raised.
   */
  @Override
  public void update(final String sid, final int participatingStatus, final int notificationLevel,
      final String friendlyName) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the try, and the outer finally returns it to the
    // shared slot even when the update or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, participatingStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, notificationLevel);
    _argIndex = 3;
    _stmt.bindString(_argIndex, friendlyName);
    _argIndex = 4;
    _stmt.bindString(_argIndex, sid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Sets participantsCount for one sid to the given value. The caller supplies the full new total,
   * e.g. 5, not a delta.
   */
  @Override
  public void updateParticipantCount(final String sid, final long participantsCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateParticipantCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, participantsCount);
    _argIndex = 2;
    _stmt.bindString(_argIndex, sid);
    try {
      __db.beginTransaction();
      try {
        // The number of affected rows is discarded, so callers cannot tell whether the sid
        // existed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateParticipantCount.release(_stmt);
    }
  }

  /**
   * Replaces messagesCount with the supplied total for the row with this sid; a missing row is
   * silently skipped.
   */
  @Override
  public void updateMessagesCount(final String sid, final long messagesCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessagesCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, messagesCount);
    _argIndex = 2;
    _stmt.bindString(_argIndex, sid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMessagesCount.release(_stmt);
    }
  }

  /**
   * Replaces unreadMessagesCount for one sid. Passing 0 clears the unread count in a single
   * statement.
   */
  @Override
  public void updateUnreadMessagesCount(final String sid, final long unreadMessagesCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadMessagesCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unreadMessagesCount);
    _argIndex = 2;
    _stmt.bindString(_argIndex, sid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUnreadMessagesCount.release(_stmt);
    }
  }

  /**
   * Updates the last-message preview for one sid. Because getUserConversations sorts by
   * lastMessageDate, a newer date here moves that conversation to the front of the next emitted
   * list.
   */
  @Override
  public void updateLastMessage(final String sid, final String lastMessageText,
      final int lastMessageSendStatus, final long lastMessageDate) {
    __db.assertNotSuspendingTransaction();
    // Binding order must follow the placeholder order of this shared statement, with sid last.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastMessage.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, lastMessageText);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastMessageSendStatus);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, lastMessageDate);
    _argIndex = 4;
    _stmt.bindString(_argIndex, sid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastMessage.release(_stmt);
    }
  }

  /**
   * Deletes the row for one sid in its own transaction. A Flow from getConversation for that sid
   * then emits null on its next run.
   */
  @Override
  public void delete(final String sid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, sid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Emits the rows whose participatingStatus is 1, newest lastMessageDate first. The query runs
   * when collection starts and again after every invalidation of conversation_table, including
   * changes to rows this query filters out. The false argument means the query is not wrapped in a
   * transaction.
   */
  @Override
  public Flow<List<ConversationDataItem>> getUserConversations() {
    final String _sql = "SELECT * FROM conversation_table WHERE participatingStatus = 1 ORDER BY lastMessageDate DESC";
    // Takes a zero-argument query from Room's shared pool; it is reused for every re-run of this
    // Flow and returned to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversation_table"}, new Callable<List<ConversationDataItem>>() {
      @Override
      @NonNull
      public List<ConversationDataItem> call() throws Exception {
        // Runs on Room's query executor. The false flag skips copying the cursor into memory
        // first, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the column order of SELECT *
          // does not matter; a missing column throws instead of reading the wrong data.
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueName");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageDate");
          final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageText");
          final int _cursorIndexOfLastMessageSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageSendStatus");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfParticipantsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "participantsCount");
          final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messagesCount");
          final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesCount");
          final int _cursorIndexOfParticipatingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "participatingStatus");
          final int _cursorIndexOfNotificationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationLevel");
          // Presized to the row count, so an empty table yields an empty list rather than null.
          final List<ConversationDataItem> _result = new ArrayList<ConversationDataItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationDataItem _item;
            final String _tmpSid;
            _tmpSid = _cursor.getString(_cursorIndexOfSid);
            final String _tmpFriendlyName;
            _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final String _tmpUniqueName;
            _tmpUniqueName = _cursor.getString(_cursorIndexOfUniqueName);
            final long _tmpDateUpdated;
            _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
            final long _tmpDateCreated;
            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            final long _tmpLastMessageDate;
            _tmpLastMessageDate = _cursor.getLong(_cursorIndexOfLastMessageDate);
            final String _tmpLastMessageText;
            _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
            final int _tmpLastMessageSendStatus;
            _tmpLastMessageSendStatus = _cursor.getInt(_cursorIndexOfLastMessageSendStatus);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            final long _tmpParticipantsCount;
            _tmpParticipantsCount = _cursor.getLong(_cursorIndexOfParticipantsCount);
            final long _tmpMessagesCount;
            _tmpMessagesCount = _cursor.getLong(_cursorIndexOfMessagesCount);
            final long _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
            final int _tmpParticipatingStatus;
            _tmpParticipatingStatus = _cursor.getInt(_cursorIndexOfParticipatingStatus);
            final int _tmpNotificationLevel;
            _tmpNotificationLevel = _cursor.getInt(_cursorIndexOfNotificationLevel);
            // Argument order must match ConversationDataItem's constructor parameters exactly,
            // because several neighbouring values share a type and a swap would still compile.
            _item = new ConversationDataItem(_tmpSid,_tmpFriendlyName,_tmpAttributes,_tmpUniqueName,_tmpDateUpdated,_tmpDateCreated,_tmpLastMessageDate,_tmpLastMessageText,_tmpLastMessageSendStatus,_tmpCreatedBy,_tmpParticipantsCount,_tmpMessagesCount,_tmpUnreadMessagesCount,_tmpParticipatingStatus,_tmpNotificationLevel);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column read or the constructor
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when this callable is garbage-collected, not when
        // collection of the Flow stops.
        _statement.release();
      }
    });
  }

  /**
   * Emits the row for one sid, or null when none exists. Like the list query, it re-runs on any
   * change to conversation_table, so an unrelated row's update also causes a fresh emission of the
   * same value.
   */
  @Override
  public Flow<ConversationDataItem> getConversation(final String sid) {
    final String _sql = "SELECT * FROM conversation_table WHERE sid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The sid is bound once when the Flow is created, so every re-run of this Flow queries the
    // same conversation.
    _statement.bindString(_argIndex, sid);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversation_table"}, new Callable<ConversationDataItem>() {
      @Override
      @Nullable
      public ConversationDataItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueName");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateUpdated");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageDate");
          final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageText");
          final int _cursorIndexOfLastMessageSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageSendStatus");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfParticipantsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "participantsCount");
          final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messagesCount");
          final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessagesCount");
          final int _cursorIndexOfParticipatingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "participatingStatus");
          final int _cursorIndexOfNotificationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationLevel");
          final ConversationDataItem _result;
          // Only the first row is read. An empty result takes the else branch and produces null.
          if (_cursor.moveToFirst()) {
            final String _tmpSid;
            _tmpSid = _cursor.getString(_cursorIndexOfSid);
            final String _tmpFriendlyName;
            _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final String _tmpUniqueName;
            _tmpUniqueName = _cursor.getString(_cursorIndexOfUniqueName);
            final long _tmpDateUpdated;
            _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
            final long _tmpDateCreated;
            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            final long _tmpLastMessageDate;
            _tmpLastMessageDate = _cursor.getLong(_cursorIndexOfLastMessageDate);
            final String _tmpLastMessageText;
            _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
            final int _tmpLastMessageSendStatus;
            _tmpLastMessageSendStatus = _cursor.getInt(_cursorIndexOfLastMessageSendStatus);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            final long _tmpParticipantsCount;
            _tmpParticipantsCount = _cursor.getLong(_cursorIndexOfParticipantsCount);
            final long _tmpMessagesCount;
            _tmpMessagesCount = _cursor.getLong(_cursorIndexOfMessagesCount);
            final long _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
            final int _tmpParticipatingStatus;
            _tmpParticipatingStatus = _cursor.getInt(_cursorIndexOfParticipatingStatus);
            final int _tmpNotificationLevel;
            _tmpNotificationLevel = _cursor.getInt(_cursorIndexOfNotificationLevel);
            _result = new ConversationDataItem(_tmpSid,_tmpFriendlyName,_tmpAttributes,_tmpUniqueName,_tmpDateUpdated,_tmpDateCreated,_tmpLastMessageDate,_tmpLastMessageText,_tmpLastMessageSendStatus,_tmpCreatedBy,_tmpParticipantsCount,_tmpMessagesCount,_tmpUnreadMessagesCount,_tmpParticipatingStatus,_tmpNotificationLevel);
          } else {
            _result = null;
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

  /**
   * Removes participating rows, those with participatingStatus 1, whose sid is not in the given
   * list, in one transaction. Rows with any other participatingStatus are never touched. The SQL
   * is rebuilt on each call because the placeholder count follows the list size.
   */
  @Override
  public void deleteUserConversationsNotIn(final List<String> activeConversationSidList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM conversation_table WHERE participatingStatus = 1 AND sid NOT IN (");
    final int _inputSize = activeConversationSidList.size();
    // One placeholder per list element, e.g. three sids give "sid NOT IN (?,?,?)". Very long lists
    // can exceed SQLite's limit on bound parameters and fail to compile.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call instead of using a shared statement, because its text changes
    // with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds in list order starting at index 1, matching the placeholders; a repeated sid simply
    // fills two placeholders with the same value.
    for (String _item : activeConversationSidList) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the interface's default body with this instance as the receiver, so any DAO calls it
   * makes go back through the methods of this class.
   */
  @Override
  public void deleteGoneUserConversations(final List<ConversationDataItem> newConversations) {
    ConversationsDao.DefaultImpls.deleteGoneUserConversations(this, newConversations);
  }

  /**
   * Returns an empty list: every column maps directly to a string or integer, so no type
   * converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
