/*
 * Stores chat messages in the SQLite table message_table through Room and reads them back as
 * MessageDataItem objects. Writes go through one INSERT OR REPLACE adapter or through nine
 * reusable single-statement updates and deletes. Each of those statements finds rows by either the
 * message sid or the uuid, and each runs in its own transaction on the shared RoomDatabase. Reads
 * build a MessageDataItem column by column from a cursor, turning SQL NULL into Java null for the
 * nullable columns and the stored 0 or 1 into the boolean upload flag. The paged list and the
 * latest-message lookup use the same ordering key, so rows with a negative index are placed by
 * their creation time instead.
 */
package com.dordarix.twilio.data.localCache.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dordarix.twilio.data.localCache.entity.MessageDataItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements MessagesDao against a single RoomDatabase. The insertion adapter and every update and
 * delete statement are bound to that database in the constructor and reused for as long as this
 * object lives, so one instance should serve the whole database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagesDao_Impl implements MessagesDao {
  // Database that runs every statement here. It also supplies the transactions that wrap each
  // write, and the table invalidation tracking that the paged source in getMessagesSorted listens
  // to.
  private final RoomDatabase __db;

  // Writes whole MessageDataItem rows. insert and insertOrReplace both use it, so both replace a
  // conflicting row instead of failing.
  private final EntityInsertionAdapter<MessageDataItem> __insertionAdapterOfMessageDataItem;

  // Each SharedSQLiteStatement field holds one compiled statement that is created on first acquire
  // and handed out again while no other caller holds it. Each acquire must be paired with a
  // release, or later callers get a freshly compiled copy every time.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageStatus;

  // Finds its row by uuid and rewrites sid, sendStatus, index and mediaSize in one statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateByUuid;

  // Finds rows by sid, not uuid.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySid;

  // This statement and the next three find rows by sid. The two upload statements after them find
  // rows by uuid, so callers must pass the key that matches the statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMediaDownloadState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMediaDownloadedBytes;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMediaDownloadLocation;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMediaDownloadId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMediaUploadStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMediaUploadedBytes;

  // Only builds the adapter and the statement holders. Each one keeps the database and the SQL
  // text, and no statement is compiled until a method first acquires it.
  public MessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageDataItem = new EntityInsertionAdapter<MessageDataItem>(__db) {
      @Override
      protected String createQuery() {
        // The 24 placeholders are matched by position to the bind calls below and to the column
        // list here. Adding or moving a column means changing this list, bind, and every cursor
        // reader in the same order. OR REPLACE means a new row that collides with an existing row
        // on a uniqueness constraint of message_table deletes that row and is stored in its place,
        // instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `message_table` (`sid`,`conversationSid`,`participantSid`,`type`,`author`,`dateCreated`,`body`,`index`,`attributes`,`direction`,`sendStatus`,`uuid`,`mediaSid`,`mediaFileName`,`mediaType`,`mediaSize`,`mediaUri`,`mediaDownloadId`,`mediaDownloadedBytes`,`mediaDownloadState`,`mediaUploading`,`mediaUploadedBytes`,`mediaUploadUri`,`errorCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 24 from one item. Columns bound straight with bindString or
      // bindLong expect the getter to return a value. The nullable ones are checked first, so a
      // Java null is stored as SQL NULL rather than as text or a number.
      @Override
      protected void bind(SupportSQLiteStatement stmt, MessageDataItem value) {
        stmt.bindString(1, value.getSid());
        stmt.bindString(2, value.getConversationSid());
        if (value.getParticipantSid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParticipantSid());
        }
        // Int getters widen to long for binding. The readers below use getInt for these columns,
        // so stored values are expected to fit in an int.
        stmt.bindLong(4, value.getType());
        stmt.bindString(5, value.getAuthor());
        stmt.bindLong(6, value.getDateCreated());
        if (value.getBody() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBody());
        }
        stmt.bindLong(8, value.getIndex());
        stmt.bindString(9, value.getAttributes());
        stmt.bindLong(10, value.getDirection());
        stmt.bindLong(11, value.getSendStatus());
        stmt.bindString(12, value.getUuid());
        if (value.getMediaSid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMediaSid());
        }
        if (value.getMediaFileName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMediaFileName());
        }
        if (value.getMediaType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMediaType());
        }
        // The boxed Long fields are written as NULL when absent, so the readers, which test isNull
        // first, hand back null instead of 0 for them.
        if (value.getMediaSize() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getMediaSize());
        }
        if (value.getMediaUri() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMediaUri());
        }
        if (value.getMediaDownloadId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getMediaDownloadId());
        }
        if (value.getMediaDownloadedBytes() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getMediaDownloadedBytes());
        }
        // mediaDownloadState and errorCode are plain ints and are always written, even when the
        // message has no media.
        stmt.bindLong(20, value.getMediaDownloadState());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers treat any
        // nonzero value as true.
        _tmp = value.getMediaUploading() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        if (value.getMediaUploadedBytes() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getMediaUploadedBytes());
        }
        if (value.getMediaUploadUri() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMediaUploadUri());
        }
        stmt.bindLong(24, value.getErrorCode());
      }
    };
    // Placeholder order is status, then errorCode, then uuid. updateMessageStatus binds in this
    // order rather than in the order of its own parameters.
    this.__preparedStmtOfUpdateMessageStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE message_table SET sendStatus = ?, errorCode = ? WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // index is back-quoted because INDEX is an SQL keyword, and the statement would not
        // compile without the quotes.
        final String _query = "UPDATE message_table SET sid = ?, sendStatus = ?, `index` = ?, mediaSize = ? WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBySid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this sid. A sid with no row deletes nothing and raises no error.
        final String _query = "DELETE FROM message_table WHERE sid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMediaDownloadState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE message_table SET mediaDownloadState = ? WHERE sid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMediaDownloadedBytes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE message_table SET mediaDownloadedBytes = ? WHERE sid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMediaDownloadLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE message_table SET mediaUri = ? WHERE sid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMediaDownloadId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE message_table SET mediaDownloadId = ? WHERE sid = ?";
        return _query;
      }
    };
    // Writes the flag as 0 or 1 on the row found by uuid, the same column that bind fills from
    // getMediaUploading.
    this.__preparedStmtOfUpdateMediaUploadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE message_table SET mediaUploading = ? WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMediaUploadedBytes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE message_table SET mediaUploadedBytes = ? WHERE uuid = ?";
        return _query;
      }
    };
  }

  // Puts every item of the list in one transaction. If any row throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back all rows from this call, so the list is stored whole or
  // not at all. An empty list just commits an empty transaction.
  @Override
  public void insert(final List<MessageDataItem> event) {
    // Throws if the caller is inside a suspending Room transaction, where blocking DAO calls like
    // this one are not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageDataItem.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same adapter as insert, so an existing row that clashes on a unique key is replaced,
  // not kept.
  @Override
  public void insertOrReplace(final MessageDataItem event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageDataItem.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the default method body that MessagesDao carries in its DefaultImpls class inside one
  // transaction. Whatever that body reads and writes through this DAO therefore commits together
  // or not at all. The transactions opened by the inner calls nest inside this one, and any inner
  // failure rolls back the whole.
  @Override
  public void updateByUuidOrInsert(final MessageDataItem event) {
    __db.beginTransaction();
    try {
      // MessagesDao_Impl.this is passed so that the default body calls back into these
      // implementations.
      MessagesDao.DefaultImpls.updateByUuidOrInsert(MessagesDao_Impl.this, event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets sendStatus and errorCode on the row with this uuid. Both columns change in one statement,
  // so a reader never sees the new status with the old error code.
  @Override
  public void updateMessageStatus(final String uuid, final int status, final int errorCode) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The release in the outer finally gives it back even
    // when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageStatus.acquire();
    int _argIndex = 1;
    // Binding follows the placeholders, not the parameter list: status goes to 1, errorCode to 2
    // and uuid to 3, even though uuid is the first argument.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, errorCode);
    _argIndex = 3;
    _stmt.bindString(_argIndex, uuid);
    try {
      // The transaction is opened only after binding, so a bind failure leaves no transaction
      // open. The statement is still released by the outer finally.
      __db.beginTransaction();
      try {
        // A uuid with no row updates zero rows. The affected-row count is discarded, so callers
        // get no sign that nothing matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMessageStatus.release(_stmt);
    }
  }

  // Rewrites sid, sendStatus, index and mediaSize on the row found by uuid. This is how a row
  // first stored under its uuid receives a sid and an index, and the getters by sid and the
  // sid-keyed media updates can reach it only after that.
  @Override
  public void updateByUuid(final String sid, final String uuid, final int status,
      final long index, final Long size) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByUuid.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, sid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, index);
    _argIndex = 4;
    // A null size writes SQL NULL into mediaSize. This clears any earlier value instead of leaving
    // it in place.
    if (size == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, size);
    }
    _argIndex = 5;
    // uuid goes to placeholder 5, the only one in the WHERE clause. The other four parameters fill
    // the SET list in column order.
    _stmt.bindString(_argIndex, uuid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateByUuid.release(_stmt);
    }
  }

  // Deletes by sid only, so a row that still has no sid of its own cannot be reached through this
  // method.
  @Override
  public void deleteBySid(final String sid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySid.acquire();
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
      __preparedStmtOfDeleteBySid.release(_stmt);
    }
  }

  // Sets the stored download state on the rows found by sid. messageSid is bound second because it
  // fills the WHERE placeholder.
  @Override
  public void updateMediaDownloadState(final String messageSid, final int state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMediaDownloadState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 2;
    _stmt.bindString(_argIndex, messageSid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMediaDownloadState.release(_stmt);
    }
  }

  // Stores the byte count as given. It replaces the previous value rather than adding to it, so
  // progress written this way has to be a running total. For example, writing 400 and then 600
  // leaves 600, not 1000.
  @Override
  public void updateMediaDownloadedBytes(final String messageSid, final long bytes) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMediaDownloadedBytes.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bytes);
    _argIndex = 2;
    _stmt.bindString(_argIndex, messageSid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMediaDownloadedBytes.release(_stmt);
    }
  }

  // Overwrites mediaUri on the rows found by sid. path goes through bindString with no null check,
  // unlike the boxed size in updateByUuid.
  @Override
  public void updateMediaDownloadLocation(final String messageSid, final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMediaDownloadLocation.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, path);
    _argIndex = 2;
    _stmt.bindString(_argIndex, messageSid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMediaDownloadLocation.release(_stmt);
    }
  }

  // downloadId is a primitive long here, so this method always writes a number. The column can
  // still hold NULL for rows inserted with a null getMediaDownloadId.
  @Override
  public void updateMediaDownloadId(final String messageSid, final long downloadId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMediaDownloadId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, downloadId);
    _argIndex = 2;
    _stmt.bindString(_argIndex, messageSid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMediaDownloadId.release(_stmt);
    }
  }

  // Rows are found by uuid, matching the upload side of the table rather than the sid-keyed
  // download side.
  @Override
  public void updateMediaUploadStatus(final String uuid, final boolean isUploading) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMediaUploadStatus.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Converts the flag to 1 or 0, the same mapping bind uses for mediaUploading, so both write
    // paths agree with the readers.
    _tmp = isUploading ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, uuid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMediaUploadStatus.release(_stmt);
    }
  }

  // Overwrites mediaUploadedBytes on the row found by uuid. Like the download counter, it replaces
  // the value rather than adding to it.
  @Override
  public void updateMediaUploadedBytes(final String uuid, final long bytes) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMediaUploadedBytes.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bytes);
    _argIndex = 2;
    _stmt.bindString(_argIndex, uuid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMediaUploadedBytes.release(_stmt);
    }
  }

  // Binds the query once per call and returns a factory. Every data source the factory creates
  // pages over that same bound statement, so the conversationSid is fixed for the factory's
  // lifetime.
  @Override
  public DataSource.Factory<Integer, MessageDataItem> getMessagesSorted(
      final String conversationSid) {
    // The sort key is dateCreated for rows with a negative index and index otherwise. Example:
    // rows with index 3, index 7, and index -1 with dateCreated 5 get keys 3, 7 and 5, so they are
    // listed as index 3, then the negative-index row, then index 7. Because both kinds of value
    // share one key, where negative-index rows land depends on the numeric ranges of index and
    // dateCreated.
    final String _sql = "SELECT * FROM message_table WHERE conversationSid = ? ORDER BY CASE WHEN `index` < 0 THEN dateCreated ELSE `index` END ASC";
    // Reserves one bind slot for the single conversationSid placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, conversationSid);
    return new DataSource.Factory<Integer, MessageDataItem>() {
      @Override
      public LimitOffsetDataSource<MessageDataItem> create() {
        // false means pages are not read inside a transaction. true registers the invalidation
        // observer on message_table at once, so any write to that table through this database
        // invalidates the source, and the paging library then asks the factory for a new one.
        // Pages are cut from the query with LIMIT and OFFSET.
        return new LimitOffsetDataSource<MessageDataItem>(__db, _statement, false, true, "message_table") {
          @Override
          protected List<MessageDataItem> convertRows(Cursor cursor) {
            // getColumnIndexOrThrow throws when the result lacks a column. This surfaces a table
            // that does not match the entity instead of reading from the wrong position.
            final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(cursor, "sid");
            final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(cursor, "conversationSid");
            final int _cursorIndexOfParticipantSid = CursorUtil.getColumnIndexOrThrow(cursor, "participantSid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(cursor, "author");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(cursor, "index");
            final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(cursor, "attributes");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
            final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(cursor, "sendStatus");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            final int _cursorIndexOfMediaSid = CursorUtil.getColumnIndexOrThrow(cursor, "mediaSid");
            final int _cursorIndexOfMediaFileName = CursorUtil.getColumnIndexOrThrow(cursor, "mediaFileName");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(cursor, "mediaSize");
            final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(cursor, "mediaUri");
            final int _cursorIndexOfMediaDownloadId = CursorUtil.getColumnIndexOrThrow(cursor, "mediaDownloadId");
            final int _cursorIndexOfMediaDownloadedBytes = CursorUtil.getColumnIndexOrThrow(cursor, "mediaDownloadedBytes");
            final int _cursorIndexOfMediaDownloadState = CursorUtil.getColumnIndexOrThrow(cursor, "mediaDownloadState");
            final int _cursorIndexOfMediaUploading = CursorUtil.getColumnIndexOrThrow(cursor, "mediaUploading");
            final int _cursorIndexOfMediaUploadedBytes = CursorUtil.getColumnIndexOrThrow(cursor, "mediaUploadedBytes");
            final int _cursorIndexOfMediaUploadUri = CursorUtil.getColumnIndexOrThrow(cursor, "mediaUploadUri");
            final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(cursor, "errorCode");
            // The capacity matches the row count of this page's cursor, so the list does not grow
            // while it is filled.
            final List<MessageDataItem> _result = new ArrayList<MessageDataItem>(cursor.getCount());
            // The cursor starts before its first row, so moveToNext visits each row once. An empty
            // page gives an empty list.
            while(cursor.moveToNext()) {
              final MessageDataItem _item;
              final String _tmpSid;
              _tmpSid = cursor.getString(_cursorIndexOfSid);
              final String _tmpConversationSid;
              _tmpConversationSid = cursor.getString(_cursorIndexOfConversationSid);
              final String _tmpParticipantSid;
              // Nullable columns are tested with isNull before reading, so SQL NULL becomes Java
              // null. getLong on a NULL column would not yield null for the boxed fields.
              if (cursor.isNull(_cursorIndexOfParticipantSid)) {
                _tmpParticipantSid = null;
              } else {
                _tmpParticipantSid = cursor.getString(_cursorIndexOfParticipantSid);
              }
              final int _tmpType;
              _tmpType = cursor.getInt(_cursorIndexOfType);
              final String _tmpAuthor;
              _tmpAuthor = cursor.getString(_cursorIndexOfAuthor);
              final long _tmpDateCreated;
              _tmpDateCreated = cursor.getLong(_cursorIndexOfDateCreated);
              final String _tmpBody;
              if (cursor.isNull(_cursorIndexOfBody)) {
                _tmpBody = null;
              } else {
                _tmpBody = cursor.getString(_cursorIndexOfBody);
              }
              final long _tmpIndex;
              // index is read as a long and may be negative. Those negative values are the rows
              // that the ORDER BY places by dateCreated.
              _tmpIndex = cursor.getLong(_cursorIndexOfIndex);
              final String _tmpAttributes;
              _tmpAttributes = cursor.getString(_cursorIndexOfAttributes);
              final int _tmpDirection;
              _tmpDirection = cursor.getInt(_cursorIndexOfDirection);
              final int _tmpSendStatus;
              _tmpSendStatus = cursor.getInt(_cursorIndexOfSendStatus);
              final String _tmpUuid;
              _tmpUuid = cursor.getString(_cursorIndexOfUuid);
              final String _tmpMediaSid;
              if (cursor.isNull(_cursorIndexOfMediaSid)) {
                _tmpMediaSid = null;
              } else {
                _tmpMediaSid = cursor.getString(_cursorIndexOfMediaSid);
              }
              final String _tmpMediaFileName;
              if (cursor.isNull(_cursorIndexOfMediaFileName)) {
                _tmpMediaFileName = null;
              } else {
                _tmpMediaFileName = cursor.getString(_cursorIndexOfMediaFileName);
              }
              final String _tmpMediaType;
              if (cursor.isNull(_cursorIndexOfMediaType)) {
                _tmpMediaType = null;
              } else {
                _tmpMediaType = cursor.getString(_cursorIndexOfMediaType);
              }
              // The boxed Long fields keep the difference between an absent value and 0, mirroring
              // the null branches in bind.
              final Long _tmpMediaSize;
              if (cursor.isNull(_cursorIndexOfMediaSize)) {
                _tmpMediaSize = null;
              } else {
                _tmpMediaSize = cursor.getLong(_cursorIndexOfMediaSize);
              }
              final String _tmpMediaUri;
              if (cursor.isNull(_cursorIndexOfMediaUri)) {
                _tmpMediaUri = null;
              } else {
                _tmpMediaUri = cursor.getString(_cursorIndexOfMediaUri);
              }
              final Long _tmpMediaDownloadId;
              if (cursor.isNull(_cursorIndexOfMediaDownloadId)) {
                _tmpMediaDownloadId = null;
              } else {
                _tmpMediaDownloadId = cursor.getLong(_cursorIndexOfMediaDownloadId);
              }
              final Long _tmpMediaDownloadedBytes;
              if (cursor.isNull(_cursorIndexOfMediaDownloadedBytes)) {
                _tmpMediaDownloadedBytes = null;
              } else {
                _tmpMediaDownloadedBytes = cursor.getLong(_cursorIndexOfMediaDownloadedBytes);
              }
              final int _tmpMediaDownloadState;
              _tmpMediaDownloadState = cursor.getInt(_cursorIndexOfMediaDownloadState);
              final boolean _tmpMediaUploading;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfMediaUploading);
              // Any nonzero stored value reads as true, which matches the 1 and 0 written by bind
              // and updateMediaUploadStatus.
              _tmpMediaUploading = _tmp != 0;
              final Long _tmpMediaUploadedBytes;
              if (cursor.isNull(_cursorIndexOfMediaUploadedBytes)) {
                _tmpMediaUploadedBytes = null;
              } else {
                _tmpMediaUploadedBytes = cursor.getLong(_cursorIndexOfMediaUploadedBytes);
              }
              final String _tmpMediaUploadUri;
              if (cursor.isNull(_cursorIndexOfMediaUploadUri)) {
                _tmpMediaUploadUri = null;
              } else {
                _tmpMediaUploadUri = cursor.getString(_cursorIndexOfMediaUploadUri);
              }
              final int _tmpErrorCode;
              _tmpErrorCode = cursor.getInt(_cursorIndexOfErrorCode);
              // The arguments follow the constructor's parameter order, which matches the column
              // order of the insert statement. Swapping two arguments of the same type would still
              // compile but would silently mix up fields.
              _item = new MessageDataItem(_tmpSid,_tmpConversationSid,_tmpParticipantSid,_tmpType,_tmpAuthor,_tmpDateCreated,_tmpBody,_tmpIndex,_tmpAttributes,_tmpDirection,_tmpSendStatus,_tmpUuid,_tmpMediaSid,_tmpMediaFileName,_tmpMediaType,_tmpMediaSize,_tmpMediaUri,_tmpMediaDownloadId,_tmpMediaDownloadedBytes,_tmpMediaDownloadState,_tmpMediaUploading,_tmpMediaUploadedBytes,_tmpMediaUploadUri,_tmpErrorCode);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Uses the same sort key as getMessagesSorted, but descending with LIMIT 1, so it returns the
  // row the paged list shows last. With the example keys 3, 7 and 5, it returns the index 7 row.
  @Override
  public MessageDataItem getLastMessage(final String conversationSid) {
    final String _sql = "SELECT * FROM message_table WHERE conversationSid = ? ORDER BY CASE WHEN `index` < 0 THEN dateCreated ELSE `index` END DESC LIMIT 1";
    // The RoomSQLiteQuery comes from a shared pool. The release in the finally block below returns
    // it there.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, conversationSid);
    __db.assertNotSuspendingTransaction();
    // false asks for no in-memory copy of the cursor, and null passes no cancellation signal, so
    // the query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationSid");
      final int _cursorIndexOfParticipantSid = CursorUtil.getColumnIndexOrThrow(_cursor, "participantSid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfMediaSid = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaSid");
      final int _cursorIndexOfMediaFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFileName");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaSize");
      final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
      final int _cursorIndexOfMediaDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaDownloadId");
      final int _cursorIndexOfMediaDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaDownloadedBytes");
      final int _cursorIndexOfMediaDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaDownloadState");
      final int _cursorIndexOfMediaUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUploading");
      final int _cursorIndexOfMediaUploadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUploadedBytes");
      final int _cursorIndexOfMediaUploadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUploadUri");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final MessageDataItem _result;
      // A conversation with no rows gives an empty cursor, and the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        final String _tmpConversationSid;
        _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
        final String _tmpParticipantSid;
        if (_cursor.isNull(_cursorIndexOfParticipantSid)) {
          _tmpParticipantSid = null;
        } else {
          _tmpParticipantSid = _cursor.getString(_cursorIndexOfParticipantSid);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final long _tmpDateCreated;
        _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final long _tmpIndex;
        _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        final String _tmpAttributes;
        _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
        final int _tmpDirection;
        _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpMediaSid;
        if (_cursor.isNull(_cursorIndexOfMediaSid)) {
          _tmpMediaSid = null;
        } else {
          _tmpMediaSid = _cursor.getString(_cursorIndexOfMediaSid);
        }
        final String _tmpMediaFileName;
        if (_cursor.isNull(_cursorIndexOfMediaFileName)) {
          _tmpMediaFileName = null;
        } else {
          _tmpMediaFileName = _cursor.getString(_cursorIndexOfMediaFileName);
        }
        final String _tmpMediaType;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpMediaType = null;
        } else {
          _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        }
        final Long _tmpMediaSize;
        if (_cursor.isNull(_cursorIndexOfMediaSize)) {
          _tmpMediaSize = null;
        } else {
          _tmpMediaSize = _cursor.getLong(_cursorIndexOfMediaSize);
        }
        final String _tmpMediaUri;
        if (_cursor.isNull(_cursorIndexOfMediaUri)) {
          _tmpMediaUri = null;
        } else {
          _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
        }
        final Long _tmpMediaDownloadId;
        if (_cursor.isNull(_cursorIndexOfMediaDownloadId)) {
          _tmpMediaDownloadId = null;
        } else {
          _tmpMediaDownloadId = _cursor.getLong(_cursorIndexOfMediaDownloadId);
        }
        final Long _tmpMediaDownloadedBytes;
        if (_cursor.isNull(_cursorIndexOfMediaDownloadedBytes)) {
          _tmpMediaDownloadedBytes = null;
        } else {
          _tmpMediaDownloadedBytes = _cursor.getLong(_cursorIndexOfMediaDownloadedBytes);
        }
        final int _tmpMediaDownloadState;
        _tmpMediaDownloadState = _cursor.getInt(_cursorIndexOfMediaDownloadState);
        final boolean _tmpMediaUploading;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMediaUploading);
        _tmpMediaUploading = _tmp != 0;
        final Long _tmpMediaUploadedBytes;
        if (_cursor.isNull(_cursorIndexOfMediaUploadedBytes)) {
          _tmpMediaUploadedBytes = null;
        } else {
          _tmpMediaUploadedBytes = _cursor.getLong(_cursorIndexOfMediaUploadedBytes);
        }
        final String _tmpMediaUploadUri;
        if (_cursor.isNull(_cursorIndexOfMediaUploadUri)) {
          _tmpMediaUploadUri = null;
        } else {
          _tmpMediaUploadUri = _cursor.getString(_cursorIndexOfMediaUploadUri);
        }
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        _result = new MessageDataItem(_tmpSid,_tmpConversationSid,_tmpParticipantSid,_tmpType,_tmpAuthor,_tmpDateCreated,_tmpBody,_tmpIndex,_tmpAttributes,_tmpDirection,_tmpSendStatus,_tmpUuid,_tmpMediaSid,_tmpMediaFileName,_tmpMediaType,_tmpMediaSize,_tmpMediaUri,_tmpMediaDownloadId,_tmpMediaDownloadedBytes,_tmpMediaDownloadState,_tmpMediaUploading,_tmpMediaUploadedBytes,_tmpMediaUploadUri,_tmpErrorCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so both are given back even
      // if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row the cursor yields for this sid, or null when there is none. The query
  // has no ORDER BY, so if several rows shared a sid, which one comes first is up to SQLite.
  @Override
  public MessageDataItem getMessageBySid(final String sid) {
    final String _sql = "SELECT * FROM message_table WHERE sid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, sid);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cancellation signal, so it blocks until the lookup
    // finishes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationSid");
      final int _cursorIndexOfParticipantSid = CursorUtil.getColumnIndexOrThrow(_cursor, "participantSid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfMediaSid = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaSid");
      final int _cursorIndexOfMediaFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFileName");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaSize");
      final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
      final int _cursorIndexOfMediaDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaDownloadId");
      final int _cursorIndexOfMediaDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaDownloadedBytes");
      final int _cursorIndexOfMediaDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaDownloadState");
      final int _cursorIndexOfMediaUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUploading");
      final int _cursorIndexOfMediaUploadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUploadedBytes");
      final int _cursorIndexOfMediaUploadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUploadUri");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final MessageDataItem _result;
      // Only the first row is read. Any further rows for the same sid are ignored when the cursor
      // is closed.
      if(_cursor.moveToFirst()) {
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        final String _tmpConversationSid;
        _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
        final String _tmpParticipantSid;
        if (_cursor.isNull(_cursorIndexOfParticipantSid)) {
          _tmpParticipantSid = null;
        } else {
          _tmpParticipantSid = _cursor.getString(_cursorIndexOfParticipantSid);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final long _tmpDateCreated;
        _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final long _tmpIndex;
        _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        final String _tmpAttributes;
        _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
        final int _tmpDirection;
        _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpMediaSid;
        if (_cursor.isNull(_cursorIndexOfMediaSid)) {
          _tmpMediaSid = null;
        } else {
          _tmpMediaSid = _cursor.getString(_cursorIndexOfMediaSid);
        }
        final String _tmpMediaFileName;
        if (_cursor.isNull(_cursorIndexOfMediaFileName)) {
          _tmpMediaFileName = null;
        } else {
          _tmpMediaFileName = _cursor.getString(_cursorIndexOfMediaFileName);
        }
        final String _tmpMediaType;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpMediaType = null;
        } else {
          _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        }
        final Long _tmpMediaSize;
        if (_cursor.isNull(_cursorIndexOfMediaSize)) {
          _tmpMediaSize = null;
        } else {
          _tmpMediaSize = _cursor.getLong(_cursorIndexOfMediaSize);
        }
        final String _tmpMediaUri;
        if (_cursor.isNull(_cursorIndexOfMediaUri)) {
          _tmpMediaUri = null;
        } else {
          _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
        }
        final Long _tmpMediaDownloadId;
        if (_cursor.isNull(_cursorIndexOfMediaDownloadId)) {
          _tmpMediaDownloadId = null;
        } else {
          _tmpMediaDownloadId = _cursor.getLong(_cursorIndexOfMediaDownloadId);
        }
        final Long _tmpMediaDownloadedBytes;
        if (_cursor.isNull(_cursorIndexOfMediaDownloadedBytes)) {
          _tmpMediaDownloadedBytes = null;
        } else {
          _tmpMediaDownloadedBytes = _cursor.getLong(_cursorIndexOfMediaDownloadedBytes);
        }
        final int _tmpMediaDownloadState;
        _tmpMediaDownloadState = _cursor.getInt(_cursorIndexOfMediaDownloadState);
        final boolean _tmpMediaUploading;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMediaUploading);
        // Nonzero means uploading, the same rule the paged reader applies.
        _tmpMediaUploading = _tmp != 0;
        final Long _tmpMediaUploadedBytes;
        if (_cursor.isNull(_cursorIndexOfMediaUploadedBytes)) {
          _tmpMediaUploadedBytes = null;
        } else {
          _tmpMediaUploadedBytes = _cursor.getLong(_cursorIndexOfMediaUploadedBytes);
        }
        final String _tmpMediaUploadUri;
        if (_cursor.isNull(_cursorIndexOfMediaUploadUri)) {
          _tmpMediaUploadUri = null;
        } else {
          _tmpMediaUploadUri = _cursor.getString(_cursorIndexOfMediaUploadUri);
        }
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        _result = new MessageDataItem(_tmpSid,_tmpConversationSid,_tmpParticipantSid,_tmpType,_tmpAuthor,_tmpDateCreated,_tmpBody,_tmpIndex,_tmpAttributes,_tmpDirection,_tmpSendStatus,_tmpUuid,_tmpMediaSid,_tmpMediaFileName,_tmpMediaType,_tmpMediaSize,_tmpMediaUri,_tmpMediaDownloadId,_tmpMediaDownloadedBytes,_tmpMediaDownloadState,_tmpMediaUploading,_tmpMediaUploadedBytes,_tmpMediaUploadUri,_tmpErrorCode);
      } else {
        _result = null;
      }
      // The result is null both when no row matches and when the sid itself is not stored, so
      // callers cannot tell these two cases apart.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks a row up by uuid, the same key used by updateMessageStatus, updateByUuid and the two
  // upload statements. This makes it the getter that can reach a row before a sid has been written
  // to it. Returns null when nothing matches.
  @Override
  public MessageDataItem getMessageByUuid(final String uuid) {
    final String _sql = "SELECT * FROM message_table WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationSid");
      final int _cursorIndexOfParticipantSid = CursorUtil.getColumnIndexOrThrow(_cursor, "participantSid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfMediaSid = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaSid");
      final int _cursorIndexOfMediaFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFileName");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfMediaSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaSize");
      final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
      final int _cursorIndexOfMediaDownloadId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaDownloadId");
      final int _cursorIndexOfMediaDownloadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaDownloadedBytes");
      final int _cursorIndexOfMediaDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaDownloadState");
      final int _cursorIndexOfMediaUploading = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUploading");
      final int _cursorIndexOfMediaUploadedBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUploadedBytes");
      final int _cursorIndexOfMediaUploadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUploadUri");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final MessageDataItem _result;
      // The mapping below is the same as in getMessageBySid. A change to the column set must be
      // made in all three single-row readers and in convertRows alike.
      if(_cursor.moveToFirst()) {
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        final String _tmpConversationSid;
        _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
        final String _tmpParticipantSid;
        if (_cursor.isNull(_cursorIndexOfParticipantSid)) {
          _tmpParticipantSid = null;
        } else {
          _tmpParticipantSid = _cursor.getString(_cursorIndexOfParticipantSid);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final long _tmpDateCreated;
        _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final long _tmpIndex;
        _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        final String _tmpAttributes;
        _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
        final int _tmpDirection;
        _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpMediaSid;
        if (_cursor.isNull(_cursorIndexOfMediaSid)) {
          _tmpMediaSid = null;
        } else {
          _tmpMediaSid = _cursor.getString(_cursorIndexOfMediaSid);
        }
        final String _tmpMediaFileName;
        if (_cursor.isNull(_cursorIndexOfMediaFileName)) {
          _tmpMediaFileName = null;
        } else {
          _tmpMediaFileName = _cursor.getString(_cursorIndexOfMediaFileName);
        }
        final String _tmpMediaType;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpMediaType = null;
        } else {
          _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        }
        final Long _tmpMediaSize;
        if (_cursor.isNull(_cursorIndexOfMediaSize)) {
          _tmpMediaSize = null;
        } else {
          _tmpMediaSize = _cursor.getLong(_cursorIndexOfMediaSize);
        }
        final String _tmpMediaUri;
        if (_cursor.isNull(_cursorIndexOfMediaUri)) {
          _tmpMediaUri = null;
        } else {
          _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
        }
        final Long _tmpMediaDownloadId;
        if (_cursor.isNull(_cursorIndexOfMediaDownloadId)) {
          _tmpMediaDownloadId = null;
        } else {
          _tmpMediaDownloadId = _cursor.getLong(_cursorIndexOfMediaDownloadId);
        }
        final Long _tmpMediaDownloadedBytes;
        if (_cursor.isNull(_cursorIndexOfMediaDownloadedBytes)) {
          _tmpMediaDownloadedBytes = null;
        } else {
          _tmpMediaDownloadedBytes = _cursor.getLong(_cursorIndexOfMediaDownloadedBytes);
        }
        final int _tmpMediaDownloadState;
        _tmpMediaDownloadState = _cursor.getInt(_cursorIndexOfMediaDownloadState);
        final boolean _tmpMediaUploading;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMediaUploading);
        _tmpMediaUploading = _tmp != 0;
        final Long _tmpMediaUploadedBytes;
        if (_cursor.isNull(_cursorIndexOfMediaUploadedBytes)) {
          _tmpMediaUploadedBytes = null;
        } else {
          _tmpMediaUploadedBytes = _cursor.getLong(_cursorIndexOfMediaUploadedBytes);
        }
        final String _tmpMediaUploadUri;
        if (_cursor.isNull(_cursorIndexOfMediaUploadUri)) {
          _tmpMediaUploadUri = null;
        } else {
          _tmpMediaUploadUri = _cursor.getString(_cursorIndexOfMediaUploadUri);
        }
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        _result = new MessageDataItem(_tmpSid,_tmpConversationSid,_tmpParticipantSid,_tmpType,_tmpAuthor,_tmpDateCreated,_tmpBody,_tmpIndex,_tmpAttributes,_tmpDirection,_tmpSendStatus,_tmpUuid,_tmpMediaSid,_tmpMediaFileName,_tmpMediaType,_tmpMediaSize,_tmpMediaUri,_tmpMediaDownloadId,_tmpMediaDownloadedBytes,_tmpMediaDownloadState,_tmpMediaUploading,_tmpMediaUploadedBytes,_tmpMediaUploadUri,_tmpErrorCode);
      } else {
        _result = null;
      }
      // The row is fully copied into the returned object before the cursor closes, so the result
      // stays valid afterwards.
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even when a column read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no TypeConverter classes are involved. Every column maps
  // straight to an SQLite type, and the boolean and boxed Long fields are converted inline in the
  // binders and readers above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
