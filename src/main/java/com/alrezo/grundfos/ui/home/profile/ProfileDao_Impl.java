/*
 * Room data access for ProfileResponse rows. Writes go through prepared insert, update and delete
 * statements, each inside its own transaction, and reads map cursor rows back into ProfileResponse
 * objects. The Output list is kept in one text column: GrundfosConverters turns it into a string
 * on the way in and parses it back on the way out. Two reads return only the row with the highest
 * id, one of them as LiveData that reruns its query whenever the ProfileResponse table changes. A
 * third read delivers every row as a LiveData list.
 */
package com.alrezo.grundfos.ui.home.profile;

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

import com.alrezo.grundfos.database.GrundfosConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ProfileDao_Impl implements ProfileDao {
  /**
   * Database that owns every statement below; all transactions and queries run on it.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Insert statement built once and reused for every insertProfileResponse call.
    this.insertionAdapter = new EntityInsertionAdapter<ProfileResponse>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns the next row id: a new object whose
        // id is still 0 gets id 4 when ids 1 to 3 exist. A nonzero id is inserted as given, and if
        // that id already exists OR ABORT makes the insert fail instead of replacing the row.
        return "INSERT OR ABORT INTO `ProfileResponse`(`id`,`Success`,`output`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileResponse value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getSuccess());
        final String _tmp;
        // Bind order follows the column list (id, Success, output), and a null string from the
        // converter is bound as SQL NULL.
        _tmp = GrundfosConverters.formProfileOutputData(value.getOutput());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ProfileResponse>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and in the WHERE clause, so the key never changes;
        // when no row has that id, nothing is updated and no error is raised.
        return "UPDATE OR ABORT `ProfileResponse` SET `id` = ?,`Success` = ?,`output` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileResponse value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getSuccess());
        final String _tmp;
        _tmp = GrundfosConverters.formProfileOutputData(value.getOutput());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.id);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProfileResponse";
        return _query;
      }
    };
  }

  @Override
  public void insertProfileResponse(final ProfileResponse response) {
    // Marking success before endTransaction commits the insert; if insert throws, the flag is
    // never set and endTransaction rolls the transaction back.
    db.beginTransaction();
    try {
      insertionAdapter.insert(response);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateProfileResponse(final ProfileResponse response) {
    db.beginTransaction();
    try {
      updateAdapter.handle(response);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired once per call and released in finally, so the next call can
    // reuse it even after a failure.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<ProfileResponse> getProfileResponseInLiveData() {
    final String _sql = "select * from ProfileResponse order by id desc";
    // The query has no bind arguments, hence 0. It is released in finalize, not after compute,
    // because compute reruns against the same statement on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<ProfileResponse>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected ProfileResponse compute() {
        // The observer is registered once, on the first compute. The tracker holds it weakly, so
        // this field keeps it alive as long as the LiveData. Any change to ProfileResponse calls
        // invalidate, which schedules compute again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ProfileResponse") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSuccess = _cursor.getColumnIndexOrThrow("Success");
          final int _cursorIndexOfOutput = _cursor.getColumnIndexOrThrow("output");
          final ProfileResponse _result;
          // An empty table yields null, so observers receive null rather than an empty object.
          if(_cursor.moveToFirst()) {
            _result = new ProfileResponse();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSuccess;
            _tmpSuccess = _cursor.getInt(_cursorIndexOfSuccess);
            _result.setSuccess(_tmpSuccess);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOutput);
            // The column value, possibly null, is parsed back into the output list by the
            // converter.
            _result.setOutput(GrundfosConverters.toProfileOutputData(_tmp));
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
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public ProfileResponse getProfileResponse() {
    final String _sql = "select * from ProfileResponse order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query synchronously on the calling thread, unlike the LiveData variant.
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSuccess = _cursor.getColumnIndexOrThrow("Success");
      final int _cursorIndexOfOutput = _cursor.getColumnIndexOrThrow("output");
      final ProfileResponse _result;
      if(_cursor.moveToFirst()) {
        _result = new ProfileResponse();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        final int _tmpSuccess;
        _tmpSuccess = _cursor.getInt(_cursorIndexOfSuccess);
        _result.setSuccess(_tmpSuccess);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfOutput);
        _result.setOutput(GrundfosConverters.toProfileOutputData(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here because, unlike the LiveData query, it is used only once.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ProfileResponse>> getProfileList() {
    // There is no ORDER BY, so the list comes in whatever order SQLite returns, not necessarily by
    // id.
    final String _sql = "select * from ProfileResponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<ProfileResponse>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ProfileResponse> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ProfileResponse") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSuccess = _cursor.getColumnIndexOrThrow("Success");
          final int _cursorIndexOfOutput = _cursor.getColumnIndexOrThrow("output");
          // Sizing the list from getCount avoids regrowth while copying. moveToNext starts before
          // the first row, so an empty table gives an empty list, not null.
          final List<ProfileResponse> _result = new ArrayList<ProfileResponse>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProfileResponse _item;
            _item = new ProfileResponse();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSuccess;
            _tmpSuccess = _cursor.getInt(_cursorIndexOfSuccess);
            _item.setSuccess(_tmpSuccess);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOutput);
            _item.setOutput(GrundfosConverters.toProfileOutputData(_tmp));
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
