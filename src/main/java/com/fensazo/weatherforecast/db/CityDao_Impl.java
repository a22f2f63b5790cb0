/*
 * Persists CityModel rows in the SQLite table city_table through Room and reads them back. The
 * constructor builds three statement adapters (insert, delete by id, update by id), and the four
 * suspending write methods run them inside a database transaction on Room's coroutine executor.
 * Reads come in two kinds: three blocking methods that run a query once and return a List, and two
 * methods that return a Flow which re-runs its query whenever city_table changes. Every read maps
 * the same nine columns, in the same order, into the nine-argument CityModel constructor, so the
 * column lists, bind positions and constructor order must all be kept in step when a field is
 * added or moved.
 */
package com.fensazo.weatherforecast.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class CityDao_Impl implements CityDao {
  /**
   * Database handle shared by all adapters and queries; transactions, cursors and invalidation
   * tracking all go through it.
   */
  private final RoomDatabase __db;

  /**
   * Binds all nine CityModel fields into an INSERT; used by both insert and insertAll.
   */
  private final EntityInsertionAdapter<CityModel> __insertionAdapterOfCityModel;

  /**
   * Deletes a row matched by id only; the other fields of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<CityModel> __deletionAdapterOfCityModel;

  /**
   * Rewrites every column of the row whose id equals the entity's id; returns affected-row counts
   * through handle.
   */
  private final EntityDeletionOrUpdateAdapter<CityModel> __updateAdapterOfCityModel;

  /**
   * Builds the adapters once per DAO so their SQL and bind logic are reused by every call; the
   * database must be open before any method runs.
   */
  public CityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityModel = new EntityInsertionAdapter<CityModel>(__db) {
      @Override
      public String createQuery() {
        // The ninth value goes through nullif, so an id of 0 is stored as NULL and leaves the key
        // to the database, while any other id is written as given: id 0 becomes NULL, id 5 stays
        // 5. OR ABORT makes a constraint clash such as a duplicate id throw instead of replacing
        // the row.
        return "INSERT OR ABORT INTO `city_table` (`weather`,`temp`,`max_temp`,`min_temp`,`img`,`city`,`quality`,`district`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CityModel entity) {
        if (entity.getWeather() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getWeather());
        }
        if (entity.getTemp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTemp());
        }
        if (entity.getMaxTemp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMaxTemp());
        }
        if (entity.getMinTemp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMinTemp());
        }
        // img is bound as a number with no null branch, so it always has a value.
        statement.bindLong(5, entity.getImg());
        if (entity.getCity() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCity());
        }
        if (entity.getQuality() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getQuality());
        }
        if (entity.getDistrict() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDistrict());
        }
        // Bound as-is; the nullif in the SQL decides whether 0 turns into NULL.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__deletionAdapterOfCityModel = new EntityDeletionOrUpdateAdapter<CityModel>(__db) {
      @Override
      public String createQuery() {
        // Matches rows purely by id, so a row is removed only if an entity with the same id was
        // stored before.
        return "DELETE FROM `city_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CityModel entity) {
        // Only the id is bound because it is the sole placeholder in the DELETE.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfCityModel = new EntityDeletionOrUpdateAdapter<CityModel>(__db) {
      @Override
      public String createQuery() {
        // id appears twice: once in SET and once in WHERE. Both get the same value, so the key
        // never changes and the row to rewrite is found by its current id. OR ABORT makes a
        // constraint clash throw.
        return "UPDATE OR ABORT `city_table` SET `weather` = ?,`temp` = ?,`max_temp` = ?,`min_temp` = ?,`img` = ?,`city` = ?,`quality` = ?,`district` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CityModel entity) {
        if (entity.getWeather() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getWeather());
        }
        if (entity.getTemp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTemp());
        }
        if (entity.getMaxTemp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMaxTemp());
        }
        if (entity.getMinTemp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMinTemp());
        }
        statement.bindLong(5, entity.getImg());
        if (entity.getCity() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCity());
        }
        if (entity.getQuality() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getQuality());
        }
        if (entity.getDistrict() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDistrict());
        }
        statement.bindLong(9, entity.getId());
        // Position 10 is the WHERE id; binding it from the same getter as position 9 keeps the
        // update from moving the row to another key.
        statement.bindLong(10, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final CityModel city, Continuation<? super Unit> continuation) {
    // Runs the callable as a suspending call; the true flag asks Room to run it on its transaction
    // executor. The Object returned is either the result or the coroutine-suspended marker, as
    // usual for a suspend function seen from Java.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, for example on a duplicate id under OR ABORT, setTransactionSuccessful
        // is skipped and endTransaction in finally rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCityModel.insert(city);
          // Must come after the insert and before endTransaction; without it the finally block
          // would roll the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always ends the transaction, so a failure cannot leave it open on the connection.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final CityModel[] city, Continuation<? super Unit> continuation) {
    // Same transaction pattern as insert, applied to a whole array.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts each element in turn inside one transaction, so a failure on any element rolls
          // back all of them; an empty array inserts nothing and still commits.
          __insertionAdapterOfCityModel.insert(city);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final CityModel city, Continuation<? super Integer> continuation) {
    // Resolves to the number of rows deleted, which is 0 when no row has the entity's id.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns how many rows the DELETE affected; with one entity and a single-row key
          // match this is 0 or 1.
          _total +=__deletionAdapterOfCityModel.handle(city);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final CityModel city, Continuation<? super Integer> continuation) {
    // Resolves to the number of rows updated; 0 means no row had this id and nothing was written.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // A constraint clash under OR ABORT throws here, skipping the success mark so the update
          // is rolled back.
          _total +=__updateAdapterOfCityModel.handle(city);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Blocking read of the whole table; it must be called off the main thread, and returns an empty
   * list when the table has no rows.
   */
  @Override
  public List<CityModel> loadAll() {
    final String _sql = "select `city_table`.`weather` AS `weather`, `city_table`.`temp` AS `temp`, `city_table`.`max_temp` AS `max_temp`, `city_table`.`min_temp` AS `min_temp`, `city_table`.`img` AS `img`, `city_table`.`city` AS `city`, `city_table`.`quality` AS `quality`, `city_table`.`district` AS `district`, `city_table`.`id` AS `id` from city_table";
    // Takes a pooled query object with zero bind arguments; it is handed back through release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that a blocking query is not run while a coroutine-based transaction is active
    // on another thread; it throws IllegalStateException in that case.
    __db.assertNotSuspendingTransaction();
    // false asks for no cursor copy, and null means no cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by alias before the loop, and this throws if an alias
      // is missing, so the select list and these names must stay in step.
      final int _cursorIndexOfWeather = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfTemp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfMaxTemp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "max_temp");
      final int _cursorIndexOfMinTemp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "min_temp");
      final int _cursorIndexOfImg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfQuality = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfDistrict = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Pre-sizes the list to the row count so it does not grow while rows are added.
      final List<CityModel> _result = new ArrayList<CityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityModel _item;
        final String _tmpWeather;
        // getString returns null for a NULL column, so nullable text fields come back as null.
        _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
        final String _tmpTemp;
        _tmpTemp = _cursor.getString(_cursorIndexOfTemp);
        final String _tmpMax_temp;
        _tmpMax_temp = _cursor.getString(_cursorIndexOfMaxTemp);
        final String _tmpMin_temp;
        _tmpMin_temp = _cursor.getString(_cursorIndexOfMinTemp);
        final int _tmpImg;
        _tmpImg = _cursor.getInt(_cursorIndexOfImg);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpQuality;
        _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Argument order here must match the constructor: weather, temp, max_temp, min_temp, img,
        // city, quality, district, id.
        _item = new CityModel(_tmpWeather,_tmpTemp,_tmpMax_temp,_tmpMin_temp,_tmpImg,_tmpCity,_tmpQuality,_tmpDistrict,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees the read resources even when
      // mapping throws.
      _cursor.close();
      // Returns the query object to Room's pool; it must not be touched after this.
      _statement.release();
    }
  }

  /**
   * Blocking substring search on the city column that returns every row whose city contains the
   * given text.
   */
  @Override
  public List<CityModel> loadByCity(String city) {
    // The pattern is built as '%' || ? || '%', so city "an" matches "Xian" and "Anqing". SQLite's
    // LIKE ignores case for ASCII letters by default, and % or _ inside the argument act as
    // wildcards. An empty string yields '%%', which matches every non-null city.
    final String _sql = "select `city_table`.`weather` AS `weather`, `city_table`.`temp` AS `temp`, `city_table`.`max_temp` AS `max_temp`, `city_table`.`min_temp` AS `min_temp`, `city_table`.`img` AS `img`, `city_table`.`city` AS `city`, `city_table`.`quality` AS `quality`, `city_table`.`district` AS `district`, `city_table`.`id` AS `id` from city_table where city like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument makes the concatenated pattern NULL, and LIKE NULL is never true, so the
    // result is an empty list.
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWeather = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfTemp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfMaxTemp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "max_temp");
      final int _cursorIndexOfMinTemp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "min_temp");
      final int _cursorIndexOfImg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfQuality = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfDistrict = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<CityModel> _result = new ArrayList<CityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityModel _item;
        final String _tmpWeather;
        _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
        final String _tmpTemp;
        _tmpTemp = _cursor.getString(_cursorIndexOfTemp);
        final String _tmpMax_temp;
        _tmpMax_temp = _cursor.getString(_cursorIndexOfMaxTemp);
        final String _tmpMin_temp;
        _tmpMin_temp = _cursor.getString(_cursorIndexOfMinTemp);
        final int _tmpImg;
        _tmpImg = _cursor.getInt(_cursorIndexOfImg);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpQuality;
        _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new CityModel(_tmpWeather,_tmpTemp,_tmpMax_temp,_tmpMin_temp,_tmpImg,_tmpCity,_tmpQuality,_tmpDistrict,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking whole-value match on the city column, unlike loadByCity, which matches substrings.
   */
  @Override
  public List<CityModel> loadExactByCity(String city) {
    // Plain equality: "Xian" matches only a city stored exactly as "Xian", and wildcard characters
    // in the argument are compared literally.
    final String _sql = "select `city_table`.`weather` AS `weather`, `city_table`.`temp` AS `temp`, `city_table`.`max_temp` AS `max_temp`, `city_table`.`min_temp` AS `min_temp`, `city_table`.`img` AS `img`, `city_table`.`city` AS `city`, `city_table`.`quality` AS `quality`, `city_table`.`district` AS `district`, `city_table`.`id` AS `id` from city_table where city == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes city == NULL never true, so a null argument returns an empty list even
    // for rows whose city is NULL.
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWeather = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final int _cursorIndexOfTemp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfMaxTemp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "max_temp");
      final int _cursorIndexOfMinTemp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "min_temp");
      final int _cursorIndexOfImg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "img");
      final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfQuality = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfDistrict = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "district");
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<CityModel> _result = new ArrayList<CityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityModel _item;
        final String _tmpWeather;
        _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
        final String _tmpTemp;
        _tmpTemp = _cursor.getString(_cursorIndexOfTemp);
        final String _tmpMax_temp;
        _tmpMax_temp = _cursor.getString(_cursorIndexOfMaxTemp);
        final String _tmpMin_temp;
        _tmpMin_temp = _cursor.getString(_cursorIndexOfMinTemp);
        final int _tmpImg;
        _tmpImg = _cursor.getInt(_cursorIndexOfImg);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpQuality;
        _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item = new CityModel(_tmpWeather,_tmpTemp,_tmpMax_temp,_tmpMin_temp,_tmpImg,_tmpCity,_tmpQuality,_tmpDistrict,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flow that emits the full table when collected and again after each change to
   * city_table.
   */
  @Override
  public Flow<List<CityModel>> loadAllOfCoroutine() {
    final String _sql = "select `city_table`.`weather` AS `weather`, `city_table`.`temp` AS `temp`, `city_table`.`max_temp` AS `max_temp`, `city_table`.`min_temp` AS `min_temp`, `city_table`.`img` AS `img`, `city_table`.`city` AS `city`, `city_table`.`quality` AS `quality`, `city_table`.`district` AS `district`, `city_table`.`id` AS `id` from city_table";
    // Acquired once when the Flow is created and reused by every run of the query below, so it is
    // not released inside call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each run is not wrapped in a transaction. The table array tells Room which
    // table's invalidation triggers a new run, so inserts, updates and deletes through this DAO
    // cause a fresh list to be emitted.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"city_table"}, new Callable<List<CityModel>>() {
      @Override
      public List<CityModel> call() throws Exception {
        // Runs on Room's executor rather than the caller's thread, which is why no
        // suspending-transaction check is made here.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWeather = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfTemp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfMaxTemp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "max_temp");
          final int _cursorIndexOfMinTemp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "min_temp");
          final int _cursorIndexOfImg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfQuality = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
          final int _cursorIndexOfDistrict = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<CityModel> _result = new ArrayList<CityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityModel _item;
            final String _tmpWeather;
            _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
            final String _tmpTemp;
            _tmpTemp = _cursor.getString(_cursorIndexOfTemp);
            final String _tmpMax_temp;
            _tmpMax_temp = _cursor.getString(_cursorIndexOfMaxTemp);
            final String _tmpMin_temp;
            _tmpMin_temp = _cursor.getString(_cursorIndexOfMinTemp);
            final int _tmpImg;
            _tmpImg = _cursor.getInt(_cursorIndexOfImg);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpQuality;
            _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
            final String _tmpDistrict;
            _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new CityModel(_tmpWeather,_tmpTemp,_tmpMax_temp,_tmpMin_temp,_tmpImg,_tmpCity,_tmpQuality,_tmpDistrict,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays bound for the next re-run.
          _cursor.close();
        }
      }

      // The shared statement is released only when this callable is finalized, after the Flow no
      // longer needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Flow form of loadByCity: emits the rows whose city contains the text, and emits again after
   * each change to city_table.
   */
  @Override
  public Flow<List<CityModel>> loadByCityOfCoroutine(String city) {
    final String _sql = "select `city_table`.`weather` AS `weather`, `city_table`.`temp` AS `temp`, `city_table`.`max_temp` AS `max_temp`, `city_table`.`min_temp` AS `min_temp`, `city_table`.`img` AS `img`, `city_table`.`city` AS `city`, `city_table`.`quality` AS `quality`, `city_table`.`district` AS `district`, `city_table`.`id` AS `id` from city_table where city like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound once, before the Flow exists, so every re-run searches for the same
    // text; a different search needs a new Flow.
    int _argIndex = 1;
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    // Same invalidation setup as loadAllOfCoroutine. With a null city, each emission is an empty
    // list because the LIKE pattern becomes NULL.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"city_table"}, new Callable<List<CityModel>>() {
      @Override
      public List<CityModel> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWeather = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
          final int _cursorIndexOfTemp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfMaxTemp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "max_temp");
          final int _cursorIndexOfMinTemp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "min_temp");
          final int _cursorIndexOfImg = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfQuality = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
          final int _cursorIndexOfDistrict = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "district");
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<CityModel> _result = new ArrayList<CityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityModel _item;
            final String _tmpWeather;
            _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
            final String _tmpTemp;
            _tmpTemp = _cursor.getString(_cursorIndexOfTemp);
            final String _tmpMax_temp;
            _tmpMax_temp = _cursor.getString(_cursorIndexOfMaxTemp);
            final String _tmpMin_temp;
            _tmpMin_temp = _cursor.getString(_cursorIndexOfMinTemp);
            final int _tmpImg;
            _tmpImg = _cursor.getInt(_cursorIndexOfImg);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            final String _tmpQuality;
            _tmpQuality = _cursor.getString(_cursorIndexOfQuality);
            final String _tmpDistrict;
            _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new CityModel(_tmpWeather,_tmpTemp,_tmpMax_temp,_tmpMin_temp,_tmpImg,_tmpCity,_tmpQuality,_tmpDistrict,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in loadAllOfCoroutine, the bound statement outlives each run and is released only
          // in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
