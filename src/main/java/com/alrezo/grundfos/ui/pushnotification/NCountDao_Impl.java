/*
 * Room implementation of the notification-count DAO. Insert and delete each run in their own
 * transaction. The LiveData read is a ComputableLiveData that lazily registers a table observer
 * and re-runs its query on each invalidation, taking the first row of an id-descending order,
 * which is the newest row. The insert's id 0 becomes a fresh auto id, so every insert adds a row
 * and the LiveData then emits the new row.
 */
package com.alrezo.grundfos.ui.pushnotification;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.Set;

/**
 * Room implementation of NCountDao over the NotifCountResponse table; every write runs in its own
 * transaction, and the LiveData query re-runs whenever the table changes.
 */
@SuppressWarnings("unchecked")
public class NCountDao_Impl implements NCountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNotifCountResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NCountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotifCountResponse = new EntityInsertionAdapter<NotifCountResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets an id of 0 become NULL, so SQLite generates the key. A nonzero id
        // already in the table aborts the insert.
        return "INSERT OR ABORT INTO `NotifCountResponse`(`id`,`success`,`count`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotifCountResponse value) {
        stmt.bindLong(1, value.id);
        // Null Integer fields are bound as SQL NULL; unboxing them would throw.
        if (value.getSuccess() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSuccess());
        }
        if (value.getCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCount());
        }
      }
    };
    // The DELETE is compiled once and shared through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NotifCountResponse";
        return _query;
      }
    };
  }

  @Override
  public void insertNCountResponse(NotifCountResponse response) {
    // A failed insert skips setTransactionSuccessful, so endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotifCountResponse.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the pool in finally, even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<NotifCountResponse> getNCountResponseInLiveData() {
    final String _sql = "select * from NotifCountResponse order by id desc";
    // The query has no bind arguments, hence a count of 0; it is kept for the life of the
    // LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on a background executor while the LiveData has active
    // observers, which keeps the query off the main thread.
    return new ComputableLiveData<NotifCountResponse>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected NotifCountResponse compute() {
        // The table observer is created on the first compute only, so later recomputes do not
        // register duplicates.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("NotifCountResponse") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to NotifCountResponse marks the data stale, which schedules a new
              // compute and a new emitted value.
              invalidate();
            }
          };
          // A weak observer lets this LiveData be garbage collected without first unregistering
          // from the tracker.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indices are resolved by name once per query; a missing column throws instead of
          // reading wrong data.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSuccess = _cursor.getColumnIndexOrThrow("success");
          final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
          final NotifCountResponse _result;
          // Only the first row is mapped. With id descending that is the highest id, so older rows
          // are ignored.
          if(_cursor.moveToFirst()) {
            _result = new NotifCountResponse();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpSuccess;
            // A SQL NULL maps back to a null Integer, keeping the difference between a missing and
            // a zero count.
            if (_cursor.isNull(_cursorIndexOfSuccess)) {
              _tmpSuccess = null;
            } else {
              _tmpSuccess = _cursor.getInt(_cursorIndexOfSuccess);
            }
            _result.setSuccess(_tmpSuccess);
            final Integer _tmpCount;
            if (_cursor.isNull(_cursorIndexOfCount)) {
              _tmpCount = null;
            } else {
              _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            }
            _result.setCount(_tmpCount);
          } else {
            // An empty table yields null, which observers must handle.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally, even if mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object is released only when this LiveData is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
