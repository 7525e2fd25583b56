/*
 * Stores and reads LogInResponse rows in the `LogInResponse` SQLite table through Room: insert,
 * update by id, delete every row, and read either the row with the highest id or all rows, once or
 * as LiveData that re-runs its query when the table changes. The constructor builds three reusable
 * statement holders bound to the same database, and each write method wraps its statement in a
 * transaction that is always ended in a finally block. The read paths map each cursor row column
 * by column into a new LogInResponse, keeping NULL integer columns as null rather than turning
 * them into numbers.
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

import com.alrezo.grundfos.ui.login.LogInResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class LoginDao_Impl implements LoginDao {
  /**
   * Every statement, transaction and invalidation observer in this class goes through this one
   * database, so all methods see the same data and the same change notifications.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and binds each LogInResponse into it; used only by
   * insertLogInResponse.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLogInResponse;

  /**
   * Compiles the UPDATE once; the row to change is found by the object's id, bound as the last
   * parameter.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLogInResponse;

  /**
   * Holds the single DELETE statement so deleteAll can reuse one compiled statement instead of
   * compiling it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LoginDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an id of 0 into NULL so SQLite picks the key. For example, a new object
    // with id 0 gets a fresh id, while an object with id 7 is written as 7, and OR ABORT makes a
    // clash with an existing id fail the insert instead of replacing that row.
    this.__insertionAdapterOfLogInResponse = new EntityInsertionAdapter<LogInResponse>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `LogInResponse`(`id`,`output`,`success`,`message`,`accessType`,`eventName`,`primaryColor`,`secondaryColor`,`highlightColor`,`regNo`,`eventId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogInResponse value) {
        // Parameter indexes follow the column list of the INSERT: 1 is id and 11 is eventId.
        // Changing the order on one side without the other would write values into the wrong
        // columns.
        stmt.bindLong(1, value.getId());
        // A null field is bound as SQL NULL explicitly, because bindLong and bindString need a
        // non-null value and unboxing a null Integer would throw.
        if (value.getOutput() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOutput());
        }
        if (value.getSuccess() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSuccess());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getAccessType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccessType());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEventName());
        }
        if (value.getPrimaryColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrimaryColor());
        }
        if (value.getSecondaryColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecondaryColor());
        }
        if (value.getHighlightColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHighlightColor());
        }
        if (value.getRegNo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRegNo());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getEventId());
        }
      }
    };
    // Rewrites all eleven columns of the row whose id equals the object's id.
    this.__updateAdapterOfLogInResponse = new EntityDeletionOrUpdateAdapter<LogInResponse>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LogInResponse` SET `id` = ?,`output` = ?,`success` = ?,`message` = ?,`accessType` = ?,`eventName` = ?,`primaryColor` = ?,`secondaryColor` = ?,`highlightColor` = ?,`regNo` = ?,`eventId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogInResponse value) {
        // Indexes 1 to 11 repeat the INSERT binding exactly, so both adapters must change together
        // whenever a column is added or moved.
        stmt.bindLong(1, value.getId());
        if (value.getOutput() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOutput());
        }
        if (value.getSuccess() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSuccess());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getAccessType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccessType());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEventName());
        }
        if (value.getPrimaryColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrimaryColor());
        }
        if (value.getSecondaryColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSecondaryColor());
        }
        if (value.getHighlightColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHighlightColor());
        }
        if (value.getRegNo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRegNo());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getEventId());
        }
        // Parameter 12 is the WHERE key and gets the same id as parameter 1, so the key is
        // rewritten to its own value. If no row has that id, nothing changes and no error is
        // raised.
        stmt.bindLong(12, value.getId());
      }
    };
    // The same query text is compiled once and then lent out through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LogInResponse";
        return _query;
      }
    };
  }

  @Override
  public void insertLogInResponse(LogInResponse logInResponse) {
    // The insert runs inside a transaction that is committed only if setTransactionSuccessful is
    // reached. If the insert throws, endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogInResponse.insert(logInResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLogInResponse(LogInResponse logInResponse) {
    __db.beginTransaction();
    try {
      // handle executes the bound UPDATE. The number of changed rows it yields is not passed back
      // to the caller.
      __updateAdapterOfLogInResponse.handle(logInResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it goes back to the shared holder even when the delete throws.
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
  public LiveData<LogInResponse> getLogInResponseInLiveData() {
    // Sorting by id descending and reading only the first row returns the row with the highest id.
    // With ids 3, 5 and 9 stored, the result is the row with id 9.
    final String _sql = "select * from LogInResponse order by id desc";
    // The query takes no arguments, so the count is 0. The statement is kept for the whole life of
    // the LiveData and re-run on every compute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<LogInResponse>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected LogInResponse compute() {
        // The observer is created and registered on the first compute only. Registering it weakly
        // keeps the tracker from holding the LiveData alive, while this field keeps the observer
        // reachable for as long as the LiveData exists.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("LogInResponse") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to the `LogInResponse` table marks the value stale, so compute runs
              // again and the new newest row, or null, is posted.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute re-runs the same acquired statement against the current table contents.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow fails with an exception if the selected row set lacks a column,
          // so a table that is out of step with these names shows up here.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfOutput = _cursor.getColumnIndexOrThrow("output");
          final int _cursorIndexOfSuccess = _cursor.getColumnIndexOrThrow("success");
          final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
          final int _cursorIndexOfAccessType = _cursor.getColumnIndexOrThrow("accessType");
          final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("eventName");
          final int _cursorIndexOfPrimaryColor = _cursor.getColumnIndexOrThrow("primaryColor");
          final int _cursorIndexOfSecondaryColor = _cursor.getColumnIndexOrThrow("secondaryColor");
          final int _cursorIndexOfHighlightColor = _cursor.getColumnIndexOrThrow("highlightColor");
          final int _cursorIndexOfRegNo = _cursor.getColumnIndexOrThrow("regNo");
          final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
          final LogInResponse _result;
          // An empty table makes moveToFirst false, and the LiveData then emits null.
          if(_cursor.moveToFirst()) {
            _result = new LogInResponse();
            final int _tmpId;
            // id is a primitive int on the object, so it is read without a NULL check.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Integer _tmpOutput;
            // The isNull check keeps a stored NULL as null. Calling getInt on it would give a
            // number instead.
            if (_cursor.isNull(_cursorIndexOfOutput)) {
              _tmpOutput = null;
            } else {
              _tmpOutput = _cursor.getInt(_cursorIndexOfOutput);
            }
            _result.setOutput(_tmpOutput);
            final Integer _tmpSuccess;
            if (_cursor.isNull(_cursorIndexOfSuccess)) {
              _tmpSuccess = null;
            } else {
              _tmpSuccess = _cursor.getInt(_cursorIndexOfSuccess);
            }
            _result.setSuccess(_tmpSuccess);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            _result.setMessage(_tmpMessage);
            final String _tmpAccessType;
            _tmpAccessType = _cursor.getString(_cursorIndexOfAccessType);
            _result.setAccessType(_tmpAccessType);
            final String _tmpEventName;
            _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
            _result.setEventName(_tmpEventName);
            final String _tmpPrimaryColor;
            _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
            _result.setPrimaryColor(_tmpPrimaryColor);
            final String _tmpSecondaryColor;
            _tmpSecondaryColor = _cursor.getString(_cursorIndexOfSecondaryColor);
            _result.setSecondaryColor(_tmpSecondaryColor);
            final String _tmpHighlightColor;
            _tmpHighlightColor = _cursor.getString(_cursorIndexOfHighlightColor);
            _result.setHighlightColor(_tmpHighlightColor);
            final String _tmpRegNo;
            _tmpRegNo = _cursor.getString(_cursorIndexOfRegNo);
            _result.setRegNo(_tmpRegNo);
            final Integer _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            }
            _result.setEventId(_tmpEventId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays alive because the next compute
          // reuses it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is released only when this LiveData source is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LogInResponse getLogInResponse() {
    final String _sql = "select * from LogInResponse order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOutput = _cursor.getColumnIndexOrThrow("output");
      final int _cursorIndexOfSuccess = _cursor.getColumnIndexOrThrow("success");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfAccessType = _cursor.getColumnIndexOrThrow("accessType");
      final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("eventName");
      final int _cursorIndexOfPrimaryColor = _cursor.getColumnIndexOrThrow("primaryColor");
      final int _cursorIndexOfSecondaryColor = _cursor.getColumnIndexOrThrow("secondaryColor");
      final int _cursorIndexOfHighlightColor = _cursor.getColumnIndexOrThrow("highlightColor");
      final int _cursorIndexOfRegNo = _cursor.getColumnIndexOrThrow("regNo");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final LogInResponse _result;
      if(_cursor.moveToFirst()) {
        _result = new LogInResponse();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Integer _tmpOutput;
        if (_cursor.isNull(_cursorIndexOfOutput)) {
          _tmpOutput = null;
        } else {
          _tmpOutput = _cursor.getInt(_cursorIndexOfOutput);
        }
        _result.setOutput(_tmpOutput);
        final Integer _tmpSuccess;
        if (_cursor.isNull(_cursorIndexOfSuccess)) {
          _tmpSuccess = null;
        } else {
          _tmpSuccess = _cursor.getInt(_cursorIndexOfSuccess);
        }
        _result.setSuccess(_tmpSuccess);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _result.setMessage(_tmpMessage);
        final String _tmpAccessType;
        _tmpAccessType = _cursor.getString(_cursorIndexOfAccessType);
        _result.setAccessType(_tmpAccessType);
        final String _tmpEventName;
        _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        _result.setEventName(_tmpEventName);
        final String _tmpPrimaryColor;
        _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
        _result.setPrimaryColor(_tmpPrimaryColor);
        final String _tmpSecondaryColor;
        _tmpSecondaryColor = _cursor.getString(_cursorIndexOfSecondaryColor);
        _result.setSecondaryColor(_tmpSecondaryColor);
        final String _tmpHighlightColor;
        _tmpHighlightColor = _cursor.getString(_cursorIndexOfHighlightColor);
        _result.setHighlightColor(_tmpHighlightColor);
        final String _tmpRegNo;
        _tmpRegNo = _cursor.getString(_cursorIndexOfRegNo);
        _result.setRegNo(_tmpRegNo);
        final Integer _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
        }
        _result.setEventId(_tmpEventId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData variants, this method uses the statement once, so it releases it right
      // after closing the cursor.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<LogInResponse>> getLogInResponseList() {
    // The query has no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "select * from LogInResponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like getLogInResponseInLiveData, this registers a weak observer on the first compute and
    // re-queries whenever the table changes.
    return new ComputableLiveData<List<LogInResponse>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LogInResponse> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("LogInResponse") {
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
          final int _cursorIndexOfOutput = _cursor.getColumnIndexOrThrow("output");
          final int _cursorIndexOfSuccess = _cursor.getColumnIndexOrThrow("success");
          final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
          final int _cursorIndexOfAccessType = _cursor.getColumnIndexOrThrow("accessType");
          final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("eventName");
          final int _cursorIndexOfPrimaryColor = _cursor.getColumnIndexOrThrow("primaryColor");
          final int _cursorIndexOfSecondaryColor = _cursor.getColumnIndexOrThrow("secondaryColor");
          final int _cursorIndexOfHighlightColor = _cursor.getColumnIndexOrThrow("highlightColor");
          final int _cursorIndexOfRegNo = _cursor.getColumnIndexOrThrow("regNo");
          final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
          // The list is presized to the cursor's row count, so it does not need to grow while the
          // rows are added.
          final List<LogInResponse> _result = new ArrayList<LogInResponse>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is visited once. An empty table
          // yields an empty list, never null.
          while(_cursor.moveToNext()) {
            final LogInResponse _item;
            _item = new LogInResponse();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Integer _tmpOutput;
            if (_cursor.isNull(_cursorIndexOfOutput)) {
              _tmpOutput = null;
            } else {
              _tmpOutput = _cursor.getInt(_cursorIndexOfOutput);
            }
            _item.setOutput(_tmpOutput);
            final Integer _tmpSuccess;
            if (_cursor.isNull(_cursorIndexOfSuccess)) {
              _tmpSuccess = null;
            } else {
              _tmpSuccess = _cursor.getInt(_cursorIndexOfSuccess);
            }
            _item.setSuccess(_tmpSuccess);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            _item.setMessage(_tmpMessage);
            final String _tmpAccessType;
            _tmpAccessType = _cursor.getString(_cursorIndexOfAccessType);
            _item.setAccessType(_tmpAccessType);
            final String _tmpEventName;
            _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
            _item.setEventName(_tmpEventName);
            final String _tmpPrimaryColor;
            _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
            _item.setPrimaryColor(_tmpPrimaryColor);
            final String _tmpSecondaryColor;
            _tmpSecondaryColor = _cursor.getString(_cursorIndexOfSecondaryColor);
            _item.setSecondaryColor(_tmpSecondaryColor);
            final String _tmpHighlightColor;
            _tmpHighlightColor = _cursor.getString(_cursorIndexOfHighlightColor);
            _item.setHighlightColor(_tmpHighlightColor);
            final String _tmpRegNo;
            _tmpRegNo = _cursor.getString(_cursorIndexOfRegNo);
            _item.setRegNo(_tmpRegNo);
            final Integer _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            }
            _item.setEventId(_tmpEventId);
            // Each row gets its own new object, so items in the list never share state.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released at garbage collection, as in the single-row LiveData variant.
        _statement.release();
      }
    }.getLiveData();
  }
}
