/*
 * Writes and reads Menu rows through Room. Two adapters bind a Menu's id, lastUpdatedTime, success
 * and data into prepared INSERT and UPDATE statements, and a shared DELETE statement empties the
 * table. Each write runs in its own transaction, which commits only if the statement returns
 * without throwing. Reads map each cursor row back into a new Menu and turn the data column back
 * into items with GrundfosConverters.toOutputData, the reverse of the formOutputData used on
 * write. getMenuInLiveData and getMenuList query again whenever the Menu table is invalidated,
 * while getMenu queries once on the calling thread.
 */
package com.alrezo.grundfos.database;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.alrezo.grundfos.ui.home.menu.Menu;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room implementation of MenuDao; the item list is stored in the data column through
 * GrundfosConverters.
 */
@SuppressWarnings("unchecked")
public class MenuDao_Impl implements MenuDao {
  /**
   * Database that owns the connection, the transactions and the invalidation tracker used by every
   * method here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMenu;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMenu;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The binding order must match the column list in the INSERT: 1 id, 2 lastUpdatedTime, 3
    // success, 4 data.
    this.__insertionAdapterOfMenu = new EntityInsertionAdapter<Menu>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a Menu whose id was never set is inserted without
        // an explicit key. OR ABORT makes a conflicting row throw instead of replacing the
        // existing one.
        return "INSERT OR ABORT INTO `Menu`(`id`,`lastUpdatedTime`,`success`,`data`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Menu value) {
        stmt.bindLong(1, value.id);
        // A null timestamp is bound as SQL NULL rather than passed to bindString.
        if (value.getLastUpdatedTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastUpdatedTime());
        }
        if (value.getSuccess() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSuccess());
        }
        final String _tmp;
        // The item list is flattened into one string, and a null result is stored as NULL.
        _tmp = GrundfosConverters.formOutputData(value.getData());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    // The UPDATE sets the same four columns as the insert and repeats the id in the WHERE clause,
    // so the row is found and rewritten by its own id.
    this.__updateAdapterOfMenu = new EntityDeletionOrUpdateAdapter<Menu>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Menu` SET `id` = ?,`lastUpdatedTime` = ?,`success` = ?,`data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Menu value) {
        stmt.bindLong(1, value.id);
        if (value.getLastUpdatedTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastUpdatedTime());
        }
        if (value.getSuccess() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSuccess());
        }
        final String _tmp;
        _tmp = GrundfosConverters.formOutputData(value.getData());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // Parameter 5 is the WHERE id. If no row has that id, the update changes nothing and does
        // not throw.
        stmt.bindLong(5, value.id);
      }
    };
    // One compiled DELETE statement that is reused across calls through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Menu";
        return _query;
      }
    };
  }

  @Override
  public void insertMenu(Menu menu) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenu.insert(menu);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMenu(Menu menu) {
    __db.beginTransaction();
    try {
      // handle binds the Menu and runs the UPDATE once inside the transaction.
      __updateAdapterOfMenu.handle(menu);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is handed back even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<Menu> getMenuInLiveData() {
    // Newest first. With rows of id 3 and 7, the cursor starts at 7 and only that row is read.
    final String _sql = "select * from Menu order by id desc";
    // The query takes zero bind arguments. It is kept for the life of the LiveData and released in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<Menu>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Menu compute() {
        // The observer is created on the first compute and registered only once. After that, any
        // change to Menu calls invalidate, which schedules a new compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Menu") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so this field is what keeps it alive while the
          // LiveData exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLastUpdatedTime = _cursor.getColumnIndexOrThrow("lastUpdatedTime");
          final int _cursorIndexOfSuccess = _cursor.getColumnIndexOrThrow("success");
          final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
          final Menu _result;
          // An empty table gives null rather than an empty Menu.
          if(_cursor.moveToFirst()) {
            _result = new Menu();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLastUpdatedTime;
            _tmpLastUpdatedTime = _cursor.getString(_cursorIndexOfLastUpdatedTime);
            _result.setLastUpdatedTime(_tmpLastUpdatedTime);
            final Integer _tmpSuccess;
            // isNull is checked first because getInt would read NULL as 0, so a missing success
            // value stays null.
            if (_cursor.isNull(_cursorIndexOfSuccess)) {
              _tmpSuccess = null;
            } else {
              _tmpSuccess = _cursor.getInt(_cursorIndexOfSuccess);
            }
            _result.setSuccess(_tmpSuccess);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfData);
            _result.setData(GrundfosConverters.toOutputData(_tmp));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every compute, but the statement is reused, so it is not
          // released here.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Menu getMenu() {
    // Same query and row mapping as getMenuInLiveData, but run once and synchronously on the
    // caller's thread.
    final String _sql = "select * from Menu order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLastUpdatedTime = _cursor.getColumnIndexOrThrow("lastUpdatedTime");
      final int _cursorIndexOfSuccess = _cursor.getColumnIndexOrThrow("success");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final Menu _result;
      if(_cursor.moveToFirst()) {
        _result = new Menu();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLastUpdatedTime;
        _tmpLastUpdatedTime = _cursor.getString(_cursorIndexOfLastUpdatedTime);
        _result.setLastUpdatedTime(_tmpLastUpdatedTime);
        final Integer _tmpSuccess;
        if (_cursor.isNull(_cursorIndexOfSuccess)) {
          _tmpSuccess = null;
        } else {
          _tmpSuccess = _cursor.getInt(_cursorIndexOfSuccess);
        }
        _result.setSuccess(_tmpSuccess);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfData);
        _result.setData(GrundfosConverters.toOutputData(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Here the statement is released at once, since no later query reuses it.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Menu>> getMenuList() {
    // There is no ORDER BY, so the list order is whatever the database returns.
    final String _sql = "select * from Menu";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Menu>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Menu> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Menu") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLastUpdatedTime = _cursor.getColumnIndexOrThrow("lastUpdatedTime");
          final int _cursorIndexOfSuccess = _cursor.getColumnIndexOrThrow("success");
          final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
          // The list is sized to the row count. An empty table yields an empty list, never null.
          final List<Menu> _result = new ArrayList<Menu>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Menu _item;
            _item = new Menu();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLastUpdatedTime;
            _tmpLastUpdatedTime = _cursor.getString(_cursorIndexOfLastUpdatedTime);
            _item.setLastUpdatedTime(_tmpLastUpdatedTime);
            final Integer _tmpSuccess;
            if (_cursor.isNull(_cursorIndexOfSuccess)) {
              _tmpSuccess = null;
            } else {
              _tmpSuccess = _cursor.getInt(_cursorIndexOfSuccess);
            }
            _item.setSuccess(_tmpSuccess);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfData);
            _item.setData(GrundfosConverters.toOutputData(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the LiveData object is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
