/*
 * Room implementation of the leaderboard DAO. The constructor builds an insertion adapter and a
 * reusable DELETE statement once. Each DAO method wraps its statement in a begin/setSuccessful/end
 * transaction, so a thrown exception rolls the write back.
 */
package com.alrezo.grundfos.ui.home.profile;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

/**
 * Room implementation of LeaderboardCountDao over the LeaderboardCountRespo table; every write runs
 * in its own transaction.
 */
@SuppressWarnings("unchecked")
public class LeaderboardCountDao_Impl implements LeaderboardCountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLeaderboardCountRespo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LeaderboardCountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLeaderboardCountRespo = new EntityInsertionAdapter<LeaderboardCountRespo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. A fresh object
        // (id 0) always adds a row, while a reused nonzero id clashes and aborts.
        return "INSERT OR ABORT INTO `LeaderboardCountRespo`(`id`,`success`,`count`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeaderboardCountRespo value) {
        stmt.bindLong(1, value.id);
        // The nullable Integer columns are bound as SQL NULL when absent, instead of being
        // unboxed, which would throw.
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
    // The SharedSQLiteStatement compiles the DELETE once and lends it out through acquire and
    // release.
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
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLeaderboardCountRespo.insert(response);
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
      // The statement is released in finally, after the transaction ends, so it goes back to the
      // pool even on failure.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
