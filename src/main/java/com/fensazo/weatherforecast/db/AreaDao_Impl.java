/*
 * Carries out AreaDao against the database it is given. insert binds one Result into a shared
 * INSERT OR REPLACE statement and runs it in its own transaction. loadByArea binds the search text
 * into a pooled query, runs it without a transaction, and builds one Result per cursor row in
 * table column order. Both return through CoroutinesRoom, so callers suspend until the work
 * finishes.
 */
package com.fensazo.weatherforecast.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for area_table, written in the form of CityDao_Impl. Rows go in and come out as
 * model.AreaModel.Result; an insert with an id already stored replaces that row.
 */
public final class AreaDao_Impl implements AreaDao {
  private final RoomDatabase __db;

  /**
   * Created once per DAO and shared by all inserts.
   */
  private final EntityInsertionAdapter<com.fensazo.weatherforecast.model.AreaModel.Result> __insertionAdapterOfResultAsAreaModel;

  public AreaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResultAsAreaModel = new EntityInsertionAdapter<com.fensazo.weatherforecast.model.AreaModel.Result>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices below: id is 1, name is 2, and so on
        // through depth at 7.
        return "INSERT OR REPLACE INTO `area_table` (`id`,`name`,`parentid`,`parentname`,`topid`,`topname`,`depth`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, com.fensazo.weatherforecast.model.AreaModel.Result entity) {
        // id, parentid and topid are ints and are bound directly. Each text field is null-checked
        // first and binds SQL NULL when its getter returns null.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getParentid());
        if (entity.getParentname() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getParentname());
        }
        statement.bindLong(5, entity.getTopid());
        if (entity.getTopname() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTopname());
        }
        if (entity.getDepth() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDepth());
        }
      }
    };
  }

  @Override
  public Object insert(final com.fensazo.weatherforecast.model.AreaModel.Result area, Continuation<? super Unit> continuation) {
    // true sends this write to Room's transaction executor; the callable still opens and closes
    // the transaction itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfResultAsAreaModel.insert(area);
          // This line is reached only when insert did not throw; otherwise endTransaction rolls
          // the row back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object loadByArea(final String name, Continuation<? super List<com.fensazo.weatherforecast.model.AreaModel.Result>> continuation) {
    // The search text is wrapped in % on both sides, so "an" matches any name that contains it;
    // SQLite's LIKE ignores ASCII case.
    final String _sql = "select * from area_table where name like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name makes the whole pattern NULL, and LIKE NULL matches no row, so the result is an
    // empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Lets cancellation of the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<com.fensazo.weatherforecast.model.AreaModel.Result>>() {
      @Override
      public List<com.fensazo.weatherforecast.model.AreaModel.Result> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name once per query; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentid");
          final int _cursorIndexOfParentname = CursorUtil.getColumnIndexOrThrow(_cursor, "parentname");
          final int _cursorIndexOfTopid = CursorUtil.getColumnIndexOrThrow(_cursor, "topid");
          final int _cursorIndexOfTopname = CursorUtil.getColumnIndexOrThrow(_cursor, "topname");
          final int _cursorIndexOfDepth = CursorUtil.getColumnIndexOrThrow(_cursor, "depth");
          // Sized to the row count so the list does not grow while it fills.
          final List<com.fensazo.weatherforecast.model.AreaModel.Result> _result = new ArrayList<com.fensazo.weatherforecast.model.AreaModel.Result>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final com.fensazo.weatherforecast.model.AreaModel.Result _item;
            final int _tmpId;
            // The three int columns are NOT NULL in the table, so they are read without a null
            // check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpParentid;
            _tmpParentid = _cursor.getInt(_cursorIndexOfParentid);
            final String _tmpParentname;
            if (_cursor.isNull(_cursorIndexOfParentname)) {
              _tmpParentname = null;
            } else {
              _tmpParentname = _cursor.getString(_cursorIndexOfParentname);
            }
            final int _tmpTopid;
            _tmpTopid = _cursor.getInt(_cursorIndexOfTopid);
            final String _tmpTopname;
            if (_cursor.isNull(_cursorIndexOfTopname)) {
              _tmpTopname = null;
            } else {
              _tmpTopname = _cursor.getString(_cursorIndexOfTopname);
            }
            final String _tmpDepth;
            if (_cursor.isNull(_cursorIndexOfDepth)) {
              _tmpDepth = null;
            } else {
              _tmpDepth = _cursor.getString(_cursorIndexOfDepth);
            }
            // The argument order must match the Result constructor: id, name, parentid,
            // parentname, topid, topname, depth.
            _item = new com.fensazo.weatherforecast.model.AreaModel.Result(_tmpId,_tmpName,_tmpParentid,_tmpParentname,_tmpTopid,_tmpTopname,_tmpDepth);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing and releasing in finally returns the pooled statement whether reading succeeds
          // or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
