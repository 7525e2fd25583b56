/*
 * Implements AgendaDao against a Room database by mapping AgendaResponse objects to and from the
 * table's five columns. The constructor prepares one insert adapter, one update adapter and one
 * shared delete statement, and each write method runs inside a database transaction that commits
 * only if no exception escapes. The data and message fields are stored as strings made by
 * GrundfosConverters and rebuilt by it on reading. The two LiveData reads register a table
 * observer on their first computation, so any later write to agendaresponse re-runs their query;
 * the plain read runs its query once on the calling thread.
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

import com.alrezo.grundfos.ui.agenda.model.AgendaResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class AgendaDao_Impl implements AgendaDao {
  /**
   * Database that every adapter, statement and query in this class runs against; the transactions
   * and the invalidation tracker come from it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAgendaResponse;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAgendaResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AgendaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the five columns in the order of the INSERT column list; null strings are bound as SQL
    // NULL rather than skipped, so the parameter count stays five.
    this.__insertionAdapterOfAgendaResponse = new EntityInsertionAdapter<AgendaResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an AgendaResponse not yet given an id is
        // inserted without an explicit key; OR ABORT makes a key clash fail the statement and
        // throw out of insert.
        return "INSERT OR ABORT INTO `AgendaResponse`(`id`,`lastUpdatedTime`,`showPopup`,`data`,`message`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgendaResponse value) {
        stmt.bindLong(1, value.id);
        if (value.getLastUpdatedTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastUpdatedTime());
        }
        if (value.getShowPopup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShowPopup());
        }
        final String _tmp;
        // The converter's string form is what gets stored; if it returns null, the column holds
        // NULL and reading it back hands null to toAgendaData.
        _tmp = GrundfosConverters.formAgendaData(value.getData());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = GrundfosConverters.formAgendaMessage(value.getMessage());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfAgendaResponse = new EntityDeletionOrUpdateAdapter<AgendaResponse>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AgendaResponse` SET `id` = ?,`lastUpdatedTime` = ?,`showPopup` = ?,`data` = ?,`message` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AgendaResponse value) {
        stmt.bindLong(1, value.id);
        if (value.getLastUpdatedTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastUpdatedTime());
        }
        if (value.getShowPopup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShowPopup());
        }
        final String _tmp;
        _tmp = GrundfosConverters.formAgendaData(value.getData());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = GrundfosConverters.formAgendaMessage(value.getMessage());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // Second binding of the id, for the WHERE clause; an object whose id matches no row
        // updates nothing and raises no error.
        stmt.bindLong(6, value.id);
      }
    };
    // One compiled DELETE reused across calls; acquire hands it out and release takes it back.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM agendaresponse";
        return _query;
      }
    };
  }

  @Override
  public void insertAgendaResponse(AgendaResponse response) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAgendaResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAgendaResponse(AgendaResponse response) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAgendaResponse.handle(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in the finally after endTransaction, so the
    // statement is returned even when the delete throws.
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
  public LiveData<AgendaResponse> getAgendaResponseInLiveData() {
    final String _sql = "select * from agendaresponse order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<AgendaResponse>() {
      // Created on the first compute and then kept, so the observer is registered only once per
      // LiveData however often the query re-runs.
      private InvalidationTracker.Observer _observer;

      @Override
      protected AgendaResponse compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("agendaresponse") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to agendaresponse marks the value stale, which makes ComputableLiveData
              // call compute again and post the fresh result.
              invalidate();
            }
          };
          // Registered weakly, so the tracker does not keep this LiveData alive by itself; the
          // _observer field holds the strong reference.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name on each run; a missing column throws
          // IllegalArgumentException instead of reading a wrong index.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLastUpdatedTime = _cursor.getColumnIndexOrThrow("lastUpdatedTime");
          final int _cursorIndexOfShowPopup = _cursor.getColumnIndexOrThrow("showPopup");
          final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
          final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
          final AgendaResponse _result;
          // Only the first row is read; with the descending sort that is the highest id, so rows 3
          // and 7 give 7. An empty table posts null.
          if (_cursor.moveToFirst()) {
            _result = new AgendaResponse();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            _result.setLastUpdatedTime(_cursor.getString(_cursorIndexOfLastUpdatedTime));
            _result.setShowPopup(_cursor.getString(_cursorIndexOfShowPopup));
            _result.setData(GrundfosConverters.toAgendaData(_cursor.getString(_cursorIndexOfData)));
            _result.setMessage(GrundfosConverters.toAgendaMessage(_cursor.getString(_cursorIndexOfMessage)));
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
        // The query object is reused by every re-run of compute, so it is released only when this
        // LiveData helper is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public AgendaResponse getAgendaResponse() {
    final String _sql = "select * from agendaresponse order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the caller's thread and returns null when the table is empty.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLastUpdatedTime = _cursor.getColumnIndexOrThrow("lastUpdatedTime");
      final int _cursorIndexOfShowPopup = _cursor.getColumnIndexOrThrow("showPopup");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final AgendaResponse _result;
      if (_cursor.moveToFirst()) {
        _result = new AgendaResponse();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.setLastUpdatedTime(_cursor.getString(_cursorIndexOfLastUpdatedTime));
        _result.setShowPopup(_cursor.getString(_cursorIndexOfShowPopup));
        _result.setData(GrundfosConverters.toAgendaData(_cursor.getString(_cursorIndexOfData)));
        _result.setMessage(GrundfosConverters.toAgendaMessage(_cursor.getString(_cursorIndexOfMessage)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query serves one read only, so it is released together with the cursor as soon as the
      // read ends.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<AgendaResponse>> getAgendaResponseList() {
    // No ORDER BY, so the list comes in whatever order SQLite returns, which need not match id
    // order.
    final String _sql = "select * from agendaresponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<AgendaResponse>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AgendaResponse> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("agendaresponse") {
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
          final int _cursorIndexOfShowPopup = _cursor.getColumnIndexOrThrow("showPopup");
          final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
          final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<AgendaResponse> _result = new ArrayList<AgendaResponse>(_cursor.getCount());
          // Walks every row once from before the first, building one AgendaResponse per row with
          // the same column mapping as the single-row reads.
          while(_cursor.moveToNext()) {
            final AgendaResponse _item;
            _item = new AgendaResponse();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.setLastUpdatedTime(_cursor.getString(_cursorIndexOfLastUpdatedTime));
            _item.setShowPopup(_cursor.getString(_cursorIndexOfShowPopup));
            _item.setData(GrundfosConverters.toAgendaData(_cursor.getString(_cursorIndexOfData)));
            _item.setMessage(GrundfosConverters.toAgendaMessage(_cursor.getString(_cursorIndexOfMessage)));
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
    }.getLiveData();
  }
}
