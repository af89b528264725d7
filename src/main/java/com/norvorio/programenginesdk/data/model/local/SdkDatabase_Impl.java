/*
 * Implements SdkDatabase on Room's open helper. On first open it runs the table DDL and records an
 * identity hash. On later opens it checks the stored hash and compares each table's live shape
 * with the expected TableInfo. It also creates the three DAOs lazily. TABLES, CREATE_SQL and the
 * two TableInfo builders describe the same four tables and must change together, since creation,
 * validation, invalidation tracking and clearing each read a different one of them.
 */
package com.norvorio.programenginesdk.data.model.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.norvorio.programenginesdk.data.model.local.dao.ColorDao;
import com.norvorio.programenginesdk.data.model.local.dao.ColorDao_Impl;
import com.norvorio.programenginesdk.data.model.local.dao.FontDao;
import com.norvorio.programenginesdk.data.model.local.dao.FontDao_Impl;
import com.norvorio.programenginesdk.data.model.local.dao.StringDao;
import com.norvorio.programenginesdk.data.model.local.dao.StringDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of SdkDatabase (version 1): the tables SdkLightColor, SdkDarkColor,
 * SdkStrings and SdkFonts, with the columns the *Dao_Impl classes read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SdkDatabase_Impl extends SdkDatabase {
  // These names drive dropping, invalidation tracking and clearing, so a table missing here is
  // skipped by all three while still being created from CREATE_SQL.
  private static final String[] TABLES = {"SdkLightColor", "SdkDarkColor", "SdkStrings", "SdkFonts"};

  // Each table keys on a NOT NULL text key, so it holds one row per key. Column types and NOT NULL
  // flags must match keyValueTable and fontsTable exactly, or onValidateSchema rejects the
  // database on open.
  private static final String[] CREATE_SQL = {
      "CREATE TABLE IF NOT EXISTS `SdkLightColor` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))",
      "CREATE TABLE IF NOT EXISTS `SdkDarkColor` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))",
      "CREATE TABLE IF NOT EXISTS `SdkStrings` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))",
      "CREATE TABLE IF NOT EXISTS `SdkFonts` (`key` TEXT NOT NULL, `font` TEXT NOT NULL, `style` TEXT, `size` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `line_height` REAL, `letter` REAL, PRIMARY KEY(`key`))"
  };

  // The hash is written into room_master_table on creation. It is passed to RoomOpenHelper as both
  // the expected and the legacy hash, which are checked against the stored value on open.
  private static final String IDENTITY_HASH = "5d1f3c0a9b7e4f2a8c6d0e1b3a5f7c9e";

  // The three DAO fields are volatile so that the unlocked read in the getters below sees a fully
  // built instance, even when another thread created it under the lock.
  private volatile ColorDao _colorDao;

  private volatile FontDao _fontDao;

  private volatile StringDao _stringDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1 is given to the delegate. getAutoMigrations and getRequiredAutoMigrationSpecs
    // return empty collections, so this class supplies no migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String _sql : CREATE_SQL) {
          db.execSQL(_sql);
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single hash row, even if this runs again
        // over an existing master table.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final TableInfo[] _expected = {
            keyValueTable("SdkLightColor"),
            keyValueTable("SdkDarkColor"),
            keyValueTable("SdkStrings"),
            fontsTable()
        };
        // The loop returns on the first table whose live TableInfo differs. For a changed font
        // column the message starts "SdkFonts(SdkFonts)." and is followed by the expected and
        // found descriptions. A false result makes RoomOpenHelper fail the open with that message.
        for (TableInfo _info : _expected) {
          final TableInfo _existing = TableInfo.read(db, _info.name);
          if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, _info.name + "(" + _info.name + ").\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // config.name becomes the database file name; Room passes a null name for an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // Each Column takes a name, SQL type, NOT NULL flag, position in the primary key (1 for key, 0
  // for a column outside it), default value and origin.
  private static TableInfo keyValueTable(String name) {
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(2);
    _columns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    return new TableInfo(name, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
  }

  // The NOT NULL flags mirror the CREATE statement: key, font, size and weight are required, while
  // style, line_height and letter may be null.
  private static TableInfo fontsTable() {
    final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(7);
    _columns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("font", new TableInfo.Column("font", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("style", new TableInfo.Column("style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("line_height", new TableInfo.Column("line_height", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columns.put("letter", new TableInfo.Column("letter", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    return new TableInfo("SdkFonts", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // CREATE_SQL defines no FTS or view tables, so both maps are empty and the tracker watches the
    // four names in TABLES.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Room's assertNotMainThread throws on the main thread unless main-thread queries were allowed
    // on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs run in one transaction, so a failure part way through leaves every table
      // as it was.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, after the transaction ends. VACUUM is skipped
      // while an outer transaction is still open, because SQLite refuses to vacuum inside a
      // transaction.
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
    // Each DAO is mapped to the converter classes its implementation reports, for Room to match
    // against the converters given on the builder.
    _typeConvertersMap.put(ColorDao.class, ColorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FontDao.class, FontDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StringDao.class, StringDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ColorDao getColorDao() {
    // This is double-checked lazy creation: the first read skips the lock once the DAO exists, and
    // the second check under the lock stops two threads from each building one. getFontDao and
    // getStringDao follow the same pattern.
    if (_colorDao != null) {
      return _colorDao;
    } else {
      synchronized(this) {
        if(_colorDao == null) {
          _colorDao = new ColorDao_Impl(this);
        }
        return _colorDao;
      }
    }
  }

  @Override
  public FontDao getFontDao() {
    if (_fontDao != null) {
      return _fontDao;
    } else {
      synchronized(this) {
        if(_fontDao == null) {
          _fontDao = new FontDao_Impl(this);
        }
        return _fontDao;
      }
    }
  }

  @Override
  public StringDao getStringDao() {
    if (_stringDao != null) {
      return _stringDao;
    } else {
      synchronized(this) {
        if(_stringDao == null) {
          _stringDao = new StringDao_Impl(this);
        }
        return _stringDao;
      }
    }
  }
}
