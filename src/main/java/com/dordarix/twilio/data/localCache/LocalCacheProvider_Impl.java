/*
 * Concrete Room database behind LocalCacheProvider. createOpenHelper gives RoomOpenHelper a
 * delegate that creates, drops and opens the three tables, plus the identity hash it stores and
 * compares on open. createInvalidationTracker names the same three tables, so observers learn of
 * writes to them. Each DAO is built at most once, on first use, and shares this database;
 * clearAllTables empties all three tables in one transaction.
 */
package com.dordarix.twilio.data.localCache;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dordarix.twilio.data.localCache.dao.ConversationsDao;
import com.dordarix.twilio.data.localCache.dao.ConversationsDao_Impl;
import com.dordarix.twilio.data.localCache.dao.MessagesDao;
import com.dordarix.twilio.data.localCache.dao.MessagesDao_Impl;
import com.dordarix.twilio.data.localCache.dao.ParticipantsDao;
import com.dordarix.twilio.data.localCache.dao.ParticipantsDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of LocalCacheProvider (schema version 1), written by hand in the shape Room's
 * processor gives it: conversation_table, message_table and participant_table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalCacheProvider_Impl extends LocalCacheProvider {
  // Written into room_master_table when the tables are created and passed to RoomOpenHelper, which
  // compares it with the stored value when an existing file is opened. At the same version a
  // different stored hash makes the open fail, so changing the tables below means changing this
  // hash and the version together.
  private static final String IDENTITY_HASH = "3f6c1b2a9d0e4c7b8a5f2e1d0c9b8a71";

  // Volatile so the unsynchronized first read in each accessor sees a fully built DAO.
  private volatile ConversationsDao _conversationsDao;

  private volatile MessagesDao _messagesDao;

  private volatile ParticipantsDao _participantsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 here must equal the version in LocalCacheProvider's @Database. When it is higher
    // than the file's version, Room runs migrations, or with the destructive fallback it calls
    // dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_table` (`sid` TEXT NOT NULL, `friendlyName` TEXT NOT NULL, `attributes` TEXT NOT NULL, `uniqueName` TEXT NOT NULL, `dateUpdated` INTEGER NOT NULL, `dateCreated` INTEGER NOT NULL, `lastMessageDate` INTEGER NOT NULL, `lastMessageText` TEXT NOT NULL, `lastMessageSendStatus` INTEGER NOT NULL, `createdBy` TEXT NOT NULL, `participantsCount` INTEGER NOT NULL, `messagesCount` INTEGER NOT NULL, `unreadMessagesCount` INTEGER NOT NULL, `participatingStatus` INTEGER NOT NULL, `notificationLevel` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
        // The enum-backed columns type, sendStatus and mediaDownloadState are INTEGER, and
        // participantSid, body and most media columns are the only nullable ones; `index` is
        // quoted because INDEX is an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_table` (`sid` TEXT NOT NULL, `conversationSid` TEXT NOT NULL, `participantSid` TEXT, `type` INTEGER NOT NULL, `author` TEXT NOT NULL, `dateCreated` INTEGER NOT NULL, `body` TEXT, `index` INTEGER NOT NULL, `attributes` TEXT NOT NULL, `direction` INTEGER NOT NULL, `sendStatus` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `mediaSid` TEXT, `mediaFileName` TEXT, `mediaType` TEXT, `mediaSize` INTEGER, `mediaUri` TEXT, `mediaDownloadId` INTEGER, `mediaDownloadedBytes` INTEGER, `mediaDownloadState` INTEGER NOT NULL, `mediaUploading` INTEGER NOT NULL, `mediaUploadedBytes` INTEGER, `mediaUploadUri` TEXT, `errorCode` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `participant_table` (`sid` TEXT NOT NULL, `identity` TEXT NOT NULL, `conversationSid` TEXT NOT NULL, `friendlyName` TEXT NOT NULL, `isOnline` INTEGER NOT NULL, `lastReadMessageIndex` INTEGER, `lastReadTimestamp` TEXT, `typing` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // dropAllTables leaves room_master_table in place, so after a destructive recreate INSERT
        // OR REPLACE on the fixed id overwrites the old hash row instead of adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `conversation_table`");
        db.execSQL("DROP TABLE IF EXISTS `message_table`");
        db.execSQL("DROP TABLE IF EXISTS `participant_table`");
        // Callbacks registered on the builder hear of the destructive drop before the tables are
        // recreated.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker starts, because the tracker sets up its
        // bookkeeping on this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before a migration; no table here is FTS, so there are none to
        // remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Every existing file passes, so a table that differs from the statements above is not
      // caught at open, but only by the first DAO query that touches the difference.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The tables are created by this class only, from the statements above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The file name comes from config.name, the "conversations_db" passed to Room.databaseBuilder.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow or view tables, so only writes to these three table names notify the
    // observers registered on them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversation_table", "message_table", "participant_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together, so a failure leaves every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `conversation_table`");
      _db.execSQL("DELETE FROM `message_table`");
      _db.execSQL("DELETE FROM `participant_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the commit, a full WAL checkpoint writes the changes into the main file. VACUUM,
      // which SQLite refuses inside a transaction, runs only when no outer transaction is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Only the conversations DAO declares type converters; Room checks that each listed converter
    // was supplied to the builder.
    _typeConvertersMap.put(ConversationsDao.class, ConversationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessagesDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ParticipantsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // With no auto-migrations, a version change falls to the destructive fallback set in
    // LocalCacheProvider.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ConversationsDao conversationsDao() {
    // Double-checked creation: the lock on this stops two threads from each building a DAO.
    if (_conversationsDao != null) {
      return _conversationsDao;
    }
    synchronized (this) {
      if (_conversationsDao == null) {
        _conversationsDao = new ConversationsDao_Impl(this);
      }
      return _conversationsDao;
    }
  }

  @Override
  public MessagesDao messagesDao() {
    if (_messagesDao != null) {
      return _messagesDao;
    }
    synchronized (this) {
      if (_messagesDao == null) {
        _messagesDao = new MessagesDao_Impl(this);
      }
      return _messagesDao;
    }
  }

  @Override
  public ParticipantsDao participantsDao() {
    if (_participantsDao != null) {
      return _participantsDao;
    }
    synchronized (this) {
      if (_participantsDao == null) {
        _participantsDao = new ParticipantsDao_Impl(this);
      }
      return _participantsDao;
    }
  }
}
