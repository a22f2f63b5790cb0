/*
 * Opens and checks the SQLite file behind SQLDatabase. createOpenHelper wraps a delegate that
 * creates both tables in a fresh file, drops them on a destructive migration, and on each open
 * checks column by column that city_table and area_table match the entities. It also wires the
 * invalidation tracker once the file is open. The two DAOs are built lazily and kept per database
 * instance, and clearAllTables empties both tables in one transaction.
 */
package com.fensazo.weatherforecast.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The SQLDatabase that Room.databaseBuilder finds by name, written in the form Room 2.6.1 generates.
 * Schema version 2: city_table (district added by MIGRATION_1_2) and area_table.
 */
public final class SQLDatabase_Impl extends SQLDatabase {
  /**
   * Marked volatile so that a DAO stored under the lock in city() or area() is seen fully built by
   * threads that read it without the lock.
   */
  private volatile CityDao _cityDao;

  private volatile AreaDao _areaDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 2 is the schema version; a file stored at a lower version is taken through the configured
    // migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The column set and NOT NULL flags here must match what onValidateSchema expects, or a
        // fresh file fails validation on its first open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `city_table` (`weather` TEXT NOT NULL, `temp` TEXT NOT NULL, `max_temp` TEXT NOT NULL, `min_temp` TEXT NOT NULL, `img` INTEGER NOT NULL, `city` TEXT NOT NULL, `quality` TEXT NOT NULL, `district` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `area_table` (`id` INTEGER NOT NULL, `name` TEXT, `parentid` INTEGER NOT NULL, `parentname` TEXT, `topid` INTEGER NOT NULL, `topname` TEXT, `depth` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Storing the identity hash lets a later open tell whether the file was built from this
        // same schema; 42 is the fixed key of that single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd361e7cb24ec36007c2ef4b4eee9a5f3')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `city_table`");
        db.execSQL("DROP TABLE IF EXISTS `area_table`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Runs on every open: it keeps the handle, then lets the tracker set up change tracking
        // before user callbacks see the database.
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
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Drops the triggers Room keeps for full-text tables before a migration runs; neither
        // table here is a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected city_table: every column is NOT NULL, id is the only primary-key column
        // (position 1), and there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsCityTable = new HashMap<String, TableInfo.Column>(9);
        _columnsCityTable.put("weather", new TableInfo.Column("weather", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityTable.put("temp", new TableInfo.Column("temp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityTable.put("max_temp", new TableInfo.Column("max_temp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityTable.put("min_temp", new TableInfo.Column("min_temp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityTable.put("img", new TableInfo.Column("img", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityTable.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityTable.put("quality", new TableInfo.Column("quality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityTable.put("district", new TableInfo.Column("district", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCityTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCityTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCityTable = new TableInfo("city_table", _columnsCityTable, _foreignKeysCityTable, _indicesCityTable);
        // Reads the table as it exists in the file; any difference in name, type, nullability or
        // key fails the open, and the message shows both descriptions.
        final TableInfo _existingCityTable = TableInfo.read(db, "city_table");
        if (!_infoCityTable.equals(_existingCityTable)) {
          return new RoomOpenHelper.ValidationResult(false, "city_table(com.fensazo.weatherforecast.db.CityModel).\n"
                  + " Expected:\n" + _infoCityTable + "\n"
                  + " Found:\n" + _existingCityTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAreaTable = new HashMap<String, TableInfo.Column>(7);
        _columnsAreaTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike city_table, the four text columns here are nullable, matching the String? fields
        // of AreaModel.
        _columnsAreaTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaTable.put("parentid", new TableInfo.Column("parentid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaTable.put("parentname", new TableInfo.Column("parentname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaTable.put("topid", new TableInfo.Column("topid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaTable.put("topname", new TableInfo.Column("topname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAreaTable.put("depth", new TableInfo.Column("depth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAreaTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAreaTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAreaTable = new TableInfo("area_table", _columnsAreaTable, _foreignKeysAreaTable, _indicesAreaTable);
        final TableInfo _existingAreaTable = TableInfo.read(db, "area_table");
        if (!_infoAreaTable.equals(_existingAreaTable)) {
          return new RoomOpenHelper.ValidationResult(false, "area_table(com.fensazo.weatherforecast.db.AreaModel).\n"
                  + " Expected:\n" + _infoAreaTable + "\n"
                  + " Found:\n" + _existingAreaTable);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d361e7cb24ec36007c2ef4b4eee9a5f3", "4ca90ea9cb05a088b555029d65f5f57c");
    // The helper opens the file named in the configuration and reports create, upgrade and open to
    // the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists both tables so that Flow queries over them re-run when either one changes; there are
    // no views or shadow tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "city_table","area_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, the checkpoint and VACUUM can take
    // a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a table is emptied only if both deletes succeed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `city_table`");
      _db.execSQL("DELETE FROM `area_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file
      // before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs a type converter.
    _typeConvertersMap.put(CityDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AreaDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // There are no auto-migrations, so this set and the list below are empty.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CityDao city() {
    // Double-checked locking: the lock is taken only while no DAO exists yet, and the second check
    // stops two threads from each creating one.
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  @Override
  public AreaDao area() {
    // Same lazy pattern as city(): one AreaDao_Impl per database instance.
    if (_areaDao != null) {
      return _areaDao;
    } else {
      synchronized(this) {
        if(_areaDao == null) {
          _areaDao = new AreaDao_Impl(this);
        }
        return _areaDao;
      }
    }
  }
}
