package com.alrezo.grundfos.ui.home.profile;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

/**
 * Room implementation of LeaderboardCountDao over the LeaderboardCountRespo table; every write runs
 * in its own transaction.
 */
@SuppressWarnings("unchecked")
public class LeaderboardCountDao_Impl implements LeaderboardCountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLeaderboardCountRespo;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLeaderboardCountRespo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LeaderboardCountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLeaderboardCountRespo = new EntityInsertionAdapter<LeaderboardCountRespo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `LeaderboardCountRespo`(`id`,`success`,`count`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeaderboardCountRespo value) {
        stmt.bindLong(1, value.id);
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
    this.__updateAdapterOfLeaderboardCountRespo = new EntityDeletionOrUpdateAdapter<LeaderboardCountRespo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LeaderboardCountRespo` SET `id` = ?,`success` = ?,`count` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeaderboardCountRespo value) {
        stmt.bindLong(1, value.id);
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
        stmt.bindLong(4, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LeaderboardCountRespo";
        return _query;
      }
    };
  }

  @Override
  public void insertLeaderboardCountRespo(LeaderboardCountRespo response) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLeaderboardCountRespo.insert(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLeaderboardCountRespo(LeaderboardCountRespo response) {
    __db.beginTransaction();
    try {
      __updateAdapterOfLeaderboardCountRespo.handle(response);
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LeaderboardCountRespo getLeaderboardCount() {
    final String _sql = "select * from LeaderboardCountRespo order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSuccess = _cursor.getColumnIndexOrThrow("success");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      final LeaderboardCountRespo _result;
      if(_cursor.moveToFirst()) {
        _result = new LeaderboardCountRespo();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpSuccess;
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
