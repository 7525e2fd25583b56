/*
 * Implements FullSessionDao for the SessionFull table through Room. An insertion adapter writes
 * lists of SessionFull inside one transaction, and a shared DELETE statement empties the table. A
 * LiveData query reads all rows again whenever the table changes. Rows map back into SessionFull
 * through its no-argument constructor and setters, so primaryId and id are filled separately.
 */
package com.alrezo.grundfos.database;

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

import com.alrezo.grundfos.ui.agenda.bookmark.SessionFull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FullSessionDao_Impl implements FullSessionDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter __insertionAdapterOfSessionFull;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSessionTable;

  public FullSessionDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfSessionFull = new EntityInsertionAdapter<SessionFull>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a primaryId of 0 into NULL, so an entity with no primaryId set is not
        // written with 0. OR ABORT makes a conflicting row throw, which rolls back the whole list
        // in insertFullSession.
        return "INSERT OR ABORT INTO `SessionFull`(`primaryId`,`id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionFull value) {
        // Parameter 1 is primaryId and 2 is id, matching the column order above. A null id binds
        // SQL NULL.
        stmt.bindLong(1, value.getPrimaryId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteSessionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SessionFull";
        return _query;
      }
    };
  }

  @Override
  public void insertFullSession(List<SessionFull> list) {
    db.beginTransaction();
    try {
      // All rows go in one transaction: a failure on any element discards the entire list.
      __insertionAdapterOfSessionFull.insert(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteSessionTable() {
    // acquire and release reuse one compiled statement. release sits in finally after
    // endTransaction, so the statement goes back to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSessionTable.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteSessionTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SessionFull>> getSessionFullLiveData() {
    final String _sql = "select * from SessionFull";
    // Kept for the life of the LiveData and released only in finalize, because each recompute runs
    // it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<SessionFull>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SessionFull> compute() {
        // Registered on the first compute only. The field keeps the weakly registered observer
        // alive, and each change to SessionFull calls invalidate, which runs compute again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("SessionFull") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfPrimaryId = _cursor.getColumnIndexOrThrow("primaryId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          // An empty table gives an empty list, not null.
          final List<SessionFull> _result = new ArrayList<SessionFull>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SessionFull _item;
            _item = new SessionFull();
            final int _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getInt(_cursorIndexOfPrimaryId);
            _item.setPrimaryId(_tmpPrimaryId);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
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
